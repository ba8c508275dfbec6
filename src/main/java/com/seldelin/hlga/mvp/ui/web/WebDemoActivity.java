package com.seldelin.hlga.mvp.ui.web;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import tools.ClickGuard;

import butterknife.BindView;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.FinishAct;
import com.seldelin.hlga.mvp.bean.RefreshItem;
import com.seldelin.hlga.mvp.bean.event.AgreeProtocol;
import com.seldelin.hlga.mvp.bean.event.CCbcFinishAct;
import com.seldelin.hlga.mvp.bean.event.LoginIn;
import com.seldelin.hlga.mvp.bean.pay.BackUrlStatus;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.setting.WebPrivacyToastActivity;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.FileUtils;
import com.seldelin.hlga.util.GsonUtils;
import com.seldelin.hlga.util.LogUtil;
import com.seldelin.hlga.util.NetErrorUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.UniMPLauncher;
import com.seldelin.hlga.util.ValidateUtils;
import com.seldelin.hlga.widget.Dialog.CommonDialog;
import com.seldelin.hlga.widget.TitleBarView;
import com.seldelin.hlga.widget.ViewHolder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import event.PayResultEvent;

import app.jsbridge.JsBridge;

public class WebDemoActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;

    @BindView(R.id.pb_browser_progress)
    ProgressBar progressBar;

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.rl_cover)
    RelativeLayout rlCover;
    @BindView(R.id.btn_know)
    Button btnKnow;
    @BindView(R.id.wbContainer)
    FrameLayout container;

    /**
     * 是否在加载页面
     */
    private boolean pageLoading = false;
    /**
     * Read from the time extra, default -1. When no type is given but a cover image is, it becomes
     * the ConfigStore key prefix, e.g. time 1234 gives key 1234_cover.
     */
    private long time;

    /**
     * Payment state from the payResult extra of a request-code 10011 result; starts at -1 and
     * keeps its last value when that result carries no data Intent.
     */
    int payResult = -1;
    private String url;
    private String title;
    private JsBridge jsBridge;
    /**
     * Pending single-Uri callback from the openFileChooser overloads; set when the page asks and
     * cleared once a result or cancel is delivered.
     */
    private ValueCallback<Uri> fileCallback;
    /**
     * Pending callback from onShowFileChooser; setFileResult and cancelFileChooser serve it before
     * fileCallback and null it afterwards, so it receives one value.
     */
    private ValueCallback<Uri[]> filesCallback;
    /**
     * ConfigStore key prefix that decides which first-time screen opens; when the type extra is
     * empty it is replaced by the time value.
     */
    private String type;
    private String coverImg;
    /**
     * Only the value 3333 matters: it makes initData read parentIndex and onDestroy post a
     * RefreshItem carrying it.
     */
    private int whereFrom;
    int parentIndex;
    /**
     * When true, back goes straight to exitApp instead of web history, and onDestroy posts
     * CCbcFinishAct.
     */
    private boolean backFinish;
    /**
     * Location explanation shown while the permission request is open; the request callback
     * dismisses it.
     */
    PopNotification permissionPopup;
    private String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    public WebDemoActivity() {
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView2() {
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Extras are read first because initWebView loads url at once; title also feeds the cover
        // screen below.
        Intent bundle = getIntent();


        whereFrom = bundle.getIntExtra("whereFrom", 0);
        if (whereFrom == 3333) {
            parentIndex = getIntent().getIntExtra("parentIndex", -1);
        }
        backFinish =bundle.getBooleanExtra("backFinish",false);
        title = bundle.getStringExtra("title");
        url = bundle.getStringExtra("url");
        initTitleBar3();
        initWebView();

        //show cover if has cover
        type = bundle.getStringExtra("type");
        coverImg = bundle.getStringExtra("coverImg");
        time = bundle.getLongExtra("time", -1);
        // With a type, the privacy notice opens while ConfigStore has no true flag under type;
        // once that flag is set, a cover shows only if coverImg is given and type_cover is not yet
        // set. Without a type, a cover image alone keys off time, so a missing time extra gives
        // -1_cover.
        if (StringUtils.isNotEmpty(type)) {
            if (!ConfigStore.getInstance().getBoolean(type)) {
                WebPrivacyToastActivity.goWebPrivacyToastActivity(this, type);
            } else if (StringUtils.isNotEmpty(coverImg) && !ConfigStore.getInstance().getBoolean(type + "_cover")) {
                MiddleCoverActivity.goMiddleCoverActivity(this, type, title, coverImg);
            }
        } else {
            if (StringUtils.isNotEmpty(coverImg)) {
                type = String.valueOf(time);
                if (!ConfigStore.getInstance().getBoolean(type + "_cover")) {
                    MiddleCoverActivity.goMiddleCoverActivity(this, type, title, coverImg);
                }
            }
        }
        // Both subscriptions deliver on the main thread and go into the inherited disposables; a
        // declined AgreeProtocol or any FinishAct finishes this screen.
        Disposable disposable1 = RxBus.getDefault().toObservable(AgreeProtocol.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAgreeProtocol);
        disposables.add(disposable1);
        Disposable sendFinish = RxBus.getDefault().toObservable(FinishAct.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFinishAct);
        disposables.add(sendFinish);
    }

    private void initTitleBar3() {
        titleBarView.setOnLeftBtnClickListener(this::onTitleBarLeftClick);
        // The right text only records the click for analytics.
        titleBarView.setOnRightTextClickListener(WebDemoActivity::onTitleBarRightClick);
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript must stay on for JsBridge and for the javascript: URLs this class loads to
        // report results. Mixed content is refused, so an https page loads no http resources.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        jsBridge = new JsBridge(this, webView);
        jsBridge.setmOnSelectPhotoListener(this::onSelectPhoto);
        jsBridge.setOnGetPhoneContactListener(new JsBridge.PhoneContactListener() {
            @Override
            public void onGetPhoneContact() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
        // Placeholder page with centred loading text, shown until the real url replaces it. Each
        // load in this class is first issued to JSHookAop with the same arguments, then to the
        // WebView.
        String content = "<!DOCTYPE html><html><head><style>"
                + "body{background:#fff;display:flex;justify-content:center;align-items:center;height:100vh;}"
                + "</style></head><body><div>加载中...</div></body></html>";
        JSHookAop.loadDataWithBaseURL(webView, null, content, "text/html", "UTF-8", null);
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, final String url) {
                super.onPageFinished(view, url);
                // Ends the loading state set in onPageStarted and hides the progress bar, whatever
                // the outcome.
                pageLoading = false;
                progressBar.setVisibility(View.GONE);
                String title = view.getTitle();

                Log.e("webtitle---->", "onPageFinished:" + title);
                Log.e("url---->", "onPageFinished:" + url);
                // FLAG_SECURE blocks screenshots and screen recording only while the finished URL
                // contains the order path; every other page clears it, so the flag does not carry
                // over.
                if (url != null && url.contains("recharge-card/custom/order")) {
                    // 防录屏
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                } else {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
                // Same network check as onResume: offline, the page is hidden behind rlCover,
                // whose button reloads.
                if (NetErrorUtils.isNetworkConnected()) {
                    view.setVisibility(View.VISIBLE);
                    rlCover.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.GONE);
                    rlCover.setVisibility(View.VISIBLE);
                }
                // The document title replaces the bar text only if it is non-empty and
                // ValidateUtils.isContainUrlOrTeledegit returns false for it; otherwise the bar
                // text is left unchanged.
                if (StringUtils.isNotEmpty(title) && !ValidateUtils.isContainUrlOrTeledegit(title)) {
                    titleBarView.setTitleText(title);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pageLoading = true;
                progressBar.setVisibility(View.VISIBLE);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("web---->", "shouldOverrideUrlLoading=" + url);
                try {
                    if (url.indexOf("tel:") == 0) {
                        String formatUrl = url.replace("/", "");
                        Uri uri = Uri.parse(formatUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        startActivity(intent);
                        return true;
                    }
                    // Each app scheme below gets the same handling and differs only in the prefix.
                    if (url.startsWith("weixin://")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                    if (url.startsWith("androidamap://")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                    if (url.startsWith("bdapp://")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                    if (url.startsWith("qqmap://")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (ActivityNotFoundException e) {
                    // When no app accepts the intent, this toast says the service is not installed
                    // and control falls through to return false, so the WebView loads the URL
                    // itself.
                    ToastUtils.show("你没有安装相关服务");
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时拒绝加载
                handler.cancel();
            }
        });

        WebDemoActivity.FileChooserChromeClient mWebChromeClient = new WebDemoActivity.FileChooserChromeClient();
        webView.setWebChromeClient(mWebChromeClient);
        // Without a url extra nothing else loads and the placeholder stays.
        if (StringUtils.isNotEmpty(url)) {
            JSHookAop.loadUrl(webView, url);
            webView.loadUrl(url);
            LogUtil.debug("web-->" + url);
        }
        btnKnow.setOnClickListener(this::onRefreshClick);
        // LoginIn and PayResultEvent are observed on the main thread, like the subscriptions in
        // initData, because their handlers touch the WebView.
        Disposable disposable = RxBus.getDefault().toObservable(LoginIn.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginIn);

        disposables.add(disposable);
        Disposable disposable3 = RxBus.getDefault().toObservable(PayResultEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPayResult);
        disposables.add(disposable3);
    }


    /**
     * Routes the WebView's location, progress, title and file-input requests to native UI; a file
     * input becomes the photo or video dialog and leaves a pending callback in filesCallback or
     * fileCallback.
     */
    private class FileChooserChromeClient extends WebChromeClient {
        /**
         * The page gets location only once the app holds fine location; if it does not yet, an
         * explanation popup stays up during the system request and the page is answered from its
         * callback. retain is true in every branch, so WebView keeps the answer for that origin.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            //位置服务授权回调
            if (!XXPermissions.isGrantedPermission(WebDemoActivity.this, PermissionLists.getAccessFineLocationPermission())) {
                permissionPopup = PopNotification.show("位置权限使用说明",
                                "根据您的位置信息，为您查询周边商户或在售商品信息。")
                        .noAutoDismiss();
                XXPermissions.with(WebDemoActivity.this)
                        // 申请位置权限
                        .permission(PermissionLists.getAccessFineLocationPermission())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onResult(@NonNull List<IPermission> granted, @NonNull List<IPermission> denied) {
                                // 位置权限回调结果
                                if (permissionPopup != null) permissionPopup.dismiss();
                                if (!denied.isEmpty()) {
                                    XXPermissions.isDoNotAskAgainPermissions(WebDemoActivity.this, denied);
                                    callback.invoke(origin, false, true);
                                } else {
                                    callback.invoke(origin, true, true);
                                }
                            }
                        });
            } else {
                callback.invoke(origin, true, true);
            }


            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The WebView reports 0 to 100, which matches the bar's default maximum.
            progressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String receivedTitle) {
            if (receivedTitle == null) {
                return;
            }
            onReceivedTitle2(receivedTitle);

        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            filesCallback = filePathCallback;
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            String type = acceptTypes != null && acceptTypes.length > 0 ? acceptTypes[0] : "";
            if ("image/*".equals(type)) {
                showPhotoDialog();
            } else if ("video/*".equals(type)) {
                showVideoDialog();
            } else {
                filesCallback = null;
                return false;
            }
            return true;
        }

        /**
         * Single-Uri variants with the same image/video dispatch, answered through fileCallback;
         * other accept types open no dialog.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            fileCallback = uploadMsg;
            if ("image/*".equals(acceptType)) {
                showPhotoDialog();
            } else if ("video/*".equals(acceptType)) {
                showVideoDialog();
            }
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            fileCallback = uploadMsg;
            if ("image/*".equals(acceptType)) {
                showPhotoDialog();
            } else if ("video/*".equals(acceptType)) {
                showVideoDialog();
            }

        }
    }

    /**
     * 重写返回按键事件 不通过Back键关闭应用
     */
    @Override
    public void onBackPressed() {
        // backFinish skips web history. Otherwise history is walked back first, and only at its
        // start does the page's closeWebView script run before exitApp.
        if (backFinish){
            exitApp();
        }else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            JSHookAop.loadUrl(webView, "javascript:closeWebView()");
            webView.loadUrl("javascript:closeWebView()");
            exitApp();
        }
    }

    private void exitApp() {
        // A first press only shows the press-again toast; when ClickGuard.isDoubleClick returns
        // true the task moves to the background instead of finishing, so the activity stays alive.
        if (!ClickGuard.isDoubleClick()) {
            ToastUtils.show(getString(R.string.twice_click_exit));
            return;
        }

        moveTaskToBack(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The clients are detached and child views removed before destroy, so no page callback
        // reaches the finishing activity.
        webView.stopLoading();
        webView.clearHistory();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.removeAllViews();
        webView.destroy();
        // Lets subscribers refresh the entry at parentIndex when this screen was opened with
        // whereFrom 3333.
        if (whereFrom == 3333) {
            RxBus.getDefault().post(new RefreshItem(parentIndex));
        }
        if (backFinish){
            RxBus.getDefault().post(new CCbcFinishAct());
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on every return to the screen, so the page shows again once the network is
        // back, without a reload.
        if (NetErrorUtils.isNetworkConnected()) {
            webView.setVisibility(View.VISIBLE);
            rlCover.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.GONE);
            rlCover.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Same title filter as onPageFinished; the chrome client already drops null titles before
     * calling this.
     */
    public void onReceivedTitle2(String receivedTitle) {
        if (receivedTitle == null) {
            return;
        }
        Log.e("webtitle---->", "onReceivedTitle:" + receivedTitle);
        if (StringUtils.isNotEmpty(receivedTitle) && !ValidateUtils.isContainUrlOrTeledegit(receivedTitle)) {
            titleBarView.setTitleText(receivedTitle);
        }
    }

    @SensorsDataInstrumented
    private void onTitleBarLeftClick(View v) {
        // The back arrow follows the same rules as the hardware back key.
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void onTitleBarRightClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 处理协议事件
     *
     * @param agreeProtocol 协议事件
     */
    private void onAgreeProtocol(AgreeProtocol agreeProtocol) throws Exception {
        // Only an explicit decline finishes the screen; a null event or agree set to true leaves
        // the page open.
        if (agreeProtocol != null && !agreeProtocol.agree)
            finish();
    }

    private void onFinishAct(FinishAct finishAct) throws Exception {
        finish();
    }


    private void onSelectPhoto() {
        showPhotoDialog();
    }


    /**
     * Bottom sheet leading to camera capture, gallery pick or cancel. It is built with
     * setCancelable2(false), and its cancel button is the path that answers the pending file
     * callback with null.
     */
    public void showPhotoDialog() {
        CommonDialog.newInstance()
                .setLayoutRes(R.layout.layout_photo_dialog)
                .setBinder(this::bindPhotoDialog)
                .setCancelable2(false)
                .setDimAmount(0.3f)
                .setAnimStyle(R.style.AnimTranslateBottom)
                .showAtBottom(getSupportFragmentManager());

    }

    /**
     * Like showPhotoDialog with the video layout; its weixin_tv button also runs the photo camera
     * path, so that result returns as code 10000 with a .jpg path.
     */
    public void showVideoDialog() {
        CommonDialog.newInstance()
                .setLayoutRes(R.layout.layout_photo_video_dialog)
                .setBinder(this::bindVideoDialog)
                .setCancelable2(false)
                .setDimAmount(0.3f)
                .setAnimStyle(R.style.AnimTranslateBottom)
                .showAtBottom(getSupportFragmentManager());

    }

    private void bindPhotoDialog(ViewHolder holder, final Dialog dialog) {
        // weixin_tv starts camera capture, qq_tv the image picker, and cancel_tv cancels the
        // pending upload.
        holder.setClickListener(R.id.weixin_tv, v -> onWeixinPhotoClick(dialog, v));
        holder.setClickListener(R.id.qq_tv, v -> onQqPhotoClick(dialog, v));
        holder.setClickListener(R.id.cancel_tv, v -> onCancelPhotoClick(dialog, v));
    }

    private void bindVideoDialog(ViewHolder holder, final Dialog dialog) {
        holder.setClickListener(R.id.weixin_tv, v -> onWeixinVideoClick(dialog, v));
        holder.setClickListener(R.id.qq_tv, v -> onQqVideoClick(dialog, v));
        holder.setClickListener(R.id.cancel_tv, v -> onCancelVideoClick(dialog, v));
    }

    @SensorsDataInstrumented
    private void onWeixinPhotoClick(Dialog dialog, View v) {
        // The permission request is posted to the UI thread and the dialog then closes; the
        // pending file callback stays set until onActivityResult answers it.
        requestCameraPermissionOnUiThread();
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onWeixinVideoClick(Dialog dialog, View v) {
        requestCameraPermissionOnUiThread();
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Written by CameraCaptureCallback just before the camera starts; read back when request code
     * 10000 returns RESULT_OK.
     */
    String photoPath;

    private void requestCameraPermissionOnUiThread() {
        runOnUiThread(this::requestCameraPermission);
    }

    /**
     * CameraCaptureCallback starts the camera only when nothing was denied.
     */
    private void requestCameraPermission() {
        XXPermissions.with(this)
                // 申请相机权限
                .permission(PermissionLists.getCameraPermission())
                .request(new CameraCaptureCallback(this));
    }

    @SensorsDataInstrumented
    private void onCancelPhotoClick(Dialog dialog, View v) {
        dialog.dismiss();
        // The dialog closes first, then the page is answered with null so its file input is
        // released.
        cancelFileChooser();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCancelVideoClick(Dialog dialog, View v) {
        dialog.dismiss();
        cancelFileChooser();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onQqPhotoClick(Dialog dialog, View v) {
        requestImagePermissionOnUiThread();
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void requestImagePermissionOnUiThread() {
        runOnUiThread(this::requestImagePermission);
    }

    /**
     * ImagePickCallback opens the picker with request code 10001 once the media-images permission
     * is granted.
     */
    private void requestImagePermission() {
        XXPermissions.with(this)
                // 申请存储权限
                .permission(PermissionLists.getReadMediaImagesPermission())
                .request(new ImagePickCallback(this));
    }

    @SensorsDataInstrumented
    private void onQqVideoClick(Dialog dialog, View v) {
        pickVideoOnUiThread();
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void pickVideoOnUiThread() {
        runOnUiThread(this::requestVideoPermission);
    }

    /**
     * VideoPickCallback opens the picker with request code 10002 once the media-video permission
     * is granted.
     */
    private void requestVideoPermission() {
        XXPermissions.with(this)
                // 申请存储权限
                .permission(PermissionLists.getReadMediaVideoPermission())
                .request(new VideoPickCallback(this));
    }

    private void setFileResult(String path) {
        // Prefixes file: to the raw path, so /sdcard/Pictures/1234.jpg gives
        // file:/sdcard/Pictures/1234.jpg. The array callback wins over the single one, and the
        // callback that is answered is nulled so it gets one value.
        Uri uri = Uri.parse("file:" + path);
        Uri[] uris = new Uri[]{uri};
        if (filesCallback != null) {
            filesCallback.onReceiveValue(uris);
            filesCallback = null;
        } else if (fileCallback != null) {
            fileCallback.onReceiveValue(uri);
            fileCallback = null;
        }
    }

    private void cancelFileChooser() {
        ToastUtils.show("取消上传");
        // Null is the WebView cancel value for a file chooser; only one of the two callbacks is
        // answered, the array form first.
        if (filesCallback != null) {
            filesCallback.onReceiveValue(null);
            filesCallback = null;
        } else if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }
    }

    @SensorsDataInstrumented
    private void onRefreshClick(View v) {
        // After the reload, onPageFinished runs the network check again and drops the cover if
        // online.
        webView.reload();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 登录回调
     *
     * @param loginIn 登录成功事件
     */
    private void onLoginIn(LoginIn loginIn) throws Exception {
        // The page's appLoginCallback runs before the current page reloads.
        hideLoading();
        JSHookAop.loadUrl(webView, "javascript:appLoginCallback()");
        webView.loadUrl("javascript:appLoginCallback()");
        webView.reload();
    }

    private void onPayResult(PayResultEvent payResultEvent) throws Exception {
        // Three ways back to the page, tried in order. A uniAppUrl gets &state= appended (state 1
        // gives uniAppUrl&state=1), goes to UniMPLauncher.openUniMP2, and the WebView steps back
        // once. Otherwise a backUrl is sent with the state as a BackUrlStatus JSON object to
        // getPayResult. Otherwise the bare state is passed, e.g. javascript:getPayResult(1).
        if (jsBridge != null && StringUtils.isNotEmpty(jsBridge.uniAppUrl)) {
            String url = jsBridge.uniAppUrl+"&state=" + payResultEvent.state;
            UniMPLauncher.openUniMP2(App.getAppContext(), url);
            if (webView.canGoBack()) {
                webView.goBack();
            }
        } else if (jsBridge != null && StringUtils.isNotEmpty(jsBridge.backUrl)) {
            BackUrlStatus backUrlStatus=new BackUrlStatus();
            backUrlStatus.setState(payResultEvent.state);
            backUrlStatus.setBackUrl(jsBridge.backUrl);
            String json = GsonUtils.toJson(backUrlStatus);
            String url = "javascript:getPayResult(" + json + ")";
            JSHookAop.loadUrl(webView, url);
            webView.loadUrl(url);
        } else {
            String url = "javascript:getPayResult(" + payResultEvent.state + ")";
            JSHookAop.loadUrl(webView, url);
            webView.loadUrl(url);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Mirrors onPayResult, but the state comes from the payResult extra, and a launch failure
        // is caught and only printed.
        if (requestCode == 10011) {
            if (data != null) {
                payResult = data.getIntExtra("payResult", -1);
            }
            if (jsBridge != null && StringUtils.isNotEmpty(jsBridge.uniAppUrl)) {
                try {
                    String url = jsBridge.uniAppUrl+"&state=" + payResult;
                    UniMPLauncher.openUniMP2(App.getAppContext(), url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            } else if (jsBridge != null && StringUtils.isNotEmpty(jsBridge.backUrl)) {
                BackUrlStatus backUrlStatus=new BackUrlStatus();
                backUrlStatus.setState(payResult);
                backUrlStatus.setBackUrl(jsBridge.backUrl);
                String json = GsonUtils.toJson(backUrlStatus);
                String url = "javascript:getPayResult(" + json + ")";
                JSHookAop.loadUrl(webView, url);
                webView.loadUrl(url);
            } else {
                String url = "javascript:getPayResult(" + payResult + ")";
                JSHookAop.loadUrl(webView, url);
                webView.loadUrl(url);
            }
        } else if (resultCode == RESULT_OK && requestCode == 10001) { //文件
            if (data == null) {
                return;
            }
            // FileUtils.getPathFromUri turns the picked content Uri into a file path, which
            // setFileResult wraps back into a file: Uri.
            String path = FileUtils.getPathFromUri(data.getData());
            setFileResult(path);
        } else if (resultCode == RESULT_OK && requestCode == 10000) {
            // The camera returns no data, so the path chosen before launch is used.
            setFileResult(photoPath);
        } else if (resultCode == RESULT_OK && requestCode == 10002) {
            String path = FileUtils.getPathFromUri(data.getData());
            setFileResult(path);
        } else if (resultCode == RESULT_CANCELED) {
            // This branch is checked before the 156 one, so a cancelled result for any code except
            // 10011, a contact pick included, ends in cancelFileChooser.
            cancelFileChooser();
        } else if (requestCode == 156) {
            // Contact pick: read the chosen contact's _ID, then query its phone rows by
            // CONTACT_ID. Several rows go to a chooser dialog that takes over the cursor; one row
            // goes straight to contactsTelBack; no rows shows a not-found toast.
            if (data == null) {
                return;
            }
            ContentResolver contentResolver = getContentResolver();
            Uri contactData = data.getData();
            Cursor cursor = contentResolver.query(contactData, null, null, null, null);
            if (cursor == null) {
                return;
            }
            try {
                // Any exception in the lookup ends in the catch, which asks the user to confirm
                // contacts access; the contact cursor is closed in every case.
                cursor.moveToFirst();
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                Cursor phone = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                        null,
                        null
                );
                if (phone != null) {
                    // Set once the dialog owns the phone cursor, so the finally below leaves it
                    // open for the list; the dialog closes it on dismiss.
                    boolean keepOpen = false;
                    try {
                        Log.w("XMM", "phone size=" + phone.getCount());
                        if (phone.getCount() > 1) {
                            showContactsDialog(phone);
                            keepOpen = true;
                        } else if (phone.getCount() == 1) {
                            // A cursor starts before its first row, so one moveToNext reaches the
                            // single row; an empty normalized number sends nothing.
                            while (phone.moveToNext()) {
                                // 取出电话号码
                                String phoneNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                String normalizePhone = normalizePhone(phoneNumber);
                                if(normalizePhone.isEmpty()){
                                    continue;
                                }
                                Log.w("XMM", "loadUrl()==javascript:mhx.mobilePhoneNoBack(" + normalizePhone + ")");
                                String url = "javascript:contactsTelBack(" + normalizePhone + ")";
                                JSHookAop.loadUrl(webView, url);
                                webView.loadUrl(url);
                            }
                        } else {
                            ToastUtils.show("通讯录号码不存在");
                        }
                    } finally {
                        if (!keepOpen) {
                            phone.close();
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show("请确认有访问通讯录的权限");
            } finally {
                cursor.close();
            }

        }
    }

    /**
     * 以防万一切号码为非+86 手机号 去除+86（1后面11位是手机号码）
     */
    private String normalizePhone(String phone) {

        // Null gives an empty string, which the single-row path skips.
        if (phone == null) {
            return "";
        }

        // Removes every non-digit and keeps the last 11 digits: +86 138-0013-8000 becomes
        // 8613800138000, then 13800138000. Shorter numbers pass through unchanged, so 010-1234
        // gives 0101234.
        String p = phone.trim()
                .replace(" ", "")
                .replace("-", "")
                .replace("+", "")
                .replaceAll("[^0-9]", "");

        if (p.length() > 11) {
            p = p.substring(p.length() - 11);
        }
        return p;
    }

    private void showContactsDialog(Cursor phone) {
        // Lists the NUMBER column of each phone row; which is the tapped row's position, so
        // moveToPosition(which) reads that number for contactsTelBack. The dialog owns the cursor
        // and closes it on dismiss.
        AlertDialog dialog = new AlertDialog.Builder(WebDemoActivity.this)
                .setCursor(phone, new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (phone.moveToPosition(which)) {
                            String phoneNumber = normalizePhone(phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                            Log.w("XMM", "loadUrl()==javascript:mhx.mobilePhoneNoBack(" + phoneNumber + ")");
                            String url = "javascript:contactsTelBack(" + phoneNumber + ")";
                            JSHookAop.loadUrl(webView, url);
                            webView.loadUrl(url);
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }, ContactsContract.CommonDataKinds.Phone.NUMBER)
                .setOnDismissListener(d -> phone.close())
                .setTitle("选择联系人")
                .create();
        dialog.show();
    }

}
