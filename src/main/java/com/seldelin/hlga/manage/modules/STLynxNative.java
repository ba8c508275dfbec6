/*
 * Exposes native actions to Lynx script. Most methods only post an event object to RxBus carrying
 * the raw JSON string or the script callback, leaving the work to subscribers elsewhere. A few
 * methods start activities directly from the context behind the LynxContext, using
 * FLAG_ACTIVITY_NEW_TASK. getUserInfo answers synchronously with a JSON snapshot built from
 * UserStore and App.locationPoint. getPayCodeDecorate answers asynchronously after a network
 * request.
 */
package com.seldelin.hlga.manage.modules;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.seldelin.hlga.App;
import com.seldelin.hlga.mvp.bean.NavigateSelectEvent;
import com.seldelin.hlga.mvp.bean.event.LocationSelectEvent;
import com.seldelin.hlga.mvp.bean.event.NavigatePageSelectEvent;
import com.seldelin.hlga.mvp.bean.event.OpenLynxPageEvent;
import com.seldelin.hlga.mvp.bean.event.OpenViewSelectEvent;
import com.seldelin.hlga.mvp.bean.event.RefreshCartNumber;
import com.seldelin.hlga.mvp.bean.event.ShareEvent;
import com.seldelin.hlga.mvp.bean.event.ShopListEvent;
import com.seldelin.hlga.mvp.bean.event.ShowCitySelectEvent;
import com.seldelin.hlga.mvp.bean.event.WelfareAppIdEvent;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.js.ComInfo;
import com.seldelin.hlga.mvp.bean.shop.ShopDetail;
import com.seldelin.hlga.mvp.ui.store.BrandStoreListActivity;
import com.seldelin.hlga.mvp.ui.store.ImagePreviewActivity;
import com.seldelin.hlga.util.GsonUtils;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.UserStore;
import com.lynx.jsbridge.LynxMethod;
import com.lynx.jsbridge.LynxModule;
import com.lynx.react.bridge.Callback;
import com.lynx.tasm.behavior.LynxContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.ApiClient;
import app.net.RequestBuilder2;
import callback.RequestCallback2;
import io.reactivex.disposables.Disposable;
import app.network.CallbackSubscriber;
import app.network.RxSchedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class STLynxNative extends LynxModule {

    public static final String TAG = "STLynxNative";
    public static boolean isNew = true;

    public STLynxNative(Context context) {
        super(context);
    }

    /**
     * Requires mContext to be a LynxContext and returns the context it wraps. back() additionally
     * requires that context to be the App instance, or the cast throws.
     */
    Context getContext() {
        return ((LynxContext) mContext).getContext();
    }

    @LynxMethod
    public void openLynxPage(String url) {
        Log.e(TAG, "openLynxPage:" + url);
        RxBus.getInstance().post(new OpenLynxPageEvent(url));
    }

    @LynxMethod
    public void back() {
        App app = (App) getContext();
        app.clearTopActivity();
    }

    @LynxMethod
    public void getUserInfo(Callback callback) {
        Log.e(TAG, "getUserInfo :");
        // The callback receives the JSON string immediately, on the calling thread.
        callback.invoke(getCommonInfo());
    }

    /**
     * The area code prefers the located city's code, falls back to the stored one, and is left
     * unset if both are empty. Only a positive latitude counts as a located position; otherwise
     * the stored default coordinates are used. The location is written as "longitude,latitude", so
     * longitude 120.1 and latitude 30.2 give "120.1,30.2".
     */
    public String getCommonInfo() {
        ComInfo comInfo = new ComInfo();
        comInfo.setApplicationId(UserStore.getApplicationId());
        comInfo.setAppType("ANDROID");
        comInfo.setChannelId(UserStore.getChannelId());
        comInfo.setSid(UserStore.getSid());
        if (StringUtils.isNotEmpty(App.locationPoint.cityCode)) {
            comInfo.setAreaCode(App.locationPoint.cityCode);
        } else if (StringUtils.isNotEmpty(UserStore.getAreaCode())) {
            comInfo.setAreaCode(UserStore.getAreaCode());
        }
        String cityName = App.locationPoint.cityName;
        if (StringUtils.isNotEmpty(cityName)) {
            // Cuts the name at the last "市", so "杭州市" becomes "杭州". A name without that character
            // is kept whole.
            int index = cityName.lastIndexOf("市");
            if (index != -1) cityName = cityName.substring(0, index);
            comInfo.setAreaName(cityName);
        }
        if (App.locationPoint.latitude > 0) {
            comInfo.setLocation(App.locationPoint.longitude + "," + App.locationPoint.latitude);
        } else {
            double lat = UserStore.getDouble("default_latitude");
            double lon = UserStore.getDouble("default_longitude");
            comInfo.setLocation(lon + "," + lat);
        }
        return new Gson().toJson(comInfo);
    }

    @LynxMethod
    public void getLocation(Callback callback) {
        Log.e(TAG, "getLocation :");
        // The callback travels inside the event, and answering it is up to the subscriber.
        RxBus.getInstance().post(new LocationSelectEvent(callback));
    }

    @LynxMethod
    public void openBrandStoreListPage(String json) {
        Log.e(TAG, "openBrandStoreListPage:" + json);
        ShopDetail.BrandInfo brandInfo = new ShopDetail.BrandInfo();
        try {
            JSONObject obj = new JSONObject(json);
            brandInfo.setBrandName(obj.optString("brandName"));
            brandInfo.setMerchantCount(obj.optLong("storeCount"));
            brandInfo.setBrandIntroduction(obj.optString("brandIntroduction"));
            brandInfo.setBrandLogo(obj.optString("brandLogo"));
            String selectionCodes = StringUtils.join(GsonUtils.jsonToList(obj.optString("selectionCodes"), String.class), ",");
            String companyNo = obj.optString("companyNo");
            HomeItemDat.ShopSet shopSet = new HomeItemDat.ShopSet();
            shopSet.setBrandCode(GsonUtils.jsonToList(obj.optString("brandCodeSelects"), String.class));
            shopSet.setCategoryCodeFlat(GsonUtils.jsonToList(obj.optString("cateList"), String.class));
            String cityName = obj.optString("cityName");
            String cityId = obj.optString("cityId");
            Intent intent = new Intent(getContext(), BrandStoreListActivity.class);
            intent.putExtra("brand", brandInfo);
            intent.putExtra("companyNo", companyNo);
            intent.putExtra("shopSet", shopSet);
            intent.putExtra("cityId", cityId);
            intent.putExtra("cityName", cityName);
            intent.putExtra("selectionCodes", selectionCodes);
            // Starting an activity from a non-activity context requires a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @LynxMethod
    public void refreshCartNumber() {
        RxBus.getInstance().post(new RefreshCartNumber());
    }

    @LynxMethod
    public void openImagePreview(String json) {
        if (StringUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            int index = jsonObject.optInt("index", 0);
            String listString = jsonObject.optString("list");
            if (StringUtils.isEmpty(listString)) {
                return;
            }
            List<String> list = GsonUtils.jsonToList(listString, String.class);
            if (ListUtils.isNotEmpty(list))
                ImagePreviewActivity.start(getContext(), list, index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @LynxMethod
    public void openShare(String json) {
        Log.e(TAG, "openShare:" + json);
        RxBus.getInstance().post(new ShareEvent(json));
    }

    @LynxMethod
    public void openAppView(String type) {
        Log.e(TAG, "openAppView:" + type);
        RxBus.getInstance().post(new OpenViewSelectEvent(type));
    }

    @LynxMethod
    public void openCitySelectPage(Callback callback) {
        Log.e(TAG, "openCitySelectPage:");
        RxBus.getInstance().post(new ShowCitySelectEvent(callback));
    }


    @LynxMethod
    public void navigatePage(String json) {
        Log.e(TAG, "navigatePage:" + json);
        RxBus.getInstance().post(new NavigatePageSelectEvent(json));
    }

    @LynxMethod
    public void openMapNavigation(String json) {
        Log.e(TAG, "openMapNavigation:" + json);
        NavigateSelectEvent event = GsonUtils.fromJson(json, NavigateSelectEvent.class);
        RxBus.getInstance().post(event);
    }


    // 拨打电话
    @LynxMethod
    public void openPhoneCallWithTel(String tel) {
        Log.e(TAG, "openPhoneCallWithTel:" + tel);

        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    @LynxMethod
    public void openConnectUs() {
        Log.e("NativeModules", "openConnectUs:");
    }

    @LynxMethod
    public void setMerchantList(String json) {
        RxBus.getInstance().post(new ShopListEvent(json));
    }

    @LynxMethod
    public void getPayCodeDecorate(Callback callback) {
        Log.e(TAG, "getPayCodeDecorate:");
        Map<String, Object> data = new HashMap<>();
        data.put("companyId", UserStore.getCompanyId());
        data.put("applicationId", UserStore.getApplicationId());
        data.put("channelId", UserStore.getChannelId());
        data.put("clientType", 1);
        data.put("module", new String[]{"payCode"});
        String strDate = RequestBuilder2.buildRequestMap(413, data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), strDate);
        ApiClient.getInstance().getApiService().getPayCodeDecorate(body)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new CallbackSubscriber<>(new RequestCallback2<String>() {
                    @Override
                    public void beforeRequest(Disposable disposable) {

                    }

                    @Override
                    public void onError(String msg) {
                        // The callback is null-checked because it is answered later, outside this
                        // call.
                        if (callback != null)
                            callback.invoke("");
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (callback != null)
                            callback.invoke(data);
                    }
                }));
    }

    /**
     * 切换福利应用
     */
    @LynxMethod
    public void switchWelfareApp(String applicationId) {
        Log.e(TAG, "switchWelfareApp:" + applicationId);
        // Posts the raw application id unchanged for subscribers to act on.
        RxBus.getInstance().post(new WelfareAppIdEvent(applicationId));
    }
}
