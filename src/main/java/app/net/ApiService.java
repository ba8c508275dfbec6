/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable that performs
 * its HTTP request when subscribed. Nearly every method POSTs a caller-built RequestBody to the
 * one /api path, so these methods differ only in the body supplied and in the type the response is
 * parsed into, usually a BaseBean envelope around a typed payload. RequestBuilder2 builds JSON
 * strings with a cmd number and session fields for such bodies. A few methods use other paths, GET
 * static JSON files, download an arbitrary URL or upload multipart parts.
 */
package app.net;

import com.seldelin.hlga.mvp.bean.AccountUnit;
import com.seldelin.hlga.mvp.bean.Adv;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.bean.BillDetail;
import com.seldelin.hlga.mvp.bean.BindCardType;
import com.seldelin.hlga.mvp.bean.BindCardUser;
import com.seldelin.hlga.mvp.bean.BrandCategoryList;
import com.seldelin.hlga.mvp.bean.BrandList;
import com.seldelin.hlga.mvp.bean.CardList;
import com.seldelin.hlga.mvp.bean.CardNo;
import com.seldelin.hlga.mvp.bean.CityListBean;
import com.seldelin.hlga.mvp.bean.ClassifyList;
import com.seldelin.hlga.mvp.bean.CouponList;
import com.seldelin.hlga.mvp.bean.CouponStateList;
import com.seldelin.hlga.mvp.bean.EquityList;
import com.seldelin.hlga.mvp.bean.EquityPageBean;
import com.seldelin.hlga.mvp.bean.FeedBackList;
import com.seldelin.hlga.mvp.bean.GoodGroupTemp;
import com.seldelin.hlga.mvp.bean.HomeCouponNotify;
import com.seldelin.hlga.mvp.bean.HomeWelfareNotifyList;
import com.seldelin.hlga.mvp.bean.IdentifyEntity;
import com.seldelin.hlga.mvp.bean.LauncherList;
import com.seldelin.hlga.mvp.bean.LauncherState;
import com.seldelin.hlga.mvp.bean.LimitAmount;
import com.seldelin.hlga.mvp.bean.MarketRemainAmount;
import com.seldelin.hlga.mvp.bean.MessageType;
import com.seldelin.hlga.mvp.bean.Msg;
import com.seldelin.hlga.mvp.bean.OrderUrl;
import com.seldelin.hlga.mvp.bean.PayPwdStatus;
import com.seldelin.hlga.mvp.bean.PaySequence;
import com.seldelin.hlga.mvp.bean.PicUrl;
import com.seldelin.hlga.mvp.bean.QueryCardType;
import com.seldelin.hlga.mvp.bean.Recharge;
import com.seldelin.hlga.mvp.bean.RecordInfoBean;
import com.seldelin.hlga.mvp.bean.SaasUrl;
import com.seldelin.hlga.mvp.bean.SelectionCodesByItem;
import com.seldelin.hlga.mvp.bean.ShowRecharge;
import com.seldelin.hlga.mvp.bean.TabAdv;
import com.seldelin.hlga.mvp.bean.TabDetail;
import com.seldelin.hlga.mvp.bean.UniappVersion;
import com.seldelin.hlga.mvp.bean.UpdateProtocol;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.UserAccountNo;
import com.seldelin.hlga.mvp.bean.VerifyPhone;
import com.seldelin.hlga.mvp.bean.Version;
import com.seldelin.hlga.mvp.bean.VipOrderList;
import com.seldelin.hlga.mvp.bean.WelfareAppListResponse;
import com.seldelin.hlga.mvp.bean.WelfareItemId;
import com.seldelin.hlga.mvp.bean.decoration.DecorateModel;
import com.seldelin.hlga.mvp.bean.decoration.VipDecorateTemp;
import com.seldelin.hlga.mvp.bean.dialog.BirthdayDialogInfo;
import com.seldelin.hlga.mvp.bean.home.HomeDataV2Temp;
import com.seldelin.hlga.mvp.bean.home.HomeGood;
import com.seldelin.hlga.mvp.bean.home.HomeGoodTemp;
import com.seldelin.hlga.mvp.bean.limittime.LimitTimeActivityTemp;
import com.seldelin.hlga.mvp.bean.pay.AliOrder;
import com.seldelin.hlga.mvp.bean.pay.OrderInfoTemp;
import com.seldelin.hlga.mvp.bean.pay.OrderPayInfo;
import com.seldelin.hlga.mvp.bean.pay.OrderSaasPayInfo;
import com.seldelin.hlga.mvp.bean.pay.PayOrderResult;
import com.seldelin.hlga.mvp.bean.pay.PayTypeSwitch;
import com.seldelin.hlga.mvp.bean.pay.VipOrderNo;
import com.seldelin.hlga.mvp.bean.pay.newpay.NewOrderInfo;
import com.seldelin.hlga.mvp.bean.pay.newpay.NewPayInfo;
import com.seldelin.hlga.mvp.bean.redbag.RedBagInfo;
import com.seldelin.hlga.mvp.bean.redbag.RedBagRecord;
import com.seldelin.hlga.mvp.bean.search.HotWord;
import com.seldelin.hlga.mvp.bean.search.SearchList;
import com.seldelin.hlga.mvp.bean.search.SearchTab;
import com.seldelin.hlga.mvp.bean.search.Suggestion;
import com.seldelin.hlga.mvp.bean.shop.CategoryModel;
import com.seldelin.hlga.mvp.bean.shop.CityListEntify;
import com.seldelin.hlga.mvp.bean.shop.FilterEntity;
import com.seldelin.hlga.mvp.bean.shop.FilterItemEntity;
import com.seldelin.hlga.mvp.bean.shop.ShopBrand;
import com.seldelin.hlga.mvp.bean.shop.ShopDetail;
import com.seldelin.hlga.mvp.bean.shop.ShopVoList;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Retrofit generates the implementation from these annotations and holds no per-call state. With
 * the RxJava adapter, each subscription to a returned Observable sends a fresh request, so
 * subscribing twice sends the call twice.
 */
