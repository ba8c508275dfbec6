/*
 * Bridges a WebView page and the native app: the @JavascriptInterface methods are called from page
 * script and either answer directly (login state, phone, user id, token, stored location), start
 * activities, or pass the call to a listener that the hosting screen sets. Results that come
 * later, such as location fixes and network responses, go back to the page by loading javascript:
 * URLs that call named page functions. goBack, appReady and the location callback post their
 * WebView work to the view's thread, because bridge methods run on a background thread.
 */
package com.seldelin.hlga.common.hybrid;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import com.seldelin.hlga.App;
import com.seldelin.hlga.net.callback.ApiCallback;
import app.network.CallbackSubscriber;
import app.network.ResultFilter;
import app.network.RxSchedulers;
import app.net.RequestBuilder2;
import com.seldelin.hlga.util.GsonUtils;
import app.net.ApiClient;
import com.seldelin.hlga.mvp.bean.LocationPoint;
import com.seldelin.hlga.mvp.bean.ParamForWebView;
import com.seldelin.hlga.mvp.bean.ShareContent;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.bean.js.TokenPhone;
import com.seldelin.hlga.mvp.bean.pay.HeXinPayOrder;
import com.seldelin.hlga.mvp.ui.activity.WebActivity;
import com.seldelin.hlga.mvp.ui.activity.pay.OrderPayActivity;
import com.seldelin.hlga.mvp.ui.activity.user.LoginActivity;
import com.seldelin.hlga.mvp.ui.fragment.IdentifyAlertFragment;
import com.seldelin.hlga.util.UserManager;
import com.seldelin.hlga.util.PreferenceUtil;
import com.seldelin.hlga.util.ToastUtil;
import com.seldelin.hlga.util.ActivityUtil;
import com.seldelin.hlga.util.LocationHelper;
import com.seldelin.hlga.util.LoginStateUtil;
import com.seldelin.hlga.util.CustomServiceManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AndroidForJs implements LocationHelper.LocationCallback{

    /**
     * Host activity, used to start activities and to close the screen in goBack and finish.
     */
    private Activity mContext;

    /**
     * WebView this bridge serves; every javascript: callback is loaded into it.
     */
    private WebView mWebView;

    public AndroidForJs(Activity activity, WebView webView) {
        mContext = activity;
        mWebView = webView;
        // The CustomServiceManager singleton is obtained at construction, before any page call can
        // reach startCustomService.
        CustomServiceManager.getInstance();
    }

    /**
     * Photo selection is left to the host listener; nothing is returned to the page here.
     */
    @JavascriptInterface
    public void camera() {
        if (mOnSelectPhotoListener != null) {
            mOnSelectPhotoListener.selectPhotoPath();
        }
    }

    @JavascriptInterface
    public String getChannel() {
        // Same fixed channel value on every call, whatever the user.
        return "8";
    }

    @JavascriptInterface
    public void goWebPage(String url){
        // The url goes to WebActivity unchecked, unlike openView, which skips empty urls.
        ActivityUtil.startActivity(mContext, WebActivity.class,url);
    }


    /**
     * Returns nothing; the url is handed to the host's openUrl, the same listener that
     * showRightItem uses.
     */
    @JavascriptInterface
    public void getRuleURL(String url){
        if (onShowHintDialogListener != null){
            onShowHintDialogListener.openUrl(url);
        }

    }

    @JavascriptInterface
    public void showRightItem(String text) {
        if (onShowHintDialogListener != null) {
            onShowHintDialogListener.showHintDialog(text);
        }
    }

    /**
     * Not exposed to script; native code calls it to push image data to the page's img_data. The
     * data is placed between single quotes as is, so it must contain no quote or backslash.
     * loadUrl is called directly, so callers must be on the WebView's thread.
     */
    public void

    getPicCallback(String data) {
        Log.e("base64", data);
        mWebView.loadUrl("javascript:img_data('" + data + "')");
    }



    /**
     * 拉起登录页
     */
    @JavascriptInterface
    public void login() {
        Log.e("logininggggg", "success");
        // Started without requesting a result, so no login outcome comes back through this bridge.
        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);


    }


    /**
     * 是否已经登录
     */
    @JavascriptInterface
    public boolean isLogin() {
        return LoginStateUtil.isLogin();
    }

    /**
     * 获取电话
     */
    @JavascriptInterface
    public String getPhone() {
        return UserManager.getPhone();
    }

    /**
     * 获取UserId
     */
    @JavascriptInterface
    public int getUserId() {
        return UserManager.getUserId();
    }

    @JavascriptInterface
    public void goToAuthenticate(){

    }

    /**
     * 开启页面
     */
    @JavascriptInterface
    public void openView(String json) {

        Gson gson = new Gson();
        // Gson returns null for null or empty input, and a null result or an empty url opens
        // nothing; malformed JSON throws JsonSyntaxException out of this call.
        ParamForWebView paramForWebView = gson.fromJson(json, ParamForWebView.class);
        if (paramForWebView != null) {
            String url = paramForWebView.getUrl();
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("url", url);
                mContext.startActivity(intent);
            }
        }
    }

    @JavascriptInterface
    public void goBack() {
        // canGoBack and goBack must run on the WebView's thread, not the bridge thread, hence the
        // post.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // Page history is unwound first; the activity closes only once there is nothing
                // left to go back to.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    mContext.finish();
                }
            }
        });

    }

    @JavascriptInterface
    public void finish() {
        // Closes the host activity at once, without looking at WebView history as goBack does.
        mContext.finish();
    }

    /**
     * 获取登陆token、phone
     */
    @JavascriptInterface
    public String getUserToken(){
        Gson gson = new Gson();
        TokenPhone tokenPhone = new TokenPhone();
        tokenPhone.setPhone(UserManager.getPhone());
        tokenPhone.setToken(UserManager.getToken());
        // Gson leaves out null fields by default, so a missing phone or token is absent from the
        // JSON.
        return gson.toJson(tokenPhone);
    }


    /**
     * Not exposed to script; the page reaches it through gainIntegral, and native code may call it
     * directly.
     */
    public void getPoints(){
        if (getPointsListener != null){
            getPointsListener.getPoints();
        }
    }

    @JavascriptInterface
    public void gainIntegral(){
        this.getPoints();

    }


    @JavascriptInterface
    public String getPosition(){
        Gson gson = new Gson();
        // Serializes the point stored in App at call time without starting a new fix; a null point
        // becomes the string "null".
        return gson.toJson(App.locationPoint);
    }


    @JavascriptInterface
    public void getMobilePhoneNo(){
        if (onGetPhoneContactListener != null){
            onGetPhoneContactListener.getContacts();
        }
    }

    @JavascriptInterface
    public void setHtmlTitle(String title){
        if (onSetHtmlTitleListener != null){
            onSetHtmlTitleListener.setTitle(title);
        }
    }

    @JavascriptInterface
    public void appReady(){
        // Dispatches a bubbling, cancelable appReady CustomEvent with detail 0 on the page's
        // document, so page code can listen for it.
        String function = "document.dispatchEvent(new CustomEvent('appReady', {detail: 0,bubbles: true,cancelable: true}))";
        final String finalFunction = "javascript:" + function;
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(finalFunction);
            }
        });
    }

    /**
     * The parameters arrive longitude first, but the page gets latitude first: longitude 104.07
     * with latitude 30.66 gives positionCallback('30.66', '104.07').
     */
    private void callBackLocation(final boolean success, final String longitude, final String latitude) {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                String function;
                if (success) {
                    function = "javascript:positionCallback('" + latitude + "', '" + longitude + "')";
                } else {
                    // 定位失败时回传默认坐标
                    function = "javascript:positionCallback('" + "30.663456" + "', '" + "104.072227" + "')";
                }
                Log.d("", "------->> function = " + function);
                mWebView.loadUrl(function);
            }
        });
    }

    @Override
    public void onSuccess(LocationPoint point) {
        // Coordinates become strings through concatenation, which uses Java's default number
        // formatting.
        callBackLocation(true, point.longitude + "", point.latitude + "");
    }

    @Override
    public void onFailed() {
        // The empty strings are never used, because the failure branch sends the fixed fallback
        // coordinates.
        callBackLocation(false, "", "");
    }

    /**
     * Listeners start null, and the bridge methods that use them do nothing until the host sets
     * them.
     */
    OnSelectPhotoListener mOnSelectPhotoListener;
    OnShowHintDialogListener onShowHintDialogListener;
    OnGetPhoneContactListener onGetPhoneContactListener;
    OnSetHtmlTitleListener onSetHtmlTitleListener;


    GetPointsListener getPointsListener;

    public void setGetPointsListener(GetPointsListener getPointsListener) {
        this.getPointsListener = getPointsListener;
    }

    public GetPointsListener getGetPointsListener() {
        return getPointsListener;
    }

    public void setOnSetHtmlTitleListener(OnSetHtmlTitleListener onSetHtmlTitleListener) {
        this.onSetHtmlTitleListener = onSetHtmlTitleListener;
    }

    public interface OnSelectPhotoListener {
        public void selectPhotoPath();
    }

    public void setmOnSelectPhotoListener(OnSelectPhotoListener mOnSelectPhotoListener) {
        this.mOnSelectPhotoListener = mOnSelectPhotoListener;
    }

    public void setOnGetPhoneContactListener( OnGetPhoneContactListener onGetPhoneContactListener) {
        this.onGetPhoneContactListener = onGetPhoneContactListener;
    }

    public void setOnShowHintDialogListener(OnShowHintDialogListener onShowHintDialogListener) {
        this.onShowHintDialogListener = onShowHintDialogListener;
    }

    /**
     * showHintDialog gets the text from showRightItem, and openUrl gets the url from getRuleURL.
     */
    public interface OnShowHintDialogListener {
        public void showHintDialog(String companyID);
        public void openUrl(String url);

    }

    public OnShowHintDialogListener getOnShowHintDialogListener() {
        return onShowHintDialogListener;
    }

    public interface OnGetPhoneContactListener {
        public void getContacts();
    }

    public interface GetPointsListener {
        public void getPoints();
    }

    public interface OnSetHtmlTitleListener{
        void setTitle(String title);
    }


    /**
     * 按渠道ID获取用户信息，结果回传给页面
     */
    @JavascriptInterface
    public void getUserByChannelId(String channelId){
        Map<String,Object> param = new HashMap<>();
        // Integer.parseInt throws NumberFormatException for a null or non-numeric channelId, so no
        // request is sent.
        param.put("channelId", Integer.parseInt(channelId));
        String requestBodyJson = RequestBuilder2.buildRequestMap(153, param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestBodyJson);
        ApiClient.getInstance().getApiService().getUserByChannelId(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackSubscriber<>(new ApiCallback<BaseBean<String>>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void onError(String msg) {
                        // Errors are only toasted; the page's getUserCallBack is not called.
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onSuccess(BaseBean<String> response) {
                        // The whole BaseBean is inserted unquoted, so the page receives an object
                        // literal, not a string.
                        mWebView.loadUrl("javascript:getUserCallBack(" + new Gson().toJson(response) + ")");
                    }
                }));
    }


    ShowShareIconCallback showShareIconCallback;

    public void setShowShareIconCallback(ShowShareIconCallback showShareIconCallback){
        this.showShareIconCallback = showShareIconCallback;
    }

    public interface ShowShareIconCallback{
        public void show(ShareContent shareContent);
    }

    @JavascriptInterface
    public void showShare(String shareData){
        // Parsing happens before the listener check; the parsed content is then handed to the host
        // to show a share entry.
        ShareContent shareContent = GsonUtils.fromJson(shareData, ShareContent.class);
        if (showShareIconCallback != null){
            showShareIconCallback.show(shareContent);
        }
    }

    @JavascriptInterface
    public void startCustomService(String token){
        CustomServiceManager.getInstance().startService(mContext,token);
    }


    @JavascriptInterface
    public void startPay(final String orderData){

        Map<String, Object> map = new HashMap<>();
        String requestBodyJson = RequestBuilder2.buildRequestMap(105, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestBodyJson.toString());
        // Before paying, the current user is fetched with an empty parameter map, so the item
        // amounts can be checked.
        ApiClient.getInstance().getApiService().getUserInfo(body)
                .map(new ResultFilter<>())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackSubscriber<>(new ApiCallback<User>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.show(msg);
                    }
                    @Override
                    public void onSuccess(User response) {
                        // Sums getAmountX over all items into an int: items of 60000 and 50000
                        // give 110000, and no items give 0.
                        int allLimit = 0;
                        for (User.ItemsBean item : response.getItems()) {
                            allLimit += item.getAmountX();
                        }
                        // The verification flag comes from local preferences, not from the user
                        // just fetched.
                        boolean identifyed = PreferenceUtil.getInstance().getBoolean("verify");

                        // 累计额度超过100000且未实名认证时，先提示认证
                        if (allLimit>100000&&!identifyed){
                            // The cast requires the host to be a FragmentActivity. At 110000
                            // unverified, the dialog shows and payment stops; at exactly 100000
                            // payment proceeds, since the test is strictly greater.
                            IdentifyAlertFragment.newInstance().show(((FragmentActivity)mContext).getSupportFragmentManager(), "");
                        }else {
                            Gson gson = new Gson();
                            // orderData is parsed only on this branch; HeXinPayOrder must be
                            // Parcelable or Serializable for putExtra to accept it.
                            HeXinPayOrder orderToPay = gson.fromJson(orderData,HeXinPayOrder.class);
                            Intent intent = new Intent(mContext, OrderPayActivity.class);
                            intent.putExtra("orderToPay",orderToPay);
                            intent.putExtra("whereFrom",2001);
                            // The host's onActivityResult must check request code 10011 to get the
                            // payment outcome.
                            mContext.startActivityForResult(intent,10011);
                        }
                    }
                }));


    }
}
