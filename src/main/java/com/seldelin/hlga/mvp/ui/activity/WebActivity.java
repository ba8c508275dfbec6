/*
 * Hosts a web page in a WebView and bridges it to native features. The page calls an AndroidForJs
 * object registered as "app", and the listeners set here respond: they open a photo menu, pick a
 * contact, show a share dialog, set the title text, or set the right-hand title text and what
 * tapping it opens. Camera, gallery, contact and payment flows start with startActivityForResult
 * and meet again in onActivityResult, routed by request code. Results go back to the page by
 * loading "javascript:" URLs, or through the bridge's getPicCallback for photos. The "url" extra,
 * read in initWebView and kept in a field, is reused by the location callbacks and the geolocation
 * host check, while the "whereFrom" extra decides the title text, whether the right text is
 * visible and what happens on back.
 */
package com.seldelin.hlga.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import constants.AppConstants;
import com.seldelin.hlga.common.hybrid.AndroidForJs;
import com.seldelin.hlga.mvp.bean.LocationPoint;
import com.seldelin.hlga.mvp.bean.ShareContent;
import com.seldelin.hlga.mvp.bean.event.LoginIn;
import com.seldelin.hlga.mvp.base.ActivityView;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.activity.user.TabActivity;
import com.seldelin.hlga.util.ActivityUtil;
import com.seldelin.hlga.util.BitmapUtil;
import com.seldelin.hlga.util.FileUtil;
import com.seldelin.hlga.util.ImageLoader;
import com.seldelin.hlga.util.LocationHelper;
import com.seldelin.hlga.util.LocationHelper.LocationCallback;
import com.seldelin.hlga.util.PreferenceUtil;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.ToastUtil;
import com.seldelin.hlga.util.permission.PermissionHelper;
import com.seldelin.hlga.util.permission.callback.PermissionCallback;
import com.seldelin.hlga.widget.TitleBarView;
import com.seldelin.hlga.widget.popup.BottomPopupMenu;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.io.File;

/**
 * 加载html页面
 */
public class WebActivity extends BaseActivity implements ActivityView, LocationCallback {

