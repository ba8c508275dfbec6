/*
 * Sets up and launches the auth SDK's one-key login page, then turns the token it returns into an
 * app login. The constructor configures the SDK singleton with an inflated custom layout, a theme
 * and listeners. startOneKeyLogin opens the page. onTokenResult passes any token to a new
 * LoginPresenter whose view is an OneKeyLoginCallback holding this helper. Checkbox changes update
 * privacyChecked, which onLoginClick reads. The phone, account and back handlers close the auth
 * page through closeAuthPage. Only the back paths also finish the host activity.
 */
package com.seldelin.hlga.mvp.ui.user;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.cmic.gen.sdk.auth.GenTokenListener;
import com.cmic.gen.sdk.view.AuthLoginCallBack;
import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.cmic.gen.sdk.view.GenLoginClickListener;
import com.cmic.gen.sdk.view.GenLoginPageInListener;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.presenter.LoginPresenter;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.LogUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.mvp.interactor.LoginInteractor;
import app.net.ApiClient;

import constants.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键登录拉起
 */
public class OneKeyLoginHelper {
    /**
     * Comes from GenAuthnHelper.getInstance with the application context, so it is not tied to the
     * activity. closeAuthPage still checks it for null before use.
     */
    private GenAuthnHelper authHelper;
    private GenAuthThemeConfig.Builder themeConfigBuilder;
    /**
     * Method reference to onTokenResult. It is handed to loginAuth each time startOneKeyLogin
     * runs.
     */
    private GenTokenListener tokenListener;

    LoginActivity activity;
    /**
     * Written only by onCheckedChanged. It starts false, which matches setPrivacyState(false) on
     * the auth page.
     */
    boolean privacyChecked; // 协议是否勾选
    /**
     * Holds the token from the most recent result that had a "token" key. Each such result
     * overwrites it.
     */
    String token;

    public OneKeyLoginHelper(LoginActivity activity) {
        this.activity = activity;
        // 初始化
        initSdk();
    }

