package app.net;

import com.seldelin.hlga.mvp.bean.AccountUnit;
import com.seldelin.hlga.mvp.bean.Adv;
import com.seldelin.hlga.mvp.bean.BaseBean;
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

import io.reactivex.l_2;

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

public interface ApiService {
    @POST("/api")
    l_2<BaseBean<List<TabAdv>>> getTabAdvList(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<OrderUrl>> getOrderUrl(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<Object>> confirmAction(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<SaasUrl>> getSaasUrl(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<BindCardUser>> getBindCardUser(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<Object>> cancelAction(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<List<BrandList>>> getBrandList(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean> performTask(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<LauncherState>> getLauncherState(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<Object>> closeAccount(@Body RequestBody body);

    @POST("/api")
    l_2<String> getRawString(@Body RequestBody body);

    @POST("app/user/updateNickname")
    l_2<BaseBean<Object>> updateNickname(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<List<HomeGood>>> getHomeGoodsPage(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<IdentifyEntity>> getIdentifyEntity(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<ShopVoList>> getShopVoList(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<VipOrderList>> getVipOrderList(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<LimitAmount>> getLimitAmount(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<Object>> notifyServer(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean> performOperation(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<User>> getUserInfo(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<BillDetail>> getBillDetail(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<CardList>> getCardList(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<SearchList>> getSearchList(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<List<MessageType>>> getMessageTypes(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<FilterEntity>> getFilterEntity(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<Version>> getVersion(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean> performAction(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean> runTask(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<Recharge>> getRecharge(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<List<HomeGood>>> getFeaturedGoods(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<User>> getUser(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean> commitOrder(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<List<HomeGood>>> getRecommendedGoods(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<String>> getKeyInfo(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<RedBagInfo>> getRedBagInfo(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<List<FilterItemEntity>>> getFilterItems(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean> syncData(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<VipDecorateTemp>> getVipDecorateTemp(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean> logoutUser(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<AliOrder>> getAliOrder(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<LauncherList>> getLauncherList(@Body RequestBody body);

    @GET("https://assets.example/static/configs/vip-equity.json")
    l_2<List<EquityPageBean>> getVipEquityConfig();

    @GET
    l_2<ResponseBody> downloadFile(@Url String url);

    @POST("/api")
    l_2<BaseBean<OrderSaasPayInfo>> getOrderSaasPayInfo(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<GoodGroupTemp>> getGoodGroup(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<CardNo>> getCardNo(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<CouponStateList>> getCouponStateList(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<AccountUnit>> getAccountUnit(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<RedBagRecord>> getRedBagRecord(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<BindCardType>> getBindCardType(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<BirthdayDialogInfo>> getBirthdayDialogInfo(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<HomeCouponNotify>> getHomeCouponNotify(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<PayPwdStatus>> getPayPwdStatus(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<Object>> saveSettings(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<String>> fetchToken(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<NewPayInfo>> getNewPayInfo(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<String>> fetchSessionKey(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<List<CategoryModel>>> getCategoryModels(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<FilterEntity>> getFilterConfig(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<UpdateProtocol>> getUpdateProtocol(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<CouponList>> getCouponList(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<List<BrandCategoryList>>> getBrandCategories(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<ShopDetail>> getShopDetail(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<ClassifyList>> getClassifyList(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<TabDetail>> getTabDetail(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<List<HomeGood>>> getGoodsList(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<List<SelectionCodesByItem>>> getSelectionCodes(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<List<Suggestion>>> getSuggestions(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<User>> getEmployeeList(@Body RequestBody body);

    @POST("/getImageCode")
    l_2<BaseBean<String>> getImageCode(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<List<SearchTab>>> getSearchTabs(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean> userAccountNo(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<Object>> logEvent(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<FeedBackList>> getFeedBackList(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<LimitTimeActivityTemp>> getLimitTimeActivity(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<HomeWelfareNotifyList>> getHomeWelfareNotifyList(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<VerifyPhone>> getVerifyPhone(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<RecordInfoBean>> getRecordInfo(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<HomeDataV2Temp>> getHomeData(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<MarketRemainAmount>> getMarketRemainAmount(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean> submitRequest(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<PayTypeSwitch>> getPayTypeSwitch(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<OrderPayInfo>> getOrderPayInfo(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean> sendRequest(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<FilterEntity>> getCategoryFilter(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean> executeRequest(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<SearchList>> searchGoods(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<List<ShopBrand>>> getShopBrands(@Body RequestBody body);

    @GET("https://files.example/info/area_info.json")
    l_2<CityListEntify> getCityArea();

    @Multipart
    @POST("/user/v2/profile/company_image")
    l_2<BaseBean<PicUrl>> uploadCompanyImage(@Part List<MultipartBody.Part> parts);

    @POST("/api")
    l_2<BaseBean<AliOrder>> createAliOrder(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<List<HotWord>>> getHotWords(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<String>> getOrderStatus(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<UniappVersion>> getUniappVersion(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<Object>> pickUpBirthdayPay(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<UserAccountNo>> getUserAccountNo(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<VipOrderNo>> getVipOrderNo(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<DecorateModel>> getDecorateModel(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<PayOrderResult>> getPayOrderResult(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean> postRequest(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<QueryCardType>> getQueryCardType(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<List<CityListBean>>> getCityList(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<EquityList>> getEquityList(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<Adv>> getAdv(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<Object>> setPayPwd(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean> dispatchRequest(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<String>> miniAppInfo(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<List<Adv>>> getAdvList(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<Object>> modifyPayPwd(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<PaySequence>> getPaySequence(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<Msg>> getMsg(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<ShowRecharge>> getShowRecharge(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<Object>> forgetPayPwd(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<HomeGoodTemp>> getHomeGoodTemp(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<WelfareAppListResponse>> getWelfareAppList(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<Object>> clearCache(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<WelfareItemId>> getWelfareItemId(@Body RequestBody body);

    @POST("/api")
    l_2<BaseBean<NewOrderInfo>> getNewOrderInfo(@Body RequestBody body);
}
