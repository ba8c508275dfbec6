/*
 * Exposes native features to pages in a WebView: each @JavascriptInterface method can be called
 * from the page's script, and results come back either as a returned string or later, when the
 * bridge runs a named global JavaScript function in the same WebView. Login state, tokens and
 * settings are read from UserStore and ConfigStore, while location comes from the static
 * App.locationPoint, which requestLocation overwrites with each new fix so getCommonInfo and
 * getPosition see the latest one. Payment methods parse order JSON, launch a pay screen with a
 * fixed request code, and leave backUrl or uniAppUrl in public fields for the hosting activity.
 * Contact and photo actions are handed to listeners that the host registers.
 */
package app.jsbridge;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.net.ApiClient;
import app.net.RequestBuilder2;
import app.network.CallbackSubscriber;
import app.network.RxSchedulers;

import analytics.AnalyticsTracker;

import com.google.gson.Gson;
import com.seldelin.hlga.App;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.bean.LocationPoint;
import com.seldelin.hlga.mvp.bean.ParamForWebView;
import com.seldelin.hlga.mvp.bean.event.LogouOut;
import com.seldelin.hlga.mvp.bean.js.ComInfo;
import com.seldelin.hlga.mvp.bean.js.TokenPhone;
import com.seldelin.hlga.mvp.bean.pay.HeXinPayOrder;
import com.seldelin.hlga.mvp.bean.pay.PayInfoWX;
import com.seldelin.hlga.mvp.ui.LynxActivity;
import com.seldelin.hlga.mvp.ui.pay.newpay.NewOrderPayActivity;
import com.seldelin.hlga.mvp.ui.pay.normalpay.OrderPayActivity;
import com.seldelin.hlga.mvp.ui.pay.saaspay.OrderSaasPayActivity;
import com.seldelin.hlga.mvp.ui.scan.CreateCodeAcitivity;
import com.seldelin.hlga.mvp.ui.user.LoginActivity;
import com.seldelin.hlga.mvp.ui.user.vip.VipCenterActivity;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.CustomerServiceHelper;
import com.seldelin.hlga.util.EventBus;
import com.seldelin.hlga.util.LocationHelper;
import com.seldelin.hlga.util.LoginChecker;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.UserStore;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import constants.AppConstants;

import callback.RequestCallback2;

import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import com.seldelin.hlga.R;

/**
 * One instance is bound to one activity and its WebView for its whole lifetime, and every native
 * action below starts screens from, finishes, or calls back into that pair.
 */
public class JsBridge {

    /**
     * Written by startSaasPay and startUniAppSaasPay; each of those clears the other field, so
     * after a pay launch at most one of the two holds a URL.
     */
    public String backUrl;
    public String uniAppUrl;
    private WebView webView;
    private AppCompatActivity activity;
    /**
     * Kept in a field so the permission callback can dismiss it later; it stays null, or keeps an
     * older notice, when fine location was already granted at request time.
     */
    PopNotification locationNotice;

