/*
 * Fetches three platform settings, each in its own method and each the same way. A parameter map
 * is turned into JSON by RequestBuilder2.buildRequestMap and wrapped as an application/json body,
 * which is posted through the injected ApiService. The response passes through ResultFilter and
 * RxSchedulers.ioToMain() before a CallbackSubscriber hands it to the caller's callback. The
 * methods return nothing, so results arrive only through the callback.
 */
package app.mvp.interactor;

import com.seldelin.hlga.mvp.bean.GoodGroupTemp;
import com.seldelin.hlga.mvp.bean.OrderUrl;
import com.seldelin.hlga.mvp.bean.SaasUrl;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import app.net.ApiService;
import app.net.RequestBuilder2;
import app.network.CallbackSubscriber;
import app.network.ResultFilter;
import app.network.RxSchedulers;
import callback.RequestCallback2;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PlatformConfigApi {

    private final ApiService apiService;

    @Inject
    public PlatformConfigApi(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadSaasConfig(final RequestCallback2<SaasUrl> callback) {
        // Only this call puts a path into the map. The other two send an empty map, so they are
        // told apart only by the number given to buildRequestMap and by the ApiService method they
        // call.
        String origin = "/api/platform/config";
        Map<String, Object> map = new HashMap<>();
        map.put("path", origin);
        String strJson = RequestBuilder2.buildRequestMap(531, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), strJson);
        apiService.getSaasUrl(body)
                .map(new ResultFilter<>())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new CallbackSubscriber(callback));
    }

    public void loadOrderUrl(final RequestCallback2<OrderUrl> callback) {
        Map<String, Object> map = new HashMap<>();

        String strJson = RequestBuilder2.buildRequestMap(532, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), strJson.toString());
        apiService.getOrderUrl(body)
                .map(new ResultFilter<>())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new CallbackSubscriber(callback));
    }

    public void loadGoodGroup(final RequestCallback2<GoodGroupTemp> callback) {
        Map<String, Object> map = new HashMap<>();

        String strJson = RequestBuilder2.buildRequestMap(533, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), strJson.toString());
        apiService.getGoodGroup(body)
                .map(new ResultFilter<>())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new CallbackSubscriber(callback));
    }
}
