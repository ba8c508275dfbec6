/*
 * Builds JSON home-page and goods requests from the current user's stored ids, sends them through
 * the injected ApiService, and delivers results to a RequestCallback2 through RxJava. Each public
 * method fills a map body and wraps it with RequestBuilder2 under a request code. The response
 * then passes through ResultFilter and the shared schedulers, and a CallbackSubscriber receives
 * it. Home content is parsed into HomeDataV3, and the raw content is cached only for the default
 * page.
 */
package app.mvp.interactor;

import app.net.ApiService;
import app.net.RequestBuilder2;
import app.network.CallbackSubscriber;
import app.network.ResultFilter;
import app.network.RxSchedulers;
import com.seldelin.hlga.mvp.bean.home.HomeDataV2Temp;
import com.seldelin.hlga.mvp.bean.home.HomeGoodTemp;
import com.seldelin.hlga.mvp.bean.home.datav3.HomeDataV3;
import com.seldelin.hlga.util.CacheManager;
import com.seldelin.hlga.util.ContentParser;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.UserStore;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import callback.RequestCallback2;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeDataV3Repository {

    private final ApiService service;

    @Inject
    public HomeDataV3Repository(ApiService service) {
        this.service = service;
    }

    /**
     * Parses the content string with ContentParser and copies the name over. The raw content is
     * also stored under "home_content" only when id is empty, so loading a specific page never
     * replaces the default page's cached content.
     */
    private static HomeDataV3 parseHomeDataV3(String id, HomeDataV2Temp homeDataV2Temp) throws Exception {
        HomeDataV3 homeData = ContentParser.parse(homeDataV2Temp.getContent());
        homeData.setName(homeDataV2Temp.getName());
        if (StringUtils.isEmpty(id)) {
            CacheManager.getInstance().put("home_content", homeDataV2Temp.getContent());
        }
        return homeData;
    }

    public void queryHomeDataV3(String id, RequestCallback2<HomeDataV3> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("companyId", UserStore.getCompanySId());
        body.put("applicationId", UserStore.getApplicationId());
        body.put("clientType", 1);
        String json;
        // A non-empty id must be numeric, or parseInt throws NumberFormatException here before any
        // request is sent. With an id the request code is 416; without one it is 414 and no id key
        // is added.
        if (StringUtils.isNotEmpty(id)) {
            body.put("id", Integer.parseInt(id));
            json = RequestBuilder2.buildRequestMap(416, body);
        } else {
            json = RequestBuilder2.buildRequestMap(414, body);
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"), json);
        // Parsing runs inside map, so an exception thrown by ContentParser reaches the
        // CallbackSubscriber as an RxJava error signal rather than being thrown from this method.
        service.getHomeData(requestBody)
                .map(new ResultFilter<>())
                .map(temp -> parseHomeDataV3(id, temp))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackSubscriber(callback));
    }

    /**
     * 分页查询商品列表（531）
     */
    public void queryGoodsList(int pageNum, int pageSize, String path, String zoneCodes, String selectionCodes, RequestCallback2<HomeGoodTemp> callback) {
        Map<String, Object> body = new HashMap<>();
        // zoneCodes wins when it is non-empty. Otherwise selectionCodes is put even if it is null
        // or empty, so exactly one of the two keys is present.
        if (StringUtils.isNotEmpty(zoneCodes)) {
            body.put("zoneCodes", zoneCodes);
        } else {
            body.put("selectionCodes", selectionCodes);
        }
        body.put("path", path);
        body.put("pageNum", pageNum);
        body.put("pageSize", pageSize);
        String json = RequestBuilder2.buildRequestMap(531, body);
        RequestBody requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            json.toString());
        service.getHomeGoodTemp(requestBody)
               .map(new ResultFilter<>())
               .compose(RxSchedulers.applySchedulers())
               .subscribe(new CallbackSubscriber(callback));
    }

}
