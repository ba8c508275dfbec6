/*
 * Red-bag requests. Both go through filtered, so the callbacks receive unwrapped RedBagInfo and
 * RedBagRecord data.
 */
package app.mvp.interactor;

import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.bean.redbag.RedBagInfo;
import com.seldelin.hlga.mvp.bean.redbag.RedBagRecord;
import javax.inject.Inject;

public class RedBagInteractor {
    private final ApiService apiService;

    @Inject
    public RedBagInteractor(ApiService apiService) {
        this.apiService = apiService;
    }

    public void getRedBagInfo(RequestCallback2<RedBagInfo> callback) {
        Requests.filtered(apiService.getRedBagInfo(Requests.body(1055, Requests.map())), callback);
    }

    /**
     * The page size goes under the key "count", not the "pageSize" that the other paged requests
     * use.
     */
    public void getRedBagRecord(int page, int count, RequestCallback2<RedBagRecord> callback) {
        Requests.filtered(apiService.getRedBagRecord(
                Requests.body(1056, Requests.map("page", page, "count", count))), callback);
    }
}