    // 初始化sdk
    private void initSdk() {
        // 初始化 helper
        authHelper = GenAuthnHelper.getInstance(activity.getApplicationContext());

        authHelper.setPageInListener(new GenLoginPageInListener() {
            @Override
            public void onLoginPageInComplete(String s, JSONObject jsonObject) {
                // Only logs when the page-in code equals this fixed value. Every other code is
                // ignored.
                if (s.equals("200087")) {
                    Log.d("initSDK", "page in---------------");
                }
            }
        });

        // 获取登录token回调
        tokenListener = this::onTokenResult;

        // 初始化布局
        View authView = activity.getLayoutInflater().inflate(R.layout.onekey_login, null, false);
        RelativeLayout rlBack = authView.findViewById(R.id.rl_back);
        LinearLayout llContainer = authView.findViewById(R.id.ll_bottom);
        CardView cvLoading = authView.findViewById(R.id.cv_loading);
        TextView tvLoginPhone = authView.findViewById(R.id.tv_login_phone);
        TextView tvLoginAccount = authView.findViewById(R.id.tv_login_account);
        // A value of -1 is MATCH_PARENT for both width and height, so the custom layout fills the
        // whole auth page.
        authView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));

        tvLoginPhone.setOnClickListener(this::onPhoneLoginClick);
        tvLoginAccount.setOnClickListener(this::onAccountLoginClick);
        rlBack.setOnClickListener(this::onBackClick);
        // The custom view's three buttons are wired before the builder runs, and the view goes in
        // through setAuthContentView. The loading card is shown by the login-button listener when
        // a login click starts and hidden when it completes.
        themeConfigBuilder =  new GenAuthThemeConfig.Builder()
                .setAuthContentView(authView)
                .setStatusBar(activity.getResources().getColor(R.color.bg_color), true)
                // 手机号码
                .setNumberSize(20, true)
                .setNumberColor(activity.getResources().getColor(R.color.text_title))
                // 登录按钮
                .setLogBtnTextColor(activity.getResources().getColor(R.color.white))
                .setLogBtnImgPath("shape_bg_btn")
                .setLogBtnText("确认登录")
                // CheckBox 点击提示语
                .setCheckTipText("请阅读并同意协议")
                .setLogBtnClickListener(new GenLoginClickListener() {
                    @Override
                    public void onLoginClickComplete(Context context, JSONObject jsonObject) {
                        cvLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoginClickStart(Context context, JSONObject jsonObject) {
                        cvLoading.setVisibility(View.VISIBLE);
                    }
                })
                // 授权页
                .setGenCheckBoxListener(OneKeyLoginHelper::onCheckBoxClick)
                .setGenAuthLoginListener(this::onLoginClick)
                .setGenBackPressedListener(this::onBackPressed)
                .setGenCheckedChangeListener(this::onCheckedChanged)
                 // CheckBox 样式
                .setCheckBoxImgPath("icon_selected", "icon_unselect", 16, 16)
                .setPrivacyState(false) // 一进入页面是否同意协议
                .setPrivacyAlignment("未注册手机号验证后自动注册，且代表您已经同意$$运营商条款$$、平台服务协议、隐私政策",
                        "平台服务协议",
                        "https://static.example/html/20240528/c493f00166f9078239334b04b911121b.html",
                        "隐私政策",
                        "https://static.example/html/20240528/5a1f99ddb5a8b71947956d371c5d4fd3.html",
                        "",
                        "",
                        "", "")
                // 协议文字样式
                .setPrivacyText(12,
                        activity.getResources().getColor(R.color.text_gray),
                        activity.getResources().getColor(R.color.common_blue),
                        false,
                        false)
                .setPrivacyOffsetY_B(ActivityNavigator.dpToPx(100)) // 协议所在位置
                .setBackButton(true)
                .setWebDomStorage(true)
                .setPrivacyBookSymbol(true);

        // This is applied in the constructor, so the theme is in place before any loginAuth call
        // from startOneKeyLogin.
        authHelper.setAuthThemeConfig(themeConfigBuilder.build());
    }

    /**
     * 开始一键登录
     */
    public void startOneKeyLogin() {
        // The app ID and key come from AppConstants. The result comes back through tokenListener
        // to onTokenResult.
        authHelper.loginAuth(AppConstants.ONE_KEY_APP_ID, AppConstants.ONE_KEY_APP_KEY, tokenListener, 3333);
    }

    /**
     * 获取到token回调
     */
    private void onTokenResult(int requestCode, JSONObject result) {
        // A null result is dropped without a message or request.
        if (result != null) {
            // 日志中隐藏 token
            LogUtils.debug(result.toString().replaceAll("\"token\"\\s*:\\s*\"[^\"]*\"", "\"token\":\"***\""));
            try {
                // Reparses the result's text into a new object. A result without a "token" key
                // returns here, with no login request and no message to the user.
                JSONObject jsObj = new JSONObject(result.toString());
                if (!jsObj.has("token")) return;
                token = jsObj.optString("token");
                // A new presenter is created for each token result. Its results go to an
                // OneKeyLoginCallback that holds this helper.
                LoginPresenter mPresenter = new LoginPresenter(new LoginInteractor(ApiClient.getInstance().getApi()));
                // 请求登录接口
                mPresenter.netLoginByOneKey(token);
                mPresenter.attachView(new OneKeyLoginCallback(this));
            } catch (JSONException e) {
                // A parse failure only prints the stack trace. The auth page stays open and the
                // user sees nothing.
                e.printStackTrace();
            }
        }
    }

    // 手机号码快速登录
    @SensorsDataInstrumented
    private void onPhoneLoginClick(View view) {
        // Starts another LoginActivity with whereFrom set to 10003. loginType is written on the
        // current activity, not on the intent: 1 here and 2 for account login.
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("whereFrom", 10003);
        activity.loginType = 1;
        activity.startActivity(intent);
        // Only the auth page is closed. Unlike the back handlers, this one does not finish the
        // host activity.
        closeAuthPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 账号密码登录
    @SensorsDataInstrumented
    private void onAccountLoginClick(View view) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("whereFrom", 10003);
        activity.loginType = 2;
        activity.startActivity(intent);
        closeAuthPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 返回点击
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // Closes the auth page first, then finishes the host activity. onBackPressed uses the same
        // order.
        closeAuthPage();
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 点击协议CheckBox
     */
    private static void onCheckBoxClick(Context context, JSONObject jsonObject) {

    }

    /**
     * 点击登录按钮
     */
    private void onLoginClick(Context context, AuthLoginCallBack authLoginCallBack) {
        // Only shows a toast when the box is unchecked. authLoginCallBack is never called here,
        // whether or not the box is checked.
        if (!privacyChecked) {
            ToastUtils.show("请阅读并同意协议");
        }
    }

    /**
     * 返回
     */
    private void onBackPressed() {
        closeAuthPage();
        activity.finish();
    }

    /**
     * 是否勾选协议
     */
    private void onCheckedChanged(boolean checked) {
        // Stores the state that onLoginClick checks before showing its toast.
        privacyChecked = checked;
        Log.d("是否勾选协议", checked + "");
    }

    public void closeAuthPage() {
        if (authHelper != null) {
            // Quits the SDK's auth page. This is shared by the navigation handlers, the back
            // handlers and UserInfoCallback.
            authHelper.quitAuthActivity();
        }
    }
}