public interface ApiService {
    /**
     * The leading slash makes /api resolve against the host root of the base URL and drops any
     * path the base URL has. For a base URL ending in /app/, the request goes to /api on that
     * host, not to /app/api.
     */
    @POST("/api")
    Observable<BaseBean<List<TabAdv>>> getTabAdvList(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<OrderUrl>> getOrderUrl(@Body RequestBody body);

    /**
     * BaseBean<Object> gives the converter no concrete payload class, so whatever the payload
     * holds comes back in generic form. cancelAction, closeAccount, notifyServer, saveSettings,
     * logEvent, setPayPwd, modifyPayPwd, forgetPayPwd, pickUpBirthdayPay and clearCache are
     * declared the same way.
     */
    @POST("/api")
    Observable<BaseBean<Object>> confirmAction(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<SaasUrl>> getSaasUrl(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<BindCardUser>> getBindCardUser(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<Object>> cancelAction(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<List<BrandList>>> getBrandList(@Body RequestBody body);

    /**
     * A raw BaseBean declares no payload type at all, so callers get the envelope with nothing to
     * map the payload to. Every raw-BaseBean method here POSTs to /api with a body, so on the wire
     * they differ only in the body the caller passes.
     */
    @POST("/api")
    Observable<BaseBean> performTask(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<LauncherState>> getLauncherState(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<Object>> closeAccount(@Body RequestBody body);

    /**
     * The whole response body comes back as a String with no BaseBean envelope, so the caller must
     * parse it. The Retrofit instance needs a converter that can produce a String, or creating
     * this call fails.
     */
    @POST("/api")
    Observable<String> getRawString(@Body RequestBody body);

    /**
     * Without a leading slash this path is appended to the base URL's own path, unlike /api. A
     * base URL ending in /app/ therefore yields /app/app/user/updateNickname.
     */
    @POST("app/user/updateNickname")
    Observable<BaseBean<Object>> updateNickname(@Body RequestBody body);

    /**
     * getFeaturedGoods, getRecommendedGoods, getGoodsList and searchTopSale are declared the same
     * way. All five parse a list of HomeGood from /api, so nothing but the body distinguishes
     * these requests.
     */
    @POST("/api")
    Observable<BaseBean<List<HomeGood>>> getHomeGoodsPage(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<IdentifyEntity>> getIdentifyEntity(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<ShopVoList>> getShopVoList(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<VipOrderList>> getVipOrderList(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<LimitAmount>> getLimitAmount(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<Object>> notifyServer(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean> performOperation(@Body RequestBody body);

    /**
     * getUser, getEmployeeList, bindApplication and switchApplication share this signature apart
     * from the name, each parsing a User payload.
     */
    @POST("/api")
    Observable<BaseBean<User>> getUserInfo(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<BillDetail>> getBillDetail(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<CardList>> getCardList(@Body RequestBody body);

    /**
     * getSearchList, searchGoods and searchRecommend all parse a SearchList, so a change to
     * SearchList affects all three.
     */
    @POST("/api")
    Observable<BaseBean<SearchList>> getSearchList(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<List<MessageType>>> getMessageTypes(@Body RequestBody body);

    /**
     * This is one of five methods, with getFilterConfig, getCategoryFilter, getFilterOptions and
     * getSubwayFilter, that parse a FilterEntity from /api. Changing FilterEntity's fields changes
     * what all five accept.
     */
    @POST("/api")
    Observable<BaseBean<FilterEntity>> getFilterEntity(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<Version>> getVersion(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean> performAction(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean> runTask(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<Recharge>> getRecharge(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<List<HomeGood>>> getFeaturedGoods(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<User>> getUser(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean> commitOrder(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<List<HomeGood>>> getRecommendedGoods(@Body RequestBody body);

    /**
     * The payload is bound to a String. With Gson, a JSON string, number or boolean there converts
     * to text, but an object or array fails the whole call. fetchToken, fetchSessionKey,
     * getOrderStatus, getCartCount and the other BaseBean<String> methods share this limit.
     */
    @POST("/api")
    Observable<BaseBean<String>> getKeyInfo(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<RedBagInfo>> getRedBagInfo(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<List<FilterItemEntity>>> getFilterItems(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean> syncData(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<VipDecorateTemp>> getVipDecorateTemp(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean> logoutUser(@Body RequestBody body);

    /**
     * getAliOrder and createAliOrder are declared identically, both parsing an AliOrder; only the
     * body the caller passes tells them apart.
     */
    @POST("/api")
    Observable<BaseBean<AliOrder>> getAliOrder(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<LauncherList>> getLauncherList(@Body RequestBody body);

    /**
     * This is a GET of a static JSON file, resolved relative to the base URL's path. The top-level
     * JSON array maps straight to a list of EquityPageBean with no BaseBean envelope.
     */
    @GET("static/configs/vip-equity.json")
    Observable<List<EquityPageBean>> getVipEquityConfig();

    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    @POST("/api")
    Observable<BaseBean<OrderSaasPayInfo>> getOrderSaasPayInfo(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<GoodGroupTemp>> getGoodGroup(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<CardNo>> getCardNo(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<CouponStateList>> getCouponStateList(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<AccountUnit>> getAccountUnit(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<RedBagRecord>> getRedBagRecord(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<BindCardType>> getBindCardType(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<BirthdayDialogInfo>> getBirthdayDialogInfo(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<HomeCouponNotify>> getHomeCouponNotify(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<PayPwdStatus>> getPayPwdStatus(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<Object>> saveSettings(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<String>> fetchToken(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<NewPayInfo>> getNewPayInfo(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<String>> fetchSessionKey(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<List<CategoryModel>>> getCategoryModels(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<FilterEntity>> getFilterConfig(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<UpdateProtocol>> getUpdateProtocol(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<CouponList>> getCouponList(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<List<BrandCategoryList>>> getBrandCategories(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<ShopDetail>> getShopDetail(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<ClassifyList>> getClassifyList(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<TabDetail>> getTabDetail(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<List<HomeGood>>> getGoodsList(@Body RequestBody body);

    /**
     * getSelectionCodes, getSelectCodeList and getSelectCodeListByCode share one signature. An
     * empty JSON array in the payload parses to an empty list rather than an error.
     */
    @POST("/api")
    Observable<BaseBean<List<SelectionCodesByItem>>> getSelectionCodes(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<List<Suggestion>>> getSuggestions(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<User>> getEmployeeList(@Body RequestBody body);

    /**
     * Like /api, this path is rooted at the host, so any path on the base URL is ignored.
     */
    @POST("/getImageCode")
    Observable<BaseBean<String>> getImageCode(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<List<SearchTab>>> getSearchTabs(@Body RequestBody body);

    /**
     * This returns a raw BaseBean, while getUserAccountNo posts to the same path but parses a
     * UserAccountNo payload. Which of the two a caller uses decides whether the payload arrives
     * typed.
     */
    @POST("/api")
    Observable<BaseBean> userAccountNo(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<Object>> logEvent(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<FeedBackList>> getFeedBackList(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<LimitTimeActivityTemp>> getLimitTimeActivity(@Body RequestBody body);

    /**
     * getHomeWelfareNotifyList, getWelfareNotify and getWelfareNotifyList all parse a
     * HomeWelfareNotifyList.
     */
    @POST("/api")
    Observable<BaseBean<HomeWelfareNotifyList>> getHomeWelfareNotifyList(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<VerifyPhone>> getVerifyPhone(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<RecordInfoBean>> getRecordInfo(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<HomeDataV2Temp>> getHomeData(@Body RequestBody body);

    /**
     * getMarketRemainAmount and getRightsMoney both parse a MarketRemainAmount from /api.
     */
    @POST("/api")
    Observable<BaseBean<MarketRemainAmount>> getMarketRemainAmount(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean> submitRequest(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<PayTypeSwitch>> getPayTypeSwitch(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<OrderPayInfo>> getOrderPayInfo(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean> sendRequest(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<FilterEntity>> getCategoryFilter(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean> executeRequest(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<SearchList>> searchGoods(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<List<ShopBrand>>> getShopBrands(@Body RequestBody body);

    /**
     * This is a static GET relative to the base URL, and the file's root object maps directly to
     * CityListEntify with no envelope. getCityList differs: it POSTs to /api and gets a
     * BaseBean-wrapped list.
     */
    @GET("info/area_info.json")
    Observable<CityListEntify> getCityArea();

    @Multipart
    @POST("/user/v2/profile/company_image")
    Observable<BaseBean<PicUrl>> uploadCompanyImage(@Part List<MultipartBody.Part> parts);

    @POST("/api")
    Observable<BaseBean<AliOrder>> createAliOrder(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<List<HotWord>>> getHotWords(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<String>> getOrderStatus(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<UniappVersion>> getUniappVersion(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<Object>> pickUpBirthdayPay(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<UserAccountNo>> getUserAccountNo(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<VipOrderNo>> getVipOrderNo(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<DecorateModel>> getDecorateModel(@Body RequestBody body);

    /**
     * getPayOrderResult and queryPayResult share this PayOrderResult signature.
     */
    @POST("/api")
    Observable<BaseBean<PayOrderResult>> getPayOrderResult(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean> postRequest(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<QueryCardType>> getQueryCardType(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<List<CityListBean>>> getCityList(@Body RequestBody body);

    /**
     * getEquityList and queryEquityList both parse an EquityList from /api. The static
     * vip-equity.json GETs yield a bare list of EquityPageBean instead.
     */
    @POST("/api")
    Observable<BaseBean<EquityList>> getEquityList(@Body RequestBody body);

    /**
     * getAdv parses a single Adv. getAdvList expects the payload to be an array, and a single
     * object there fails to parse.
     */
    @POST("/api")
    Observable<BaseBean<Adv>> getAdv(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<Object>> setPayPwd(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean> dispatchRequest(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<String>> miniAppInfo(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<List<Adv>>> getAdvList(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<Object>> modifyPayPwd(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<PaySequence>> getPaySequence(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<Msg>> getMsg(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<ShowRecharge>> getShowRecharge(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<Object>> forgetPayPwd(@Body RequestBody body);

    /**
     * getHomeGoodTemp, searchProducts and searchSmart all parse a HomeGoodTemp.
     */
    @POST("/api")
    Observable<BaseBean<HomeGoodTemp>> getHomeGoodTemp(@Body RequestBody body);

    /**
     * getWelfareAppList and getWelfareApps share one signature returning WelfareAppListResponse.
     */
    @POST("/api")
    Observable<BaseBean<WelfareAppListResponse>> getWelfareAppList(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<Object>> clearCache(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<WelfareItemId>> getWelfareItemId(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<NewOrderInfo>> getNewOrderInfo(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<OrderInfoTemp>> getOrderInfoTemp(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<FilterEntity>> getFilterOptions(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<FilterEntity>> getSubwayFilter(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean> addCart(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<User>> bindApplication(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<String>> getCartCount(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<String>> getMemberRightsRedirectUrl(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<String>> getMemberRightsUrl(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<String>> getRedirectUrl(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<MarketRemainAmount>> getRightsMoney(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<List<SelectionCodesByItem>>> getSelectCodeList(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<List<SelectionCodesByItem>>> getSelectCodeListByCode(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<String>> getUserByChannelId(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<WelfareAppListResponse>> getWelfareApps(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<HomeWelfareNotifyList>> getWelfareNotify(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<HomeWelfareNotifyList>> getWelfareNotifyList(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<EquityList>> queryEquityList(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<String>> queryHomeItemUrl(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<PayOrderResult>> queryPayResult(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<String>> queryWeather(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<HomeGoodTemp>> searchProducts(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<SearchList>> searchRecommend(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<HomeGoodTemp>> searchSmart(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<List<HomeGood>>> searchTopSale(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<User>> switchApplication(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean> uploadLog(@Body RequestBody body);

    /**
     * Like getRawString, this has no BaseBean envelope: the full body reaches the caller as a
     * String to parse itself.
     */
    @POST("/api")
    Observable<String> getPayCodeDecorate(@Body RequestBody body);

    /**
     * This sends the same GET as getVipEquityConfig, and each call to either builds and sends its
     * own request.
     */
    @GET("static/configs/vip-equity.json")
    Observable<List<EquityPageBean>> getEquityPages();

    /** Any cmd whose answer is read by the caller as the type it expects. */
    @POST("/api")
    Observable<BaseBean<JsonElement>> request(@Body RequestBody body);
}
