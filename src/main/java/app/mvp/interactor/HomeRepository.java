/*
 * Loads the home page, its tabs and its goods lists for the current user, using a two-step flow
 * for the page itself. queryHomeData first fetches a page record (HomeDataV2Temp).
 * fetchHomeDataCached then either returns a cached HomeDataV2 or runs two sources in parallel: the
 * page detail, and a repeat of the first request with ossFlag 2 that supplies search settings. The
 * detail is downloaded from its detail URL or parsed from inline content, and the two results are
 * merged. The merged result is cached only for the default page and is reused while the server
 * keeps returning the same detail URL.
 */
package app.mvp.interactor;

import app.net.ApiService;
import app.net.RequestBuilder2;
import app.network.CallbackSubscriber;
import app.network.ResultFilter;
import app.network.RxSchedulers;
import com.seldelin.hlga.App;
import com.seldelin.hlga.mvp.bean.TabDetail;
import com.seldelin.hlga.mvp.bean.home.HomeDataTabV2;
import com.seldelin.hlga.mvp.bean.home.HomeDataV2;
import com.seldelin.hlga.mvp.bean.home.HomeDataV2Temp;
import com.seldelin.hlga.mvp.bean.home.HomeGoodTemp;
import com.seldelin.hlga.util.CacheManager;
import com.seldelin.hlga.util.GsonUtils;
import com.seldelin.hlga.util.ResponseParser;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.UserStore;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import callback.RequestCallback2;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class HomeRepository {

    private final ApiService service;

    @Inject
    public HomeRepository(ApiService service) {
        this.service = service;
    }

    /**
     * 加载首页详情数据（优先从 URL 下载，无 URL 则用 content 字段）
     */
    private Observable<HomeDataV2> loadHomeData(String id, HomeDataV2Temp homeDataV2Temp) {
        // A non-empty detail URL is downloaded and its body string parsed; otherwise the inline
        // content is parsed. In both cases fillHomeData then adds the bottom content, id and name
        // from the record.
        String url = homeDataV2Temp.getDetailUrl();
        if (StringUtils.isNotEmpty(url)) {
            return service.downloadFile(url)
                          .map(responseBody -> parseDetailBody(homeDataV2Temp, responseBody));
        }
        return Observable.<String>just(homeDataV2Temp.getContent())
                                     .map(content -> parseContent(homeDataV2Temp, content));
    }

    private HomeDataV2 parseDetailBody(HomeDataV2Temp temp,
                                       ResponseBody body) throws Exception {
        return fillHomeData(ResponseParser.parse(body.string()), temp);
    }

    private HomeDataV2 parseContent(HomeDataV2Temp temp, String content) throws Exception {
        return fillHomeData(ResponseParser.parse(content), temp);
    }

    /**
     * Returns a HomeDataV2 that holds only the search settings, parsed from the record's
     * searchData field when it is non-empty. When that field is empty the entity stays unset, and
     * mergeSearchData leaves the detail's own value untouched.
     */
    private static HomeDataV2 buildSearchData(HomeDataV2Temp temp, String searchDataJson) throws Exception {
        HomeDataV2 result = new HomeDataV2();
        if (StringUtils.isNotEmpty(temp.getSearchData())) {
            result.setSearchDataEntity(
                GsonUtils.fromJson(temp.getSearchData(), HomeDataV2.SearchDataEntity.class));
        }
        return result;
    }

    private static ObservableSource<HomeDataV2> buildSearchDataObservable(HomeDataV2Temp temp) throws Exception {
        return Observable.<String>just(temp.getContent())
                                     .map(searchDataJson -> buildSearchData(temp, searchDataJson));
    }

    /**
     * Combiner for zip: the detail result is the one returned, and it takes the search entity only
     * when the second response supplied one.
     */
    private static HomeDataV2 mergeSearchData(HomeDataV2 homeData, HomeDataV2 searchData) throws Exception {
        if (searchData.getSearchDataEntity() != null) {
            homeData.setSearchDataEntity(searchData.getSearchDataEntity());
        }
        return homeData;
    }

    /**
     * Only the default page (empty id) is cached: the merged data as JSON under cacheKey, and the
     * detail URL under detailUrlKey when it is non-empty. If no URL is stored, the hit test in
     * fetchHomeDataCached can never pass.
     */
    private static void cacheHomeData(String id, String cacheKey,
                                      HomeDataV2Temp temp, String detailUrlKey,
                                      HomeDataV2 homeData) throws Exception {
        if (StringUtils.isEmpty(id)) {
            CacheManager.getInstance().put(cacheKey, GsonUtils.toJsonOrNull(homeData));
            if (StringUtils.isNotEmpty(temp.getDetailUrl())) {
                CacheManager.getInstance().put(detailUrlKey, temp.getDetailUrl());
            }
        }
    }

    private ObservableSource<HomeDataV2> fetchHomeDataCached(String id,
                                                                Map<String, Object> body,
                                                                int method,
                                                                HomeDataV2Temp temp) throws Exception {
        // who is fixed, so the keys are always "home_detail_url_homepage" and
        // "home_data_v2_homepage", and every default-page call shares one cache slot.
        String who = "homepage";
        String detailUrlKey = "home_detail_url_" + who;
        String cacheKey = "home_data_v2_" + who;
        String cachedDetailUrl = CacheManager.getInstance().get(detailUrlKey);
        String newDetailUrl = temp.getDetailUrl();

        // 命中缓存：直接返回缓存数据
        if (StringUtils.isEmpty(id) && StringUtils.isNotEmpty(newDetailUrl)
                && newDetailUrl.equals(cachedDetailUrl)) {
            HomeDataV2 cached = GsonUtils.fromJson(
                CacheManager.getInstance().get("home_data_v2_" + who),
                HomeDataV2.class);
            if (cached != null) {
                return Observable.<HomeDataV2>just(cached);
            }
        }

        // 缓存未命中：并行请求详情 + 搜索配置
        Observable<HomeDataV2> detailObs = loadHomeData(id, temp);
        // This changes the same map that queryHomeData built, overwriting its ossFlag (0 or 1)
        // with 2. The request code is reused, so for the default page the second request is code
        // 401 with ossFlag 2.
        body.put("ossFlag", 2);
        RequestBody searchRequest = RequestBody.create(
            MediaType.parse("application/json"),
            RequestBuilder2.buildRequestMap(method, body));

        // zip pairs the single detail emission with the single search emission and fails if either
        // source fails. doOnNext caches the merged value before the subscriber receives it.
        return Observable.zip(
            detailObs,
            service.getHomeData(searchRequest)
                   .map(new ResultFilter<>())
                   .flatMap(HomeRepository::buildSearchDataObservable),
            HomeRepository::mergeSearchData
        ).doOnNext(homeData -> cacheHomeData(id, cacheKey, temp, detailUrlKey, homeData));
    }

    private static HomeDataTabV2 parseTabData(HomeDataV2Temp temp) throws Exception {
        return GsonUtils.fromJson(temp.getContent(), HomeDataTabV2.class);
    }

    /**
     * Changes and returns the parsed object. bottomContent is parsed only when it is non-empty,
     * while id and name are always overwritten from the record.
     */
    private HomeDataV2 fillHomeData(HomeDataV2 homeData, HomeDataV2Temp homeDataV2Temp) {
        if (StringUtils.isNotEmpty(homeDataV2Temp.getBottomContent())) {
            homeData.setBottomDetailEntity(
                GsonUtils.fromJson(
                    homeDataV2Temp.getBottomContent(),
                    TabDetail.BottomDetailEntity.class
                )
            );
        }
        homeData.setId(homeDataV2Temp.getId());
        homeData.setName(homeDataV2Temp.getName());
        return homeData;
    }

    // query data ```````````````````````````````````````````````````````````

    /**
     * 分页查询商品列表（531）
     */
    public void queryGoodsList(int pageNum, int pageSize, String path,
                               String cityName, String selectionCode,
                               RequestCallback2<HomeGoodTemp> callback) {
        Map<String, Object> body = new HashMap<>();
        // Unlike queryGoodsListByZone, this sends cityName and selectionCode directly and adds
        // httpMethod "GET". Every key is put even when its value is null.
        body.put("cityName", cityName);
        body.put("selectionCode", selectionCode);
        body.put("path", path);
        body.put("pageNum", pageNum);
        body.put("pageSize", pageSize);
        body.put("httpMethod", "GET");
        String json = RequestBuilder2.buildRequestMap(531, body);
        RequestBody requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            json.toString());
        service.getHomeGoodTemp(requestBody)
               .map(new ResultFilter<>())
               .compose(RxSchedulers.applySchedulers())
               .subscribe(new CallbackSubscriber(callback));
    }

    /**
     * 查询首页数据（401/403）
     */
    public void queryHomeData(String id, RequestCallback2<HomeDataV2> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("companyId", UserStore.getCompanySId());
        body.put("applicationId", UserStore.getApplicationId());
        body.put("clientType", 1);
        String json;
        int apiVersion = 401;
        // Example: id "12" sends code 403 with ossFlag 0 and id 12. Id "abc" reports "id格式错误" to
        // the callback and returns without sending a request. An empty id sends code 401 with
        // ossFlag 1.
        if (StringUtils.isNotEmpty(id)) {
            body.put("ossFlag", 0);
            try {
                int idInt = Integer.parseInt(id);
                apiVersion = 403;
                body.put("id", idInt);
                json = RequestBuilder2.buildRequestMap(apiVersion, body);
            } catch (NumberFormatException e) {
                callback.onError("id格式错误");
                return;
            }

        } else {
            body.put("ossFlag", 1);
            json = RequestBuilder2.buildRequestMap(apiVersion, body);
        }

        RequestBody requestBody = RequestBody.create(
            MediaType.parse("application/json"), json);
        // apiVersion is reassigned above, so it is not effectively final and the lambda cannot
        // capture it; this copy can be captured.
        int method = apiVersion;
        service.getHomeData(requestBody)
               .map(new ResultFilter<>())
               .flatMap(temp -> fetchHomeDataCached(id, body, method, temp))
               .compose(RxSchedulers.applySchedulers())
               .subscribe(new CallbackSubscriber(callback));
    }

    /**
     * 查询地域专区商品列表（531）
     */
    public void queryGoodsListByZone(int pageNum, int pageSize, String path,
                                     String zoneCodes, String selectionCodes,
                                     RequestCallback2<HomeGoodTemp> callback) {
        Map<String, Object> body = new HashMap<>();
        if (StringUtils.isNotEmpty(zoneCodes)) {
            body.put("zoneCodes", zoneCodes);
        } else {
            body.put("selectionCodes", selectionCodes);
        }
        body.put("path", path);
        // cityCode comes from the current location first, then from the user's default city, and
        // is left out when both are empty.
        if (StringUtils.isNotEmpty(App.locationPoint.cityCode)) {
            body.put("cityCode", App.locationPoint.cityCode);
        } else if (StringUtils.isNotEmpty(UserStore.getDefaultCityCode())) {
            body.put("cityCode", UserStore.getDefaultCityCode());
        }
        body.put("channelId", UserStore.getChannelId());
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

    /**
     * 查询首页标签数据（401/403）
     */
    public void queryHomeTab(String id, RequestCallback2<HomeDataTabV2> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("companyId", UserStore.getCompanySId());
        body.put("applicationId", UserStore.getApplicationId());
        body.put("clientType", 1);
        String json;

        if (StringUtils.isNotEmpty(id)) {
            // A non-empty id must be numeric, or parseInt throws NumberFormatException to the
            // caller before any request. The tab record's content is parsed straight into
            // HomeDataTabV2 with no caching.
            body.put("id", Integer.parseInt(id));
            json = RequestBuilder2.buildRequestMap(403, body);
        } else {
            json = RequestBuilder2.buildRequestMap(401, body);
        }

        RequestBody requestBody = RequestBody.create(
            MediaType.parse("application/json"), json);
        service.getHomeData(requestBody)
               .map(new ResultFilter<>())
               .map(HomeRepository::parseTabData)
               .compose(RxSchedulers.applySchedulers())
               .subscribe(new CallbackSubscriber(callback));
    }

}
