/*
 * Fetches one page of the equity list with cmd 1130. The type and packageType filters go beside
 * the paging keys, and the unwrapped data is read as EquityList.
 */
package app.mvp.interactor;

import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.bean.EquityList;
import javax.inject.Inject;

public class EquityListModel {
    private final ApiService apiService;

    @Inject
    public EquityListModel(ApiService apiService) {
        this.apiService = apiService;
    }

    public void getEquityList(int page, int pageSize, int type, String packageType, RequestCallback2<EquityList> callback) {
        Requests.typed(apiService, 1130, Requests.map(
                "page", page,
                "pageSize", pageSize,
                "type", type,
                "packageType", packageType), EquityList.class, callback);
    }
}
