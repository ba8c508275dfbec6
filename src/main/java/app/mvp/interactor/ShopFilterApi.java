/*
 * Gathers data for a shop filter and search screen. Brand lists and filter options are requested
 * directly. loadFilterData runs four lookups and zips them into one FilterEntity: the area list,
 * from a 30-day MMKV cache or the network; subway and shopping data; welfare items; and categories
 * with brands, which a second request expands. Several steps change the caller's
 * RequestStoreFitlerParams in place, and each body is serialised at the moment it is built, so the
 * order of path changes and city clearing matters.
 */
package app.mvp.interactor;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.bean.shop.AreaModel;
import com.seldelin.hlga.mvp.bean.shop.CategoryModel;
import com.seldelin.hlga.mvp.bean.shop.CityListEntify;
import com.seldelin.hlga.mvp.bean.shop.FilterEntity;
import com.seldelin.hlga.mvp.bean.shop.FilterItemEntity;
import com.seldelin.hlga.mvp.bean.shop.RequestStoreFitlerParams;
import com.seldelin.hlga.mvp.bean.shop.RequestStoreListParams;
import com.seldelin.hlga.mvp.bean.shop.ShopBrand;
import com.seldelin.hlga.mvp.bean.shop.ShopVoList;
import com.seldelin.hlga.util.GsonUtils;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.UserStore;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.net.ApiService;
import app.net.RequestBuilder2;
import app.network.CallbackSubscriber;
import app.network.ResultFilter;
import app.network.RxSchedulers;
import callback.RequestCallback2;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopFilterApi {

    private final ApiService apiService;

    @Inject
    public ShopFilterApi(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * 黑白名单商品品牌筛选
     */
    public void loadBrandList(String cityName, String blackWhiteIds, String blackIds, List<String> filterItemIds, final RequestCallback2<List<ShopBrand>> callback) {
        // Id strings are parsed into integer lists and sent only when non-empty, and ItemIds is
        // left out when the list is empty, so those keys are absent rather than empty.
        Map<String, Object> map = new HashMap<>();
        map.put("cityName", cityName);
        if (StringUtils.isNotEmpty(blackWhiteIds)) {
            List<Integer> blackWhiteIdList = GsonUtils.parseIntegerList(blackWhiteIds);
            map.put("blackWhiteIdList", blackWhiteIdList);
        }
        if (StringUtils.isNotEmpty(blackIds)) {
            List<Integer> blackIdList = GsonUtils.parseIntegerList(blackIds);
            map.put("blackIdList", blackIdList);
        }
        if (ListUtils.isNotEmpty(filterItemIds)) {
            map.put("ItemIds", filterItemIds);
        }
        String strJson = RequestBuilder2.buildRequestMap(419, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), strJson);
        apiService.getShopBrands(body)
                .map(new ResultFilter<>())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new CallbackSubscriber(callback));
    }

    public void loadFilterEntity(String cityName, String blackWhiteIds, String blackIds, List<String> filterItemIds, final RequestCallback2<FilterEntity> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("cityName", cityName);
        if (StringUtils.isNotEmpty(blackWhiteIds)) {
            List<Integer> blackWhiteIdList = GsonUtils.parseIntegerList(blackWhiteIds);
            map.put("blackWhiteIdList", blackWhiteIdList);
        }
        if (StringUtils.isNotEmpty(blackIds)) {
            List<Integer> blackIdList = GsonUtils.parseIntegerList(blackIds);
            map.put("blackIdList", blackIdList);
        }
        // Unlike loadBrandList, ItemIds is put here even when filterItemIds is null or empty.
        map.put("ItemIds", filterItemIds);
        String strJson = RequestBuilder2.buildRequestMap(407, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), strJson);
        apiService.getFilterOptions(body)
                .map(new ResultFilter<>())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new CallbackSubscriber(callback));
    }

    public void loadFilterData(RequestStoreFitlerParams request, final RequestCallback2<FilterEntity> callback) {

        // The same request object is reused for the welfare and category lookups below, so these
        // shared fields are set once before either body is built.
        request.setHttpMethod("POST");
        request.setAppCode(String.valueOf(UserStore.getApplicationId()));

        // 并发发起4个请求：城市列表、getSubwayLineData（shoppingList/地铁线）、getWelfareData（福利）、getCateAndBrandData（业态/品牌）
        // 并使用 zip 操作符将结果组合
        Observable<CityListEntify> cityAreaObservable = loadCityList();

        // 使用 getSubwayLineData 获取 shoppingList 与地铁线数据
        Map<String, Object> subwayParams = new HashMap<>();
        subwayParams.put("cityName", request.getCityName());
        subwayParams.put("cityCode", request.getCityId());
        subwayParams.put("httpMethod", "POST");
        subwayParams.put("appCode", UserStore.getApplicationId());
        subwayParams.put("selectionCodes", request.getSelectionCodes());
        subwayParams.put("path", "/platform/offline/data/h5/nearbyMerchants/getSubwayLineData");
        // The subway map above already holds the full city id, so only the welfare and category
        // bodies built later get the cut value. For example, 310100 becomes 3101, while ids of
        // four characters or fewer stay as they are.
        if (StringUtils.isNotEmpty(request.getCityId()) && request.getCityId().length() > 4) {
            request.setCityId(request.getCityId().substring(0, 4));
        }
        Observable<BaseBean<FilterEntity>> subwayObservable = fetchFilterWithParams(subwayParams);

        // 福利Item
        request.setPath("/platform/offline/data/h5/nearbyMerchants/getWelfareData");
        // fetchFilterItems serialises the request at once, so the path change below does not alter
        // this body. It also clears the city fields for 附近, and the category request inherits that
        // change.
        Observable<BaseBean<List<FilterItemEntity>>> welfareObservable = fetchFilterItems(request);

        // 品牌品类
        // 业态
        request.setPath("/platform/offline/data/h5/nearbyMerchants/getCateAndBrandData");
        // zip emits one FilterEntity only after all four sources have emitted. No ResultFilter is
        // applied, because combineFilterResults checks each errorCode itself.
        Observable<BaseBean<FilterEntity>> categoryObservable = fetchFilterEntity(request);

        // 使用 zip 将四个请求组合，合并为一个 FilterEntity
        Observable.zip(
                cityAreaObservable,
                subwayObservable,
                welfareObservable,
                categoryObservable,
                (cityAreaEntify, subwayBean, welfareBean, categoryBean) ->
                        combineFilterResults(cityAreaEntify, subwayBean, welfareBean, categoryBean))
                .compose(RxSchedulers.ioToMain())
                .subscribe(new CallbackSubscriber(callback));
    }

    /**
     * 周边搜索
     */
    public void searchShops(RequestStoreListParams request, final RequestCallback2<ShopVoList> callback) {
        request.setPath("/platform/offline/data/h5/v1/search/page");
        request.setHttpMethod("POST");
        request.setAppCode(String.valueOf(UserStore.getApplicationId()));
        // Choosing 附近 (nearby) sends empty city name and city id.
        if (StringUtils.isNotEmpty(request.getShowName()) && request.getShowName().equals("附近")) {
            request.setCityName("");
            request.setCityId("");
        }
        // The show name is blanked for every search after the check above has read it, so it is
        // never serialised with a value.
        request.setShowName("");

        Map<String, Object> map = new HashMap<>();
        map.put("path", "/platform/offline/data/h5/v1/search/page");
        map.put("httpMethod", "POST");
        map.put("appCode", UserStore.getApplicationId());

        // The body is built from the request object itself, so the path, method and app code set
        // above are part of it.
        String strJson = RequestBuilder2.buildRequestBody(531, request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), strJson);
        apiService.getShopVoList(body)
                .map(new ResultFilter<>())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new CallbackSubscriber(callback));
    }

    /**
     * In this class these two strings serve only as MMKV keys for the area JSON and the time it
     * was stored.
     */
    private static final String AREA_LIST_URL = "https://cg-cdn.ygfuli.com/info/area_info.json";
    private static final String AREA_LIST_CACHE_TIME = "https://cg-cdn.ygfuli.com/info/area_info.json_time";

    /**
     * Returns the cached list only when JSON is present and it was stored less than 30 days ago,
     * and otherwise returns null. A missing timestamp defaults to 0, which makes the entry count
     * as stale. An entry saved 31 days ago, for example, yields null and forces a network load.
     */
    public CityListEntify readCachedCityList() {
        String content = MMKV.defaultMMKV().decodeString(AREA_LIST_URL);
        long lastCacheTime = MMKV.defaultMMKV().decodeLong(AREA_LIST_CACHE_TIME, 0);
        if (!TextUtils.isEmpty(content) && System.currentTimeMillis() - lastCacheTime < TimeUnit.DAYS.toMillis(30)) {
            return new Gson().fromJson(content, CityListEntify.class);
        }
        return null;
    }

    private Observable<CityListEntify> loadCityList() {
        CityListEntify cached = readCachedCityList();
        if (cached != null) {
            return Observable.just(cached);
        }

        return apiService.getCityArea()
                .filter(Objects::nonNull)
                .map(this::refreshCityList);
    }

    /**
     * Only a result with data is cached, so an empty response is still passed on but is fetched
     * again next time.
     */
    private CityListEntify refreshCityList(CityListEntify entify) throws Exception {
        CityListEntify result = flattenAreaList(entify);
        if (result != null && ListUtils.isNotEmpty(result.getData())) {
            cacheCityList(result);
        }
        return result;
    }

    /**
     * 将名为 "市辖区" 或 "县" 的下级节点替换为其自身的下级区域。
     */
    private CityListEntify flattenAreaList(CityListEntify entify) {
        if (entify == null || entify.getData() == null) {
            return entify;
        }

        // Edits the lists in place and returns the same object. Only the children of each
        // top-level area are examined.
        for (AreaModel area : entify.getData()) {
            List<AreaModel> child = area.getChild();
            if (!ListUtils.isNotEmpty(child)) {
                continue;
            }
            // Walking backwards keeps earlier indexes valid while an entry is removed and its
            // children are inserted at the same position, and the inserted entries are not
            // revisited. For example, [A, 市辖区{X, Y}, B] becomes [A, X, Y, B], and a 县 with no
            // children is simply dropped.
            for (int i = child.size() - 1; i >= 0; i--) {
                AreaModel current = child.get(i);
                if ("市辖区".equals(current.getName()) || "县".equals(current.getName())) {
                    List<AreaModel> grandChild = current.getChild();
                    child.remove(i);
                    if (ListUtils.isNotEmpty(grandChild)) {
                        child.addAll(i, grandChild);
                    }
                }
            }
        }

        return entify;
    }

    /**
     * Stores the JSON together with the current time, which readCachedCityList compares against
     * its 30-day limit.
     */
    private void cacheCityList(CityListEntify entify) {
        Gson gson = new Gson();
        String strJson = gson.toJson(entify);
        MMKV.defaultMMKV().encode(AREA_LIST_URL, strJson);
        MMKV.defaultMMKV().encode(AREA_LIST_CACHE_TIME, System.currentTimeMillis());
    }

    private Observable<BaseBean<List<FilterItemEntity>>> fetchFilterItems(
            RequestStoreFitlerParams request) {

        // 选择“附近”时清空城市条件
        if (StringUtils.isNotEmpty(request.getShowName()) && request.getShowName().equals("附近")) {
            request.setCityName("");
            request.setCityId("");
        }
        // The body is built after the clearing, so the welfare lookup sends blank city fields for
        // 附近.
        String strJson = RequestBuilder2.buildRequestBody(531, request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), strJson);
        return apiService.getFilterItems(body);

    }

    private Observable<BaseBean<FilterEntity>> fetchFilterEntity(
            RequestStoreFitlerParams request) {

        // This body is serialised before the 附近 check below, so that check cannot change it. In
        // loadFilterData, fetchFilterItems has already blanked the city fields on this same
        // object.
        String strJson = RequestBuilder2.buildRequestBody(531, request);
        // 选择“附近”时清空城市条件
        if (StringUtils.isNotEmpty(request.getShowName()) && request.getShowName().equals("附近")) {
            request.setCityName("");
            request.setCityId("");
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), strJson);
        return apiService.getFilterEntity(body)
                .flatMap(filterBean -> expandMerchantTypes(filterBean));
    }

    private ObservableSource<BaseBean<FilterEntity>> expandMerchantTypes(BaseBean<FilterEntity> filterBean) throws Exception {
        // A response with a non-zero errorCode or no data is emitted unchanged, and no second
        // request is made.
        if (filterBean.errorCode != 0 || filterBean.data == null) {
            return Observable.just(filterBean);
        }

        List<Integer> ids = new ArrayList<>();
        for (CategoryModel merchantType : filterBean.data.getMerchantTypes()) {
            ids.add(merchantType.getId());
        }

        if (ListUtils.isEmpty(ids)) {
            return Observable.just(filterBean);
        }

        return fetchCategories(ids)
                .map(categoryBean -> mergeMerchantTypes(filterBean, categoryBean));
    }

    /**
     * Sends the top-level merchant type ids as oneCategoryIds to fetch their full category data.
     */
    private Observable<BaseBean<List<CategoryModel>>> fetchCategories(List<Integer> ids) {
        String path = "/platform/offline/data/h5/nearbyMerchants/getAllCateGory";
        Map<String, Object> map = new HashMap<>();
        map.put("httpMethod", "POST");
        map.put("appCode", UserStore.getApplicationId());
        map.put("oneCategoryIds", ids);
        map.put("path", path);

        String strJson = RequestBuilder2.buildRequestMap(531, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), strJson);
        return apiService.getCategoryModels(body);
    }

    /**
     * Builds a new response that keeps the original errorCode and brand list. Merchant types come
     * from the category response when its errorCode is 0 and otherwise stay as they were, so a
     * failed second request loses nothing. No other FilterEntity fields are copied, and
     * combineFilterResults reads only these two.
     */
    private static BaseBean<FilterEntity> mergeMerchantTypes(
            BaseBean<FilterEntity> filterBean,
            BaseBean<List<CategoryModel>> categoryBean) throws Exception {

        BaseBean<FilterEntity> result = new BaseBean<>();
        result.errorCode = filterBean.errorCode;

        FilterEntity entity = new FilterEntity();
        entity.setBrandList(filterBean.data.getBrandList());
        entity.setMerchantTypes(
                categoryBean.errorCode == 0 ? categoryBean.data : filterBean.data.getMerchantTypes());
        result.data = entity;

        return result;
    }

    /**
     * Takes a raw parameter map instead of a request object. The subway lookup's map already
     * carries its own path and method.
     */
    private Observable<BaseBean<FilterEntity>> fetchFilterWithParams(Map filterParams) {

        String strJson = RequestBuilder2.buildRequestMap(531, filterParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), strJson);
        return apiService.getSubwayFilter(body);
    }

    /**
     * The area list is taken as it comes. Each BaseBean result is used only when its errorCode is
     * 0 and is otherwise replaced by empty lists. For example, if only the welfare call fails, the
     * result still has areas, subway, shopping, brands and merchant types, and its items list is
     * empty.
     */
    private static FilterEntity combineFilterResults(CityListEntify cityEntify,
                                                     BaseBean<FilterEntity> subwayBean,
                                                     BaseBean<List<FilterItemEntity>> welfareBean,
                                                     BaseBean<FilterEntity> categoryBean) throws Exception {
        FilterEntity result = new FilterEntity();
        result.setAreaList(cityEntify.getData());

        if (subwayBean.errorCode == 0) {
            result.setShoppingList(subwayBean.data.getShoppingList());
            result.setMetroLineList(subwayBean.data.getMetroLineList());
        } else {
            result.setShoppingList(new ArrayList<>());
            result.setMetroLineList(new ArrayList<>());
        }

        if (welfareBean.errorCode == 0) {
            result.setItems(welfareBean.data);
        } else {
            result.setItems(new ArrayList<>());
        }

        if (categoryBean.errorCode == 0) {
            result.setBrandList(categoryBean.data.getBrandList());
            result.setMerchantTypes(categoryBean.data.getMerchantTypes());
        } else {
            result.setMerchantTypes(new ArrayList<>());
            result.setBrandList(new ArrayList<>());
        }

        return result;
    }
}