    private String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION

    };

    /**
     * On success the fix is stored globally first, then the page's positionCallback is called with
     * latitude and longitude as quoted strings, for example positionCallback('30.25', '120.16').
     * On failure nothing is stored and the page gets no call.
     */
    private void requestLocation() {
        LocationHelper.getInstance().startLocation(activity, new LocationHelper.LocationCallback2() {
            @Override
            public void onLocation(LocationPoint locationPoint) {
                App.locationPoint = locationPoint;
                webView.loadUrl("javascript:" + "positionCallback('" + App.locationPoint.latitude + "', '" + App.locationPoint.longitude + "')");
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Steps back through the WebView's history while any exists, so the page's back action closes
     * the screen only from the first page.
     */
    private void goBackOrFinish() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            activity.finish();
        }
    }

    /**
     * The explanatory notice appears only while fine location is not granted, but the request is
     * made either way; location starts only when the denied list comes back empty.
     */
    private void requestLocationPermission() {
        if (!XXPermissions.isGrantedPermission(activity, com.hjq.permissions.permission.PermissionLists.getAccessFineLocationPermission())) {
            locationNotice = PopNotification.show("位置权限使用说明", "根据您的位置信息，为您查询周边商户或在售商品信息。")
                    .noAutoDismiss();
        }
        XXPermissions.with(activity)
                .permission(PermissionLists.getAccessFineLocationPermission())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onResult(@NonNull List<IPermission> grantedList, @NonNull List<IPermission> deniedList) {
                        if (locationNotice != null) {
                            locationNotice.dismiss();
                        }
                        if (deniedList.isEmpty()) {
                            requestLocation();
                            return;
                        }

                        XXPermissions.isDoNotAskAgainPermissions(activity, deniedList);
                    }
                });
    }

    public JsBridge(AppCompatActivity mAppCompatActivity, WebView mWebView) {
        activity = mAppCompatActivity;
        webView = mWebView;
    }

    /**
     * Fires a bubbling, cancelable 'appReady' DOM event on the page's document. Bridge calls
     * arrive on a background thread, so the script is posted to the WebView's UI thread before
     * evaluateJavascript runs it.
     */
    @JavascriptInterface
    public void appReady() {
        final String jsUrl = "javascript:document.dispatchEvent(new CustomEvent('appReady', {detail: 0,bubbles: true,cancelable: true}))";
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(jsUrl, null);
            }
        });
    }

    /**
     * A non-empty string is sent as a card when customer service opens; null or empty opens it
     * with no card.
     */
    @JavascriptInterface
    public void customerSendCard(String mStr) {
        if (StringUtils.isNotEmpty(mStr)) {
            CustomerServiceHelper.getInstance().openWithCard(activity, "", mStr);
        } else {
            CustomerServiceHelper.getInstance().open(activity, "", "");
        }
    }

    /**
     * Clears the stored session fields and the analytics identity before posting LogouOut, so any
     * subscriber that reads the stores during the event already sees logged-out values; then this
     * screen closes.
     */
    @JavascriptInterface
    public void exitLogin() {
        ConfigStore.getInstance().putString("userSID", "");
        ConfigStore.getInstance().putString(AppConstants.KEY_TOKEN, "");
        ConfigStore.getInstance().putString("phone", "");
        ConfigStore.getInstance().putInt("company_s_id", 0);
        ConfigStore.getInstance().putString("company_s_name", "");
        AnalyticsTracker.setLoginId("");
        AnalyticsTracker.setUserName("");
        EventBus.getInstance().post(new LogouOut());
        activity.finish();
    }

    @JavascriptInterface
    public void setHtmlTitle(String s) {

    }

    /**
     * Creates a fresh API object on each call; shareUrlWXMini uses the result to stop before
     * building a launch request.
     */
    public boolean isWeChatInstalled() {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, AppConstants.WX_APP_ID);
        return api.isWXAppInstalled();
    }

    @JavascriptInterface
    public void finish() {
        activity.finish();
    }

    /**
     * Returns the constant "10" whatever channel is stored; the stored channel id reaches pages
     * separately through getCommonInfo.
     */
    @JavascriptInterface
    public String getChannel() {
        return "10";
    }

    /**
     * Builds a single JSON snapshot of client, user and location context for the page, combining
     * stored values with the latest location fix.
     */
    @JavascriptInterface
    public String getCommonInfo() {
        ComInfo info = new ComInfo();
        info.setClientType(1);
        info.setT(UserStore.getToken());
        info.setApplicationName(activity.getString(R.string.app_name));
        info.setUserFundUnit(getUserFundUnit());
        info.setNew(newVersion);
        info.setApplicationId(UserStore.getApplicationId());
        info.setAppType("ANDROID");
        info.setChannelId(UserStore.getChannelId());
        // Ids that are zero or below become empty strings rather than "0": a user id of 0 gives
        // "", while 42 gives "42".
        int isVip = 0;
        String userId = "";
        String companyId = "";
        if (UserStore.isVip()) {
            isVip = 1;
        }
        if (UserStore.getUserId() > 0) {
            userId = String.valueOf(UserStore.getUserId());
        }
        if (UserStore.getCompanyId() > 0) {
            companyId = String.valueOf(UserStore.getCompanyId());
        }
        info.setUserId(String.valueOf(userId));
        info.setCompanyId(String.valueOf(companyId));
        info.setIsVip(isVip);

        // Prefers the live fix's city code and falls back to the stored area code; when both are
        // empty the field is left unset.
        if (StringUtils.isNotEmpty(App.locationPoint.cityCode)) {
            info.setAreaCode(App.locationPoint.cityCode);
        } else if (StringUtils.isNotEmpty(UserStore.getAreaCode())) {
            info.setAreaCode(UserStore.getAreaCode());
        }

        String areaName = "";

        // Cuts the city name at its last 市, so "杭州市" gives index 2 and "杭州"; names without that
        // character pass through unchanged, and with no city name the area name is not set.
        if (StringUtils.isNotEmpty(App.locationPoint.cityName)) {
            areaName = App.locationPoint.cityName;
            int index = areaName.lastIndexOf("市");
            if (index != -1) {
                areaName = areaName.substring(0, index);
            }
            info.setAreaName(areaName);
        }

        // A positive latitude counts as a real fix; otherwise the stored default coordinates are
        // used. Longitude comes first: latitude 30.25 and longitude 120.16 give "120.16,30.25".
        if (App.locationPoint.latitude > 0) {
            info.setLocation(App.locationPoint.longitude + "," + App.locationPoint.latitude);
        } else {
            double latitude = UserStore.getDouble("default_latitude");
            double longitude = UserStore.getDouble("default_longitude");
            info.setLocation(longitude + "," + latitude);
        }

        if (StringUtils.isNotEmpty(App.homePageId)) {
            info.setDecorationId(App.homePageId);
        }
        return new Gson().toJson(info);
    }

    /**
     * With no listener registered the call does nothing, and nothing is returned to the page.
     */
    @JavascriptInterface
    public void getContacts() {
        if (phoneContactListener != null) {
            phoneContactListener.onGetPhoneContact();
        }
    }

    @JavascriptInterface
    public String getPhone() {
        return UserStore.getPhone();
    }

    /**
     * Starts the permission and location flow but returns the current App.locationPoint at once; a
     * fresh fix reaches the page later through positionCallback.
     */
    @JavascriptInterface
    public String getPosition() {
        requestLocationPermission();
        return new Gson().toJson(App.locationPoint);
    }

    @JavascriptInterface
    public String getSaasToken() {
        return UserStore.getToken();
    }

    @JavascriptInterface
    public String getSid() {
        return UserStore.getSid();
    }

    /**
     * The channel id must be a decimal integer string; anything else throws NumberFormatException
     * before any request is sent. The map is wrapped by RequestBuilder2 and posted as an
     * application/json body.
     */
    @JavascriptInterface
    public void getUserByChannelId(String mChannelId) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("channelId", Integer.parseInt(mChannelId));
        final String json = RequestBuilder2.buildRequestMap(153, paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        ApiClient.getInstance().getApiService()
                .getUserByChannelId(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackSubscriber<>(new RequestCallback2<BaseBean<String>>() {
                    @Override
                    public void beforeRequest(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(BaseBean<String> mStringBaseBean) {
                        // The whole response wrapper is serialized and inserted directly as an
                        // object literal argument to the page's getUserCallBack. On error the
                        // message is only shown as a toast, and the page gets no callback.
                        String result = new Gson().toJson(mStringBaseBean);
                        webView.loadUrl("javascript:" + "getUserCallBack(" + result + ")");
                    }


                    @Override
                    public void onError(String message) {
                        ToastUtils.show(message);
                    }
                }));
    }

    @JavascriptInterface
    public String getUserFundUnit() {
        return ConfigStore.getInstance().getString(AppConstants.KEY_USER_FUND_UNIT);
    }

    @JavascriptInterface
    public int getUserId() {
        return UserStore.getUserId();
    }

    /**
     * Returns a JSON object whose token field carries the stored SID, paired with the stored
     * phone.
     */
    @JavascriptInterface
    public String getUserToken() {
        Gson gson = new Gson();
        TokenPhone bean = new TokenPhone();
        bean.setPhone(UserStore.getPhone());
        bean.setToken(UserStore.getSid());
        return gson.toJson(bean);
    }

    /**
     * canGoBack and goBack must run on the UI thread, so the decision is posted there rather than
     * made on the bridge thread.
     */
    @JavascriptInterface
    public void goBack() {
        webView.post(new Runnable() {
            @Override
            public void run() {
                goBackOrFinish();
            }
        });
    }

    /**
     * Passes the URL through unchecked, unlike openView, which skips empty URLs.
     */
    @JavascriptInterface
    public void goWebPage(String webUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("url", webUrl);
        com.seldelin.hlga.util.ActivityNavigator.startActivity(activity, WebActivity.class, bundle);
    }

    @JavascriptInterface
    public boolean isLogin() {
        return LoginChecker.isLogin();
    }

    @JavascriptInterface
    public void login() {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Malformed JSON or a missing "url" key throws JSONException, which is caught and printed, so
     * nothing opens.
     */
    @JavascriptInterface
    public void openAppPlusView(String json) {
        String url = "";
        try {
            JSONObject jsonobject = new JSONObject(json);
            url = jsonobject.getString("url");
            com.seldelin.hlga.util.UniMPLauncher.open(activity, url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The page's data string is forwarded unparsed as "jsonData", with the fixed path "common".
     */
    @JavascriptInterface
    public void openLynxPage(String data) {
        Intent intent = new Intent(activity, LynxActivity.class);
        intent.putExtra("path", "common");
        intent.putExtra("jsonData", data);
        activity.startActivity(intent);
    }

    /**
     * Gson returns null for empty input; a null bean or an empty URL ends the call without
     * navigating.
     */
    @JavascriptInterface
    public void openView(String jsonString) {
        ParamForWebView bean = new Gson().fromJson(jsonString, ParamForWebView.class);
        if (bean != null) {
            String url = bean.getUrl();
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(activity, WebActivity.class);

                intent.putExtra("url", url);
                activity.startActivity(intent);
            }
        }
    }

    @JavascriptInterface
    public void openVipUserCenter() {
        Intent intent = new Intent(activity, VipCenterActivity.class);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void saveImage(String url) {

    }

    @JavascriptInterface
    public void setRightTitle(String mStr) {

    }

    @JavascriptInterface
    public void setTitle(String mStr) {

    }

    /**
     * Checks for an installed WeChat first; without it a toast is shown and no launch request is
     * built.
     */
    @JavascriptInterface
    public void shareUrlWXMini(String id, String path) {
        if (!isWeChatInstalled()) {
            ToastUtils.show("您未安装微信，请先下载微信");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, AppConstants.WX_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * The JSON is forwarded to the code screen unparsed, tagged with whereFrom 11.
     */
    @JavascriptInterface
    public void startCodePay(String json) {
        Intent intent = new Intent(activity, CreateCodeAcitivity.class);
        intent.putExtra("whereFrom", 11);
        intent.putExtra("json", json);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void startCustomService(String mStr) {
        CustomerServiceHelper.getInstance().open(activity, "", mStr);
    }

    /**
     * Launches the normal pay screen for a result under request code 10011, so the outcome returns
     * to the hosting activity's onActivityResult.
     */
    @JavascriptInterface
    public void startPay(String json) {
        HeXinPayOrder payOrder = new Gson().fromJson(json, HeXinPayOrder.class);
        Intent intent = new Intent(activity, OrderPayActivity.class);
        intent.putExtra("orderToPay", payOrder);
        intent.putExtra("whereFrom", 2001);
        activity.startActivityForResult(intent, 10011);
    }

    /**
     * Static, so it is shared by every bridge instance, and it is reported to pages as the "new"
     * flag in getCommonInfo.
     */
    public static boolean newVersion = true; //是否是新页面

    /**
     * The order's isNew flag chooses between the two pay screens. backUrl is replaced only when
     * the order carries a non-empty one, so an earlier value survives an order without it, while
     * uniAppUrl is always cleared.
     */
    @JavascriptInterface
    public void startSaasPay(String json) {
        HeXinPayOrder payOrder = new Gson().fromJson(json, HeXinPayOrder.class);
        Intent intent = new Intent();
        if (payOrder.isNew()) {
            intent.setClass(activity, NewOrderPayActivity.class);
        } else {
            intent.setClass(activity, OrderSaasPayActivity.class);
        }

        intent.putExtra("orderToPay", payOrder);
        intent.putExtra("whereFrom", 2001);
        activity.startActivityForResult(intent, 10011);
        if (StringUtils.isNotEmpty(payOrder.getBackUrl())) {
            backUrl = payOrder.getBackUrl();
        }
        uniAppUrl = "";
    }

    /**
     * Mirrors startSaasPay with the roles swapped: uniAppUrl is replaced only when the order
     * carries a non-empty one, and backUrl is always cleared.
     */
    @JavascriptInterface
    public void startUniAppSaasPay(String json) {
        HeXinPayOrder payOrder = new Gson().fromJson(json, HeXinPayOrder.class);
        Intent intent = new Intent();
        if (payOrder.isNew()) {
            intent.setClass(activity, NewOrderPayActivity.class);
        } else {
            intent.setClass(activity, OrderSaasPayActivity.class);
        }

        intent.putExtra("orderToPay", payOrder);
        intent.putExtra("whereFrom", 2001);
        activity.startActivityForResult(intent, 10011);
        if (StringUtils.isNotEmpty(payOrder.getUniAppUrl())) {
            uniAppUrl = payOrder.getUniAppUrl();
        }
        backUrl = "";
    }

    /**
     * App.wxPayFrom is set to 2113 before parsing, so it changes even when the JSON yields null.
     * The parsed fields are copied into a PayReq signed for the configured app id; the sendReq
     * result is only logged and is never reported to the page.
     */
    @JavascriptInterface
    public void startWechatPay(String json) {
        Gson gson = new Gson();
        App.wxPayFrom = 2113;
        PayInfoWX info = gson.fromJson(json, PayInfoWX.class);
        if (info != null) {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, null);
            wxapi.registerApp(AppConstants.WX_APP_ID);
            PayReq request = new PayReq();
            request.appId = AppConstants.WX_APP_ID;
            request.partnerId = info.getPartnerId();
            request.prepayId = info.getPrepayId();
            request.packageValue = info.getmPackage();
            request.nonceStr = info.getNonceStr();
            request.timeStamp = info.getTimeStamp();
            request.sign = info.getSign();
            boolean result = wxapi.sendReq(request);
            Log.e("wechat", "微信调用sendReq:" + result);
        }
    }

    /**
     * Set by the host through the setters below; while null, the matching bridge calls
     * (getContacts, camera) are ignored.
     */
    PhoneContactListener phoneContactListener;

    PhotoSelectListener photoSelectListener;
    @JavascriptInterface
    public void camera() {
        if (photoSelectListener != null) {
            photoSelectListener.onSelectPhoto();
        }
    }

    public void setOnSetHtmlTitleListener(OnSetHtmlTitleListener l) {
    }

    public void setOnGetPhoneContactListener(PhoneContactListener l) {
        this.phoneContactListener = l;
    }

    public void setmOnSelectPhotoListener(PhotoSelectListener l) {
        this.photoSelectListener = l;
    }

    public void setOnSetWebTitleListener(OnSetWebTitleListener l) {
    }

    public void setOnShowContextMeanDialogListener(OnShowContextMeanDialogListener l) {
    }

    public void setOnShowHintDialogListener(OnShowHintDialogListener l) {
    }

    public interface OnSetHtmlTitleListener {

    }

    public interface OnSetWebTitleListener {
    }

    public interface OnShowHintDialogListener {
    }

    public interface OnShowContextMeanDialogListener {
    }

    /**
     * Implemented by the host to fetch contacts when the page calls getContacts.
     */
    public interface PhoneContactListener {
        void onGetPhoneContact();
    }

    /**
     * Implemented by the host to start photo selection when the page calls camera.
     */
    public interface PhotoSelectListener {//选择照片
        void onSelectPhoto();
    }
}