    /**
     * Filled by WebActivity_ViewBinding from the layout and set back to null by its unbind.
     */
    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.wbContainer)
    FrameLayout container;
    @BindView(R.id.webview)
    WebView webView;
    /**
     * Page address from the "url" intent extra, set in initWebView before the first load; the
     * location callbacks reload it and the geolocation prompt compares hosts against it.
     */
    String url;
    /**
     * Holds the last text passed to the bridge's showHintDialog.
     */
    private String hintDialogText;//详情内容
    //分享内容实体类
    private ShareContent shareContent;
    //选择照片的菜单
    private BottomPopupMenu sharePopup;
    /**
     * Value of the "whereFrom" extra, 0 when absent. 323 and 5001 show the right title text and
     * fix the title to "详情"; 5001 also opens TabActivity when backing out of the first page.
     */
    int whereFrom = 0;
    /**
     * Absolute path the camera was told to write to. It is set before the capture intent starts
     * and read for REQUEST_CAMERA in onActivityResult, so it must still hold when the result
     * arrives.
     */
    private String capturedImagePath;
    /**
     * Created in initWebView; sendPhotoToJs goes through it, so photos can only be delivered after
     * initData has run.
     */
    private AndroidForJs jsBridge;

    /**
     * Requested only by loadWithLocation, which runs for the location page.
     */
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read before initWebView, because the page-finished handler installed there checks
        // whereFrom.
        whereFrom = getIntent().getIntExtra("whereFrom", 0);
        initTitleBar();
        initWebView();
        // The right text starts visible only for 323 or 5001, but the bridge's showHintDialog can
        // make it visible later on any page.
        if (!(whereFrom == 323 || whereFrom == 5001)) {
            titleBarView.setRightTextVisibility(View.GONE);
        } else {
            titleBarView.setRightTextVisibility(View.VISIBLE);
            String groupId = getIntent().getStringExtra("id");
        }


        // Each LoginIn event posted on RxBus calls the page's newAppLoginCallback on the main
        // thread; the subscription is added to the base class's subscriptions collection.
        Subscription subscription = RxBus.getInstance().toObservable(LoginIn.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginIn -> {
                    onLoginResult(loginIn);
                });
        subscriptions.add(subscription);
    }

    @Override
    public void setListener() {

    }

    @Override
    @Nullable
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * 选择照片
     * 调用相机
     * 调用相册
     */
    public void showSelectPhotoPopup() {
        // Anchored to the WebView. Each call builds a new menu and stores it in sharePopup, which
        // takePhoto later dismisses.
        BottomPopupMenu photoMenu = new BottomPopupMenu(this, webView);
        photoMenu.setOnCameraClickListener(this::onCameraClick);
        photoMenu.setOnAlbumClickListener(this::onAlbumClick);
        photoMenu.setOnCancelClickListener(this::onUploadCancelled);

        this.sharePopup = photoMenu;
    }

    /**
     * 上传拍照图片
     */
    private void onCameraClick(View v) {
        takePhoto();
    }

    /**
     * 上传相册图片
     */
    private void onAlbumClick(View v) {
        pickImageFromAlbum();
    }

    /**
     * 去拍照
     */
    private void takePhoto() {
        // Dismisses the photo menu first, so it is gone whatever the permission outcome.
        sharePopup.dismiss();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 申请相机权限
                PermissionHelper.getInstance().request(WebActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        super.onGranted();
                        // Without mounted external storage there is nowhere for the picture to go,
                        // so the user is told and the upload counts as cancelled.
                        if (FileUtil.isSdCardMounted()) {
                            String fileDir = Environment
                                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                            // Named by the current time in milliseconds, so successive captures
                            // get distinct file names.
                            File fullImageFile = new File(fileDir, System.currentTimeMillis() + ".jpg");
                            capturedImagePath = fullImageFile.getAbsolutePath();

                            // With EXTRA_OUTPUT the camera writes the full image to this Uri
                            // rather than returning it in the result Intent, which is why
                            // capturedImagePath is used later instead of the result data.
                            Uri capturedImageUri = FileUtil.getUriForFile(fullImageFile);

                            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri);

                            startActivityForResult(takePictureIntent, REQUEST_CAMERA);

                        } else {
                            ToastUtil.showToast(getString(R.string.no_sd_card));
                            onUploadCancelled();
                        }
                    }

                    @Override
                    public void onPermanentlyDenied(String... denied) {
                        super.onPermanentlyDenied(denied);
                        Toast.makeText(WebActivity.this, "您拒绝了相关权限，使用该功能需重新在设置中打开相关权限。", Toast.LENGTH_SHORT).show();
                    }

                    // A plain denial does nothing; only a permanent denial shows the settings
                    // hint.
                    @Override
                    public void onDenied(String... denied) {

                    }

                    @Override
                    public void onShowRationale(String... denied) {

                    }

                });
            }
        });
    }


    /**
     * 从相册中选择照片
     */
    private void pickImageFromAlbum() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 申请权限
                PermissionHelper.getInstance().request(WebActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        super.onGranted();
                        // ACTION_PICK on the external images collection; the chosen image's Uri
                        // comes back as data.getData() under REQUEST_GALLERY.
                        Intent pickImageFromAlbumIntent = new Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(pickImageFromAlbumIntent, REQUEST_GALLERY);
                    }

                    @Override
                    public void onDenied(String... denied) {

                    }

                    @Override
                    public void onPermanentlyDenied(String... denied) {
                        super.onPermanentlyDenied(denied);
                        Toast.makeText(WebActivity.this, "您拒绝了相关权限，使用该功能需重新在设置中打开相关权限。", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onShowRationale(String... denied) {

                    }

                });
            }
        });
    }


    /**
     * Request codes that route results in onActivityResult; they must stay distinct from each
     * other.
     */
    private static final int REQUEST_CAMERA = 10000;
    private static final int REQUEST_GALLERY = 10001;

    private static final int REQUEST_CONTACT = 156;

    private static final int REQUEST_PAY = 10011;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Handled whatever the resultCode. A missing Intent or extra yields -1, and the same value
        // goes to both page functions; payResult 0, for example, loads
        // "javascript:mhx.payCallback(0)" and then "javascript:getPayResult(0)".
        if (requestCode == REQUEST_PAY) {
            int result = -1;
            if (data != null) {
                result = data.getIntExtra("payResult", -1);
            }
            webView.loadUrl("javascript:mhx.payCallback(" + result + ")");
            webView.loadUrl("javascript:getPayResult(" + result + ")");

        } else if (requestCode == REQUEST_CONTACT) {
            // 选择系统联系人
            if (data == null) {
                return;
            }
            ContentResolver contentResolver = getContentResolver();
            // Reads the picked contact's row to get its _ID, then looks up that contact's phone
            // rows.
            Cursor cursor = contentResolver.query(data.getData(), null, null, null, null);
            if (cursor != null) {
                try {
                    // 将游标移动到第一个位置
                    cursor.moveToFirst();
                    //获取联系人id号
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                    //根据id 从联系人电话中心查找该联系人
                    Cursor phones = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                            null, null);
                    if (phones != null) {
                        // With more than one number, the chooser dialog takes over the phones
                        // cursor and closes it on dismiss, so this return skips phones.close();
                        // the finally block still closes the contact cursor.
                        if (phones.getCount() > 1) {
                            showContactChooser(phones);
                            return;
                        } else if (phones.getCount() == 1) {
                            while (phones.moveToNext()) {
                                //获取联系人手机号
                                String phone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                phone = normalizePhoneNumber(phone);
                                // A number that is empty after normalising is not sent to the
                                // page.
                                if (phone.isEmpty()) {
                                    continue;
                                }

                                //传递手机号码给H5
                                webView.loadUrl("javascript:mhx.mobilePhoneNoBack(" + JSONObject.quote(phone) + ")");
                            }
                        } else {
                            Toast.makeText(this, "通讯录号码不存在", Toast.LENGTH_SHORT).show();
                        }
                        phones.close();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "请确认“和乐关爱”有访问通讯录的权限", Toast.LENGTH_SHORT).show();
                } finally {
                    cursor.close();
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_GALLERY) {
            // 图片选取
            if (data == null) {
                return;
            }
            // The Uri is turned into a file path, the bitmap is loaded off the main thread, and
            // the result reaches uploadPickedPhoto on the main thread.
            processImageAsync(FileUtil.getPathFromUri(data.getData()), this::uploadPickedPhoto);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CAMERA) {
            // 拍照上传
            processImageAsync(capturedImagePath, this::uploadCameraPhoto);
        } else if (resultCode == RESULT_CANCELED) {
            // A cancelled gallery or camera request only shows the cancel toast.
            onUploadCancelled();
        }
    }

    private void showContactChooser(Cursor phones) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The list is bound straight to the cursor's "data1" column, which is the number column of
        // the Phone table. Tapping row `which` moves the cursor there and sends that normalised
        // number to the page.
        builder.setCursor(phones, (dialog, which) -> {
            if (phones.moveToPosition(which)) {
                String s = phones.getString(phones.getColumnIndex("data1"));
                String phone = normalizePhoneNumber(s);

                //传递手机号码给H5
                webView.loadUrl("javascript:mhx.mobilePhoneNoBack(" + JSONObject.quote(phone) + ")");
            }
        }, "data1");
        // The dialog owns the cursor from here, and dismissing it is what releases the cursor.
        builder.setOnDismissListener(d -> phones.close());
        builder.setTitle("选择联系人");

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 规范化手机号码，超过11位时只保留最后11位
     */
    private String normalizePhoneNumber(String phoneNumber) {
        // Trims, then removes spaces, hyphens and plus signs, and keeps the last 11 characters.
        // For example, "+86 123-4567-8901" becomes "8612345678901" (13 characters), which is cut
        // to "12345678901"; null becomes "".
        if (phoneNumber != null) {
            phoneNumber = phoneNumber.trim().replace(" ", "").replace("-", "").replace("+", "");
            if (phoneNumber.length() > 11) {
                phoneNumber = phoneNumber.substring(phoneNumber.length() - 11);
            }
        } else {
            phoneNumber = "";
        }
        return phoneNumber;
    }

    /**
     * 分享
     */
    private void showShareDialog() {
        // Nothing is shared until the page has delivered content through onShareContent.
        if (shareContent == null) {
            return;
        }
        // All fields come from the page-provided ShareContent, and its URL doubles as the title
        // link, the link and the site address.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(shareContent.getTitle());   //分享标题
        oks.setTitleUrl(shareContent.getUrl());  //分享网址
        oks.setText(shareContent.getContent());  //分享内容
        oks.setImageUrl(shareContent.getImgUrl());  //分享网络图片
        oks.setUrl(shareContent.getUrl());  //分享网址
        oks.setComment("");  //我对这条分享的评论
        oks.setSite(getString(R.string.app_name));  //分享此内容的网站名称
        oks.setSiteUrl(shareContent.getUrl());  //分享此内容的网站地址
        oks.show(this);
    }


    /**
     * 将图片base64编码后传给H5
     */
    private void sendPhotoToJs(String imagePath) {

        // Decodes the file at full size and Base64-encodes it; the bridge then delivers the string
        // to the page.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        String value = BitmapUtil.toBase64(bitmap);

        //调用JS
        jsBridge.getPicCallback(value);
    }

    /**
     * 取消上传图片
     */
    private void onUploadCancelled() {
        ToastUtil.showToast("取消上传");
    }

    /**
     * Loads the bitmap on the io scheduler and passes the result to onSuccess on the main thread.
     */
    private void processImageAsync(String path, Action1<String> onSuccess) {
        Observable.just(path).map(input -> {
            return ImageLoader.loadBitmap(path);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess);
    }

    /**
     * 初始化自定义标题栏
     */
    private void initTitleBar() {
        titleBarView.setOnLeftBtnClickListener(this::onCloseClicked);
        // Placeholder listener; the bridge's openUrl replaces it with one that opens a new
        // WebActivity.
        titleBarView.setOnRightTextClickListener(v -> {
        });
    }


    //申请位置权限
    private void loadWithLocation() {
        // After a denial the preference flag makes later visits skip the request and load the page
        // directly. Otherwise loading waits for the outcome: on grant LocationHelper reports to
        // onSuccess or onFailed below, and both load url.
        if (!PreferenceUtil.getInstance().getBoolean("not_allow_location")) {
            PermissionHelper.getInstance().request(permissions, new PermissionCallback() {
                @Override
                public void onGranted() {
                    LocationHelper.getInstance().requestLocation(WebActivity.this);

                }

                @Override
                public void onDenied(String... denied) {
                    webView.loadUrl(url);
                    PreferenceUtil.getInstance().putBoolean("not_allow_location", true);
                }

                @Override
                public void onShowRationale(String... denied) {

                }

                @Override
                public void onPermanentlyDenied(String... denied) {
                    //用户彻底拒绝权限后，返回时不再申请
                    PreferenceUtil.getInstance().putBoolean("not_allow_location", true);
                    webView.loadUrl(url);
                }
            });
        } else {
            webView.loadUrl(url);
        }

    }

    private void pickContact() {
        // The contact picker opens only after READ_CONTACTS is granted; its result returns as
        // REQUEST_CONTACT.
        PermissionHelper.getInstance().request(this, new String[]{Manifest.permission.READ_CONTACTS}, new PermissionCallback() {
            @Override
            public void onGranted() {
                super.onGranted();
                Intent contactsIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(contactsIntent, REQUEST_CONTACT);
            }

            @Override
            public void onPermanentlyDenied(String... denied) {
                super.onPermanentlyDenied(denied);
                Toast.makeText(WebActivity.this, "您拒绝了相关权限，使用该功能需重新在设置中打开相关权限。", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDenied(String... denied) {

            }

            @Override
            public void onShowRationale(String... denied) {

            }
        });

    }

    /**
     * 初始化WebView配置
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for both the "app" bridge and the "javascript:" callbacks this
        // class loads.
        webSettings.setJavaScriptEnabled(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        //调整到适合webview大小
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //开启DOM storage
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        //允许定位
        webSettings.setGeolocationEnabled(true);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, HTTP subresources on HTTPS pages are blocked.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Registered under the name "app". Bridge methods are called by the WebView on a
        // background thread, which is why the listeners below move their work onto the main
        // thread.
        jsBridge = new AndroidForJs(this, webView);
        webView.addJavascriptInterface(jsBridge, "app");

        jsBridge.setOnGetPhoneContactListener(new AndroidForJs.OnGetPhoneContactListener() {
            @Override
            public void getContacts() {
                // Moves the permission request and picker launch onto the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pickContact();
                    }
                });
            }
        });

        jsBridge.setOnShowHintDialogListener(new AndroidForJs.OnShowHintDialogListener() {
            @Override
            public void openUrl(String url) {
                //点击右上角文字时打开url
                titleBarView.post(new Runnable() {
                    @Override
                    public void run() {
                        titleBarView.setOnRightTextClickListener(v -> {
                            ActivityUtil.startUrlActivity(WebActivity.this, WebActivity.class, url);
                        });
                    }
                });
            }

            @Override
            public void showHintDialog(String title) {
                //打开详情显示的内容
                hintDialogText = title;
                // Makes the right text visible even where initData hid it.
                titleBarView.post(new Runnable() {
                    @Override
                    public void run() {
                        //设置文字
                        titleBarView.setTitleRightStr(title);
                        //显示右侧详情
                        titleBarView.setRightTextVisibility(View.VISIBLE);
                    }
                });


            }
        });

        //选择照片
        jsBridge.setmOnSelectPhotoListener(this::onSelectPhoto);

        //分享
        jsBridge.setShowShareIconCallback(this::onShareContent);

        //传递html title给标题栏显示
        jsBridge.setOnSetHtmlTitleListener(this::onHtmlTitleChanged);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // For 323 or 5001 the title is fixed; otherwise the page's own title is shown,
                // which later bridge title calls can still replace.
                if (whereFrom == 5001 || whereFrom == 323) {
                    titleBarView.setTitleText("详情");
                } else {
                    titleBarView.setTitleText(view.getTitle());
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书错误时取消加载
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.indexOf("tel:") == 0) {
                    Uri number = Uri.parse(url.replace("/", ""));
                    Intent dialIntent = new Intent(Intent.ACTION_VIEW, number);
                    startActivity(dialIntent);
                    return true;
                }
                //其余链接由当前WebView加载
                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                //只同意打开的网址所在站点定位
                callback.invoke(origin, url != null && TextUtils.equals(Uri.parse(origin).getHost(), Uri.parse(url).getHost()), false);
            }
        });
        // Read after the clients are installed, so the first load already goes through them.
        url = getIntent().getStringExtra("url");
        // Only the location page waits for location handling before loading; any other non-empty
        // url loads at once, and a missing or empty url leaves the view blank.
        if (AppConstants.LOCATION_URL.equals(url)) {
            loadWithLocation();
        } else if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }

    }

    private void onLoginResult(LoginIn loginIn) {
        // Calls the page's global newAppLoginCallback after each LoginIn event.
        webView.loadUrl("javascript:newAppLoginCallback()");
    }

    /**
     * 拍照图片传给H5
     */
    private void uploadCameraPhoto(String path) {
        sendPhotoToJs(path);
    }


    /**
     * 相册图片传给H5
     */
    private void uploadPickedPhoto(String path) {
        sendPhotoToJs(path);
    }

    /**
     * 显示选择照片菜单
     */
    private void onSelectPhoto() {
        showSelectPhotoPopup();
    }

    private void onShareContent(ShareContent shareContent) {
        // Null content is ignored. Otherwise the content is stored and the dialog is shown on the
        // main thread, because bridge calls arrive on another thread.
        if (shareContent == null) {
            return;
        }
        this.titleBarView.post(new Runnable() {
            @Override
            public void run() {
                WebActivity.this.shareContent = shareContent;
                WebActivity.this.showShareDialog();
            }
        });
    }

    /**
     * 设置标题栏文字
     */
    private void setHtmlTitle(String title) {
        titleBarView.setTitleText(title);
    }

    private void onHtmlTitleChanged(String title) {
        // Posted so the title view is updated on the main thread.
        titleBarView.post(() -> setHtmlTitle(title));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history and leaves only from the first page; for 5001,
        // TabActivity is started before finishing.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (whereFrom == 5001) {
                startActivity(new Intent(this, TabActivity.class));
            }
            finish();
        }
    }

    private void onCloseClicked(View view) {
        // Lets the page run its closeWindow function, then acts like back, which may only step
        // back in history rather than close.
        webView.loadUrl("javascript:closeWindow()");
        onBackPressed();
    }


    @Override
    public void onSuccess(LocationPoint point) {
        // Stores the fix in App.location and loads the page; onFailed loads it too, so either
        // outcome ends with url loaded.
        App.location = point;
        webView.loadUrl(url);
    }

    @Override
    public void onFailed() {
        webView.loadUrl(url);
    }
}
