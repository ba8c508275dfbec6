/*
 * Loads store details and two lists of goods for a store page. Each method puts a path, POST, the
 * app code from UserStore and its own store keys into a map and encodes it with
 * RequestBuilder2.buildRequestMap using 531. The body is posted through the injected ApiService,
 * and the response passes through ResultFilter and RxSchedulers.ioToMain() to a CallbackSubscriber
 * that wraps the caller's callback. The methods are independent and return nothing.
 */
package app.mvp.interactor;

import com.seldelin.hlga.mvp.bean.home.HomeGood;
import com.seldelin.hlga.mvp.bean.shop.ShopDetail;

import java.util.HashMap;
import java.util.List;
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

public class StoreApi {

    private final ApiService apiService;

    @Inject
    public StoreApi(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * 加载商家详情
     */
    public void loadStoreInfo(String storeCode, String itemIds, final RequestCallback2<ShopDetail> callback) {

        // This call identifies the store by storeCode, while the other two use the store number
        // and company code.
        String api = "/platform/offline/data/h5/nearbyMerchants/getStoreInfo";

        Map<String, Object> map = new HashMap<>();
        map.put("path", api);
        map.put("httpMethod", "POST");
        map.put("appCode", UserStore.getApplicationId());
        map.put("storeCode", storeCode);
        // Here the item ids go out as one string under selectionCodes. The two list loaders below
        // send a list under selectionCodeList.
        map.put("selectionCodes", itemIds);

        String strJson = RequestBuilder2.buildRequestMap(531, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), strJson);
        apiService.getShopDetail(body)
                .map(new ResultFilter<>())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new CallbackSubscriber(callback));

    }


    /**
     * 加载商家推荐
     */
    public void loadStoreCard(String storeNo, String companyCode, List<String> itemIds, final RequestCallback2<List<HomeGood>> callback) {

        // Requests store cards by store number and company code and reads them through
        // getFeaturedGoods as a HomeGood list.
        String api = "/platform/offline/data/h5/nearbyMerchants/getStoreCard";
        Map<String, Object> map = new HashMap<>();
        map.put("path", api);
        map.put("httpMethod", "POST");
        map.put("appCode", UserStore.getApplicationId());
        map.put("storeNo", storeNo);
        map.put("companyCode", companyCode);
        map.put("selectionCodeList", itemIds);

        String strJson = RequestBuilder2.buildRequestMap(531, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), strJson);
        apiService.getFeaturedGoods(body)
                .map(new ResultFilter<>())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new CallbackSubscriber(callback));
    }


    /**
     * 商家详情-商家活动
     */
    public void loadStoreRights(String storeNo, String companyCode, List<String> itemIds, final RequestCallback2<List<HomeGood>> callback) {

        // Uses the same parameters as loadStoreCard, and only the path differs. The response is
        // read through getRecommendedGoods into the same HomeGood list type.
        String api = "/platform/offline/data/h5/nearbyMerchants/getStoreRights";
        Map<String, Object> map = new HashMap<>();
        map.put("path", api);
        map.put("httpMethod", "POST");
        map.put("appCode", UserStore.getApplicationId());
        map.put("storeNo", storeNo);
        map.put("companyCode", companyCode);
        map.put("selectionCodeList", itemIds);

        String strJson = RequestBuilder2.buildRequestMap(531, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), strJson);
        apiService.getRecommendedGoods(body)
                .map(new ResultFilter<>())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new CallbackSubscriber(callback));
    }
}
