/*
 * Hosts a WebView that loads the page named by the launching Intent, exposes a JavaScript bridge
 * as "app", and returns native results to the page by loading javascript: URLs. initData reads the
 * extras, wires the title bar and WebView, may open a consent or cover screen on top, and
 * subscribes to agreement, finish, login and payment events. An upload runs from the chrome
 * client's chooser callback into a bottom dialog, then to a permission callback class that
 * launches a picker or the camera, and onActivityResult hands the path back through the stored
 * upload callback. Pay results and contact picks likewise end in calls to page functions.
 */
package com.seldelin.hlga.mvp.ui.web;

import android.annotation.SuppressLint;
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
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import app.jsbridge.JsBridge;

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
import com.seldelin.hlga.util.EventBus;
import com.seldelin.hlga.util.FileUtils;
import com.seldelin.hlga.util.GsonUtils;
import com.seldelin.hlga.util.LogUtils;
import com.seldelin.hlga.util.TextCheckUtils;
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

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.json.JSONObject;

import event.PayResultEvent;

public class WebActivity extends BaseActivity {

    /**
     * Only the value 3333 is acted on: it makes initData read parentIndex and makes onDestroy post
     * RefreshItem with it.
     */
    private int whereFrom;
    /**
     * When true, back closes the screen at once without walking web history, and onDestroy posts
     * CCbcFinishAct.
     */
    private boolean backFinish;
    int parentIndex;

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.wbContainer)
    FrameLayout container;
    @BindView(R.id.pb_browser_progress)
    ProgressBar progressBar;
    @BindView(R.id.title_bar)
    TitleBarView titleBarView;

    /**
     * Pending upload answers: onShowFileChooser fills the array form, the openFileChooser methods
     * the single form. onFileChosen and cancelUpload answer the array one if it is set, else the
     * single one, and clear it so each request is answered once.
     */
    private ValueCallback<Uri> uploadCallback;
    private ValueCallback<Uri[]> uploadCallbackArray;

    private JsBridge jsBridge;

    private String url;

    private String title;

    /**
     * True from onPageStarted until onPageFinished.
     */
    private boolean loading = false;

    /**
     * Result from the code 10011 activity result; it keeps its earlier value, starting at -1, when
     * that result brings no Intent.
     */
    int payResult = -1;


    /**
     * Written by TakePhotoPermissionCallback just before the camera starts; read when code 10000
     * comes back OK.
     */
    String photoPath;

    /**
     * Routing inputs for initData; type can be replaced by the time extra as text, to serve as a
     * config key prefix.
     */
    private String type;
    private long time;
    private String coverImg;

    private String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    /**
     * No presenter; this screen works directly on its views and on bus events.
     */
    @Override
    @Nullable
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        whereFrom = intent.getIntExtra("whereFrom", 0);
        if (whereFrom == 3333) {
            parentIndex = getIntent().getIntExtra("parentIndex", -1);
        }
        backFinish = intent.getBooleanExtra("backFinish", false);
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");

        // The title bar and WebView are set up before the routing below, so the page starts
        // loading even when a consent or cover screen opens over it.
        initTitleBar2();

        initWebView();

        type = intent.getStringExtra("type");
        coverImg = intent.getStringExtra("coverImg");
        time = intent.getLongExtra("time", -1l);


        // For a type listed in appNames, a false stored flag under that type opens the consent
        // screen; with the flag true and a cover image given, the cover screen opens while
        // "<type>_cover" reads false.
        if (TextCheckUtils.isNotEmpty(type) && WebPrivacyToastActivity.appNames.containsKey(type)) {
            Boolean agree = ConfigStore.getInstance().getBoolean(type);
            if (!agree) {
                WebPrivacyToastActivity.goWebPrivacyToastActivity(this, type);
            } else if (TextCheckUtils.isNotEmpty(coverImg)) {
                Boolean coverStoreIndex = ConfigStore.getInstance().getBoolean(type + "_cover");
                if (!coverStoreIndex) {
                    MiddleCoverActivity.goMiddleCoverActivity(this, type, title, coverImg);
                }
            }
        } else if (TextCheckUtils.isNotEmpty(coverImg)) {
            // Without a known type, the time extra keys the cover flag instead: time 42 gives the
            // key "42_cover", and a missing extra gives "-1_cover".
            type = String.valueOf(time);
            Boolean coverStoreIndex = ConfigStore.getInstance().getBoolean(type + "_cover");
            if (!coverStoreIndex) {
                MiddleCoverActivity.goMiddleCoverActivity(WebActivity.this, type, title, coverImg);
            }
        }

        // An AgreeProtocol event with agree false closes this screen, so declining consent ends
        // the page; any FinishAct event closes it as well.
        disposables.add(EventBus.getDefault()
                .toObservable(AgreeProtocol.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAgreeProtocol));


        disposables.add(EventBus.getDefault()
                .toObservable(FinishAct.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFinishAct));
    }

    /**
     * @description: 取消上传
     * @return: void
     */
    private void cancelUpload() {
        ToastUtils.show("取消上传");
        // WebView expects a chooser callback to be answered even on cancel, with null, before it
        // opens another chooser.
        if (uploadCallbackArray != null) {
            uploadCallbackArray.onReceiveValue(null);
            uploadCallbackArray = null;
        } else {
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
                uploadCallback = null;
            }
        }
    }

    /**
     * Moves the request onto the UI thread; the picker is only started by
     * PickVideoPermissionCallback after a full grant.
     */
    private void postVideoPermission() {
        runOnUiThread(this::requestVideoPermission);
    }

    private void requestVideoPermission() {
        XXPermissions.with(this)
                .permission(PermissionLists.getReadMediaVideoPermission())
                .request(new PickVideoPermissionCallback(this));
    }

    /**
     * The left button acts like system back, while the right text only records the click.
     */
    private void initTitleBar2() {
        titleBarView.setOnLeftBtnClickListener(this::onLeftClick);
        titleBarView.setOnRightTextClickListener(WebActivity::onRightTextClick);
    }

    /**
     * Enables scripts, zoom, DOM and database storage and geolocation, forbids http content inside
     * https pages, then installs the bridge, the clients and the first URL.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//设置js功能生效
        settings.setSupportZoom(true);//设置可以支持缩放
        settings.setUseWideViewPort(true);//扩大比例的缩放
        settings.setLoadWithOverviewMode(true);//自适应屏幕
        settings.setDomStorageEnabled(true);//dom数据模式
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);// 启用地理定位

        //https页面不加载http内容
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // The suffix is appended to the stock user agent rather than replacing it, so the default
        // string stays in front of "/st-zyygflh".
        String u = settings.getUserAgentString();
        settings.setUserAgentString(u + "/st-zyygflh");

        // The bridge becomes window.app for page scripts; it is created before the first load so
        // the page can reach it as soon as it runs.
        jsBridge = new JsBridge(this, webView);
        webView.addJavascriptInterface(jsBridge, "app");

        // A photo request from the bridge opens the same picture dialog as an image file input;
        // the contact listener only posts an empty task.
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

        // A blank page with a centred loading text fills the view until the real URL loaded
        // further down replaces it.
        JSHookAop.loadDataWithBaseURL(webView, null, "<!DOCTYPE html><html><head><style>body{background:#fff;display:flex;justify-content:center;align-items:center;height:100vh;}</style></head><body><div>加载中...</div></body></html>", "text/html", "UTF-8", null);
        webView.loadDataWithBaseURL(null, "<!DOCTYPE html><html><head><style>body{background:#fff;display:flex;justify-content:center;align-items:center;height:100vh;}</style></head><body><div>加载中...</div></body></html>", "text/html", "UTF-8", null);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loading = false;
                progressBar.setVisibility(View.GONE);
                Log.e("webtitle---->", "onPageFinished:" + view.getTitle());
                Log.e("url---->", "onPageFinished:" + url);

                // FLAG_SECURE blocks screenshots and screen recording only while a page whose URL
                // contains "recharge-card/custom/order" is shown; any other finished page clears
                // it again.
                if (url != null && url.contains("recharge-card/custom/order")) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                            WindowManager.LayoutParams.FLAG_SECURE);
                } else {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loading = true;
                progressBar.setVisibility(View.VISIBLE);

            }

            // Any certificate error cancels that load instead of proceeding.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            }

            // Returning true stops the WebView from loading the URL itself and hands it to an
            // outside app; returning false lets the WebView load it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("web---->", "shouldOverrideUrlLoading=" + url);
                try {
                    if (url.indexOf("tel:") == 0) {
                        Uri uri = Uri.parse(url.replace("/", ""));
                        Intent it = new Intent(Intent.ACTION_VIEW);
                        it.setData(uri);
                        startActivity(it);
                        return true;
                    } else if (url.startsWith("weixin://")) {
                        Intent browserIntent = new Intent();
                        browserIntent.setAction(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse(url));
                        startActivity(browserIntent);
                        return true;
                    } else if (url.startsWith("androidamap://")) {
                        Intent browserIntent = new Intent();
                        browserIntent.setAction(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse(url));
                        startActivity(browserIntent);
                        return true;
                    } else if (url.startsWith("bdapp://")) {
                        Intent browserIntent = new Intent();
                        browserIntent.setAction(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse(url));
                        startActivity(browserIntent);
                        return true;
                    } else if (url.startsWith("qqmap://")) {
                        Intent browserIntent = new Intent();
                        browserIntent.setAction(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse(url));
                        startActivity(browserIntent);
                        return true;
                    }
                } catch (ActivityNotFoundException e) {
                    // No app handles the scheme: a toast is shown and the method falls through to
                    // false, giving the URL back to the WebView.
                    ToastUtils.show("你没有安装相关服务");
                    e.printStackTrace();
                }
                return false;
            }

        });

        FileChooserChromeClient chromeClient = new FileChooserChromeClient();
        webView.setWebChromeClient(chromeClient);
        // Only a non-empty url extra is loaded; otherwise the loading placeholder stays on screen.
        if (TextCheckUtils.isNotEmpty(url)) {
            JSHookAop.loadUrl(webView, url);
            webView.loadUrl(url);
            LogUtils.log("web-->" + url);
        }

        // Login reloads the page after calling appLoginCallback, and pay events run the same
        // dispatch as the code 10011 result.
        disposables.add(EventBus.getDefault()
                .toObservable(LoginIn.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginIn)
        );
        disposables.add(EventBus.getDefault()
                .toObservable(PayResultEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPayResult)
        );
    }

    /**
     * Explanation banner kept while the location permission request is up; it is dismissed when
     * that request answers or when the WebView hides its geolocation prompt.
     */
    PopNotification locationPrompt;

    /**
     * Feeds page progress and title into the native views, answers page geolocation requests
     * through the runtime permission, and starts the upload dialogs.
     */
    private class FileChooserChromeClient extends WebChromeClient {

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
            if (locationPrompt != null) {
                locationPrompt.dismiss();
            }
        }

        /**
         * With fine location already granted the page gets an immediate yes; otherwise the banner
         * is shown, the permission is requested, and the page is answered from the result.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // 定位权限请求的弹窗
            if (!XXPermissions.isGrantedPermission(WebActivity.this, PermissionLists.getAccessFineLocationPermission())) {
                locationPrompt = PopNotification.show("位置权限使用说明", "根据您的位置信息，为您查询周边商户或在售商品信息。").noAutoDismiss();
                XXPermissions.with(WebActivity.this)
                        .permission(PermissionLists.getAccessFineLocationPermission())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onResult(@NonNull List<IPermission> granted, @NonNull List<IPermission> denied) {
                                if (locationPrompt != null) {
                                    locationPrompt.dismiss();
                                }
                                if (!denied.isEmpty()) {
                                    XXPermissions.isDoNotAskAgainPermissions(WebActivity.this, denied);
                                    // The third argument true makes the WebView retain this answer
                                    // for the origin, so a denial here is not asked again while it
                                    // is retained.
                                    callback.invoke(origin, false, true);
                                    return;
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
            progressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (title == null) {
                return;
            }
            setPageTitle(title);
        }

        /**
         * Returning true promises the stored callback will be answered later, through onFileChosen
         * or cancelUpload.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            uploadCallbackArray = filePathCallback;
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            // Only the first accept type decides; a missing or empty list becomes "" and falls
            // into the unhandled case.
            String type = acceptTypes != null && acceptTypes.length > 0 ? acceptTypes[0] : "";
            if ("image/*".equals(type)) {
                showPhotoDialog();
            } else if ("video/*".equals(type)) {
                showVideoDialog();
            } else {
                // For anything else, such as ".pdf", the callback is dropped and false tells the
                // WebView the chooser was not handled.
                uploadCallbackArray = null;
                return false;
            }
            return true;
        }

        /**
         * These are not overrides; they match the chooser methods that older WebView versions call
         * by name, and they store the single-Uri callback.
         */
        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            uploadCallback = uploadMsg;
            if ("image/*".equals(acceptType)) {
                showPhotoDialog();
            } else if ("video/*".equals(acceptType)) {
                showVideoDialog();
            }
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadCallback = uploadMsg;
            if ("image/*".equals(acceptType)) {
                showPhotoDialog();
            } else if ("video/*".equals(acceptType)) {
                showVideoDialog();
            }
        }
    }

    /**
     * Also called from outside this class; a null title returns before logging.
     */
    public void setPageTitle(String title) {
        if (title == null) {
            return;
        }
        Log.e("webtitle---->", "onReceivedTitle:" + title);
        // Empty titles and those for which startsWithDigitOrUrl is true leave the title bar text
        // unchanged.
        if (TextCheckUtils.isNotEmpty(title) && !ValidateUtils.startsWithDigitOrUrl(title)) {
            titleBarView.setTitleText(title);
        }

    }

    /**
     * Bottom sheet whose buttons are bound in bindPhotoDialog: weixin_tv opens the gallery, qq_tv
     * the camera, cancel_tv answers the upload with null.
     */
    public void showPhotoDialog() {
        CommonDialog.newInstance()
                .setLayoutRes(R.layout.layout_photo_dialog)
                .setBinder((ViewHolder holder, Dialog dialog) -> this.bindPhotoDialog(holder, dialog))
                .setCancelable2(false)
                .setDimAmount(0.3f)
                .setAnimStyle(R.style.AnimTranslateBottom)
                .showAtBottom(getSupportFragmentManager());
    }


    public void showVideoDialog() {
        CommonDialog.newInstance()
                .setLayoutRes(R.layout.layout_photo_video_dialog)
                .setBinder((ViewHolder holder, Dialog dialog) -> this.bindVideoDialog(holder, dialog))
                .setCancelable2(false)
                .setDimAmount(0.3f)
                .setAnimStyle(R.style.AnimTranslateBottom)
                .showAtBottom(getSupportFragmentManager());
    }

    /**
     * weixin_tv requests image permission and opens the image gallery, qq_tv requests video
     * permission and opens the video picker, and cancel_tv answers the upload with null.
     */
    private void bindVideoDialog(ViewHolder holder, Dialog dialog) {
        holder.setClickListener(R.id.weixin_tv, (view) -> onVideoDialogPickImage(dialog, view));
        holder.setClickListener(R.id.qq_tv, (view) -> onPickVideo(dialog, view));
        holder.setClickListener(R.id.cancel_tv, (view) -> onCancelVideo(dialog, view));
    }

    private void bindPhotoDialog(ViewHolder holder, Dialog dialog) {
        holder.setClickListener(R.id.weixin_tv, (view) -> onPickImage(dialog, view));
        holder.setClickListener(R.id.qq_tv, (view) -> onTakePhoto(dialog, view));
        holder.setClickListener(R.id.cancel_tv, (view) -> onCancelPhoto(dialog, view));
    }

    @Override
    public void initView2() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    /**
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 10000, 10001 and 10002 come from the permission callback classes; 10011
        // and 156 are handled here for results started elsewhere.
        super.onActivityResult(requestCode, resultCode, data);

        // Code 10011 is tested before resultCode, so it runs whether the result is OK or
        // cancelled.
        if (requestCode == 10011) {
            if (data != null) {
                payResult = data.getIntExtra("payResult", -1);
            }
            // Three returns, chosen by bridge state: a non-empty uniAppUrl is reopened through
            // openUniMP2 with "&state=" added, e.g. state 1 gives "<uniAppUrl>&state=1", and the
            // WebView steps back one page.
            if (jsBridge != null && TextCheckUtils.isNotEmpty(jsBridge.uniAppUrl)) {
                try {
                    String selectUrl = jsBridge.uniAppUrl + "&state=" + payResult;
                    UniMPLauncher.openUniMP2(App.getAppContext(), selectUrl);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (webView.canGoBack()) {
                    webView.goBack(); //goBack()表示返回webView的上一页面
                }
            } else if (jsBridge != null && TextCheckUtils.isNotEmpty(jsBridge.backUrl)) {
                // With only backUrl set, getPayResult receives a JSON object holding the state and
                // backUrl.
                BackUrlStatus status = new BackUrlStatus();
                status.setState(payResult);
                status.setBackUrl(jsBridge.backUrl);
                String selectUrl = "javascript:getPayResult(" + GsonUtils.toJson(status) + ")";
                JSHookAop.loadUrl(webView, selectUrl);
                webView.loadUrl(selectUrl);
            } else {
                // With neither set, getPayResult receives the bare number, e.g.
                // "javascript:getPayResult(-1)".
                String selectUrl = "javascript:getPayResult(" + payResult + ")";
                JSHookAop.loadUrl(webView, selectUrl);
                webView.loadUrl(selectUrl);
            }

        } else if (resultCode == RESULT_OK && requestCode == 10001) {
            // Gallery result: the content Uri is turned into a file path and reported to the page
            // as a file: Uri.
            if (null == data) return;
            String path = FileUtils.getPathFromUri(data.getData());
            onFileChosen(path);
        } else if (resultCode == RESULT_OK && requestCode == 10000) {
            // Camera result: nothing is read from the Intent; the path saved in photoPath before
            // launch is reported.
            onFileChosen(photoPath);
        } else if (resultCode == RESULT_OK && requestCode == 10002) {
            String path = FileUtils.getPathFromUri(data.getData());
            onFileChosen(path);
        } else if (resultCode == RESULT_CANCELED) {
            cancelUpload();
        } else if (requestCode == 156) {
            // Contact branch: the picked contact's _ID selects its rows in the phone table.
            if (null == data) return;
            ContentResolver reContentResolverol = getContentResolver();
            Uri contactData = data.getData();
            @SuppressWarnings("deprecation")
            Cursor cursor = reContentResolverol.query(contactData, null, null, null, null);
            if (cursor != null) {
                try {
                    cursor.moveToFirst();
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    //得到联系人电话号码
                    Cursor phones = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null,
                            null);
                    if (phones != null) {
                        Log.w("XMM", "phone size=" + phones.getCount());
                        // Several numbers open a chooser that keeps using this cursor and closes
                        // it when dismissed, so it must stay open here.
                        if (phones.getCount() > 1) {
                            showContactPicker(phones);
                        } else if (phones.getCount() == 1) {
                            // With exactly one row the loop runs once, because a fresh cursor sits
                            // before its first row; an empty normalised number sends nothing.
                            while (phones.moveToNext()) {
                                String phoneNumber = normalizePhone(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                                if (phoneNumber.isEmpty()) continue;
                                Log.w("XMM", "loadUrl()==javascript:mhx.mobilePhoneNoBack(" + phoneNumber + ")");
                                String activeUrl = "javascript:contactsTelBack(" + JSONObject.quote(phoneNumber) + ")";
                                JSHookAop.loadUrl(webView, activeUrl);
                                webView.loadUrl(activeUrl);
                            }
                        } else {
                            ToastUtils.show("通讯录号码不存在");
                        }
                        // Only the one-row and empty cases close the phone cursor here, because
                        // the chooser owns it otherwise.
                        if (phones.getCount() <= 1) phones.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("请确认有访问通讯录的权限");
                } finally {
                    cursor.close();
                }
            }

        }
    }

    /**
     * @param phoneCursor
     * @description: 显示联系人电话号码dialog
     * @return: void
     */
    private void showContactPicker(Cursor phoneCursor) {
        // Lists the "data1" column, which is Phone.NUMBER; the cursor is closed by the dismiss
        // listener, not by the click.
        new AlertDialog.Builder(this)
                .setCursor(phoneCursor, new DialogInterface.OnClickListener() {
                    @SuppressLint("Range")
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A row that cannot be reached sends nothing; the tap is still recorded.
                        if (phoneCursor.moveToPosition(which)) {
                            int columnIndex = phoneCursor.getColumnIndex("data1");
                            String Phone = normalizePhone(phoneCursor.getString(columnIndex));
                            Log.w("XMM", "loadUrl()==javascript:mhx.mobilePhoneNoBack(" + Phone + ")");
                            String activeUrl = "javascript:contactsTelBack(" + JSONObject.quote(Phone) + ")";
                            JSHookAop.loadUrl(webView, activeUrl);
                            webView.loadUrl(activeUrl);
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }, "data1")
                .setOnDismissListener(d -> phoneCursor.close())
                .setTitle("选择联系人")
                .create()
                .show();
    }

    /**
     * @param phone
     * @description: 处理电话号码字符串，去掉空格、"-"、"+" 等特殊符号。如果号码多于11位，将前面多出的去掉
     * @return: java.lang.String
     */
    private String normalizePhone(String phone) {
        // A null number becomes "", which callers treat as nothing to send.
        if (phone == null)
            return "";
        // Example: "+86 138-0000-0000" loses spaces, dashes and plus to become "8613800000000", 13
        // digits, and keeping the last 11 gives "13800000000".
        String clean = phone.trim().replace(" ", "")
                .replace("-", "")
                .replace("+", "");
        if (clean.length() > 11) {
            clean = clean.substring(clean.length() - 11);
        }
        return clean;
    }

    @Override
    public void onBackPressed() {
        // Otherwise back walks web history first; only at the first page does it call the page's
        // closeWebView() and then finish.
        if (backFinish) {
            finish();
        } else {
            if (webView.canGoBack()) {
                webView.goBack(); //goBack()表示返回webView的上一页面
            } else {
                String activeUrl = "javascript:closeWebView()";
                JSHookAop.loadUrl(webView, activeUrl);
                webView.loadUrl(activeUrl);
                finish();
            }
        }
    }

    /**
     * @description: 销毁WebView
     * @return: void
     */
    @Override
    protected void onDestroy() {
        // The WebView is stopped, detached from both clients and destroyed, so it stops calling
        // back into this finished screen.
        super.onDestroy();
        webView.stopLoading();
        webView.clearHistory();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.removeAllViews();
        webView.destroy();

        // Lets the opening screen refresh the item at parentIndex.
        if (whereFrom == 3333) {
            EventBus.getDefault().post(new RefreshItem(parentIndex));
        }
        if (backFinish)
            EventBus.getDefault().post(new CCbcFinishAct());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * @description: 标题栏 - 右侧按钮点击事件
     * @return: void
     */
    @SensorsDataInstrumented
    private static void onRightTextClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * @description: 标题栏 - 左侧按钮点击事件
     * @return: void
     */
    @SensorsDataInstrumented
    private void onLeftClick(View v) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * @description: 退出Activity
     * @return: void
     */
    private void onFinishAct(FinishAct finishAct) throws Exception {
        finish();
    }

    /**
     * @description: 使用协议变更
     * @return: void
     */
    private void onAgreeProtocol(AgreeProtocol event) throws Exception {
        // Only a refusal has an effect; an agreement leaves the page open.
        if (event == null)
            return;
        if (event.agree) {

        } else {
            finish();
        }
    }

    /**
     * @description: 选择图片
     * @return: void
     */
    private void onSelectPhoto() {
        showPhotoDialog();
    }


    /**
     * @description: 如果登录成功则执行js的方法重新加载页面
     * @return: void
     */
    private void onLoginIn(LoginIn loginIn) throws Exception {
        // The page's appLoginCallback() is called first, then the current page is reloaded.
        hideLoading();
        String loginCallBack = "javascript:appLoginCallback()";
        JSHookAop.loadUrl(webView, loginCallBack);
        webView.loadUrl(loginCallBack);
        webView.reload();
    }

    /**
     * @description: 支付结果回调
     * @return: void
     */
    private void onPayResult(PayResultEvent payResultEvent) throws Exception {
        // Same three-way dispatch as the code 10011 branch of onActivityResult, using the event's
        // state; change both together.
        String backUrl = "";
        if (jsBridge != null && TextCheckUtils.isNotEmpty(jsBridge.uniAppUrl)) {
            backUrl = jsBridge.uniAppUrl + "&state=" + payResultEvent.state;
            UniMPLauncher.openUniMP2(App.getAppContext(), backUrl);

            if (webView.canGoBack()) {
                webView.goBack(); //goBack()表示返回webView的上一页面
            }
        } else if (jsBridge != null && TextCheckUtils.isNotEmpty(jsBridge.backUrl)) {
            BackUrlStatus status = new BackUrlStatus();
            status.setState(payResultEvent.state);
            status.setBackUrl(jsBridge.backUrl);
            backUrl = "javascript:getPayResult(" + GsonUtils.toJson(status) + ")";
            JSHookAop.loadUrl(webView, backUrl);
            webView.loadUrl(backUrl);
        } else {
            backUrl = "javascript:getPayResult(" + payResultEvent.state + ")";
            JSHookAop.loadUrl(webView, backUrl);
            webView.loadUrl(backUrl);
        }
    }

    private void onFileChosen(String filePath) {
        // The path gets a "file:" prefix, so "/sdcard/Pictures/1.jpg" becomes
        // "file:/sdcard/Pictures/1.jpg"; a callback is cleared after use so a second result has
        // nothing to answer.
        Uri[] uris = new Uri[1];
        uris[0] = Uri.parse("file:" + filePath);
        if (uploadCallbackArray != null) {
            uploadCallbackArray.onReceiveValue(uris);
            uploadCallbackArray = null;
        } else {
            Uri uri = Uri.parse("file:" + filePath);
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(uri);
                uploadCallback = null;
            }
        }
    }

    /**
     * @description: 申请相机权限，并拍照
     * @return: void
     */
    private void requestCameraOnUi() {
        // The photo itself is taken by TakePhotoPermissionCallback after the camera permission is
        // granted.
        runOnUiThread(this::requestCameraPermission);
    }

    private void requestCameraPermission() {
        XXPermissions.with(this)
                .permission(PermissionLists.getCameraPermission())
                .request(new TakePhotoPermissionCallback(this));
    }

    /**
     * @description: 申请图库的权限，并选择照片
     * @return: void
     */
    private void requestImagePermissionOnUi() {
        runOnUiThread(this::requestImagePermission);
    }

    private void requestImagePermission() {
        XXPermissions.with(this)
                .permission(PermissionLists.getReadMediaImagesPermission())
                .request(new PickImagePermissionCallback(this));
    }

    /**
     * @param dialog
     * @description: 选择图库的点击按钮
     * @return: void
     */
    @SensorsDataInstrumented
    private void onPickImage(Dialog dialog, View v) {
        // The permission request is posted before the dialog closes; the chosen file returns later
        // through onActivityResult.
        requestImagePermissionOnUi();
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * @param dialog
     * @description: 选择照相的点击事件
     * @return: void
     */
    @SensorsDataInstrumented
    private void onTakePhoto(Dialog dialog, View v) {
        requestCameraOnUi();
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /***
     * @description: 选择照片 - 取消按钮的点击事件
     * @param dialog
     * @return: void
     */
    @SensorsDataInstrumented
    private void onCancelPhoto(Dialog dialog, View v) {
        // Closing the sheet this way answers the pending upload with null, so the page can open
        // its chooser again.
        dialog.dismiss();
        cancelUpload();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /***
     * @description: 选择视频 - 选择图库的点击事件
     * @param dialog
     * @return: void
     */
    @SensorsDataInstrumented
    private void onVideoDialogPickImage(Dialog dialog, View v) {
        requestImagePermissionOnUi();
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onPickVideo(Dialog dialog,View v) {
        postVideoPermission();
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /***
     * @description: 选择视频 - 取消按钮的点击事件
     * @param dialog
     * @return: void
     */
    @SensorsDataInstrumented
    private void onCancelVideo(Dialog dialog,View v) {
        dialog.dismiss();
        cancelUpload();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
