/*
 * Fetches tab configuration and the account unit. Each method builds a parameter map, encodes it
 * with RequestBuilder2.buildRequestMap under its own number and posts it through the injected
 * ApiService. A CallbackSubscriber delivers the filtered result to the callback.
 */
package app.mvp.interactor;

import com.seldelin.hlga.mvp.bean.AccountUnit;
import com.seldelin.hlga.mvp.bean.TabDetail;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import app.net.ApiService;
import app.net.RequestBuilder2;
import app.network.CallbackSubscriber;
import app.network.ResultFilter;
import app.network.RxSchedulers;
import com.seldelin.hlga.util.UserStore;
import callback.RequestCallback2;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TabApi {

    private final ApiService apiService;

    @Inject
    public TabApi(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadTabDetail(String tabId, final RequestCallback2<TabDetail> callback) {
        Map<String, Object> map = new HashMap<>();
        // The request carries only the company and application ids from UserStore plus clientType
        // 1.
        map.put("companyId", UserStore.getCompanySId());
        map.put("applicationId", UserStore.getApplicationId());
        map.put("clientType", 1);
        String strJson = RequestBuilder2.buildRequestMap(402, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), strJson);
        apiService.getTabDetail(body)
                .map(new ResultFilter<>())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new CallbackSubscriber(callback));
    }

    public void loadAccountUnit(final RequestCallback2<AccountUnit> callback) {
        Map<String, Object> map = new HashMap<>();

        // An empty map is sent, so only the number 107 and the getAccountUnit call decide what
        // comes back.
        String strJson = RequestBuilder2.buildRequestMap(107, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), strJson.toString());
        apiService.getAccountUnit(body)
                .map(new ResultFilter<>())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new CallbackSubscriber(callback));
    }
}
