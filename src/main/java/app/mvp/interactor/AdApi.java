/*
 * Loads a page of tab advertisements. loadTabAds packs the ad id, identification and paging values
 * into a map, which RequestBuilder2.buildRequestMap turns into JSON using 271. It posts that JSON
 * through the injected ApiService, and a CallbackSubscriber hands the filtered list to the
 * callback.
 */
package app.mvp.interactor;

import com.seldelin.hlga.mvp.bean.TabAdv;

import java.util.HashMap;
import java.util.List;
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

public class AdApi {

    private final ApiService apiService;

    @Inject
    public AdApi(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadTabAds(int adId, String identification, int page, int pageSize, final RequestCallback2<List<TabAdv>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("adId", adId);
        map.put("identification", identification);
        map.put("page", page);
        map.put("pageSize", pageSize);
        // Every key is put unconditionally, so the caller's page and pageSize values are sent as
        // given.
        String strJson = RequestBuilder2.buildRequestMap(271, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), strJson.toString());
        apiService.getTabAdvList(body)
                .map(new ResultFilter<>())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new CallbackSubscriber(callback));
    }
}
