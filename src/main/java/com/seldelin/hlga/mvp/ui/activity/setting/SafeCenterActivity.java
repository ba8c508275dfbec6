/*
 * Security settings screen that drives two presenters: payPresenter, returned by getPresenter,
 * loads the pay condition and toggles password-free payment, while safePresenter is created and
 * attached by hand in initView for logout state and logout. Each onResume reloads the condition,
 * the verified label and the logout status, and onConditionLoaded keeps the result in condition,
 * which the pay-password clicks check before opening other screens. Turning password-free payment
 * on opens ValidatePayPwdActivity, and the request is sent only when an RxBus Validate event
 * reaches onValidateResult. A ModifyLoginPwd event clears the stored session id and closes the
 * screen, while logout and cache clearing each confirm in a dialog and wipe cookies and web
 * storage.
 */
package com.seldelin.hlga.mvp.ui.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.net.callback.ApiCallback;
import com.seldelin.hlga.mvp.view.LoginView;
import com.seldelin.hlga.mvp.view.PayPwdView;
import com.seldelin.hlga.mvp.bean.Condition;
import com.seldelin.hlga.mvp.bean.LogoutState;
import com.seldelin.hlga.mvp.bean.Validate;
import com.seldelin.hlga.mvp.bean.event.LogouOut;
import com.seldelin.hlga.mvp.bean.event.ModifyLoginPwd;
import com.seldelin.hlga.mvp.impl.LoginPresenter;
import com.seldelin.hlga.mvp.impl.PayPwdPresenter;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.ui.activity.IdentifyInputActivity;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.activity.user.LoginActivity;
import com.seldelin.hlga.mvp.ui.activity.user.LogoutActivity;
import com.seldelin.hlga.mvp.ui.activity.user.LogoutResultActivity;
import com.seldelin.hlga.mvp.ui.activity.user.UserInfoActivity;
import com.seldelin.hlga.util.ActivityUtil;
import com.seldelin.hlga.util.Analytics;
import com.seldelin.hlga.util.CacheUtil;
import com.seldelin.hlga.util.LoginStateUtil;
import com.seldelin.hlga.util.PreferenceUtil;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.widget.TitleBarView;

import rx.Subscription;

import javax.inject.Inject;

/**
 * 安全中心
 */
public class SafeCenterActivity extends BaseActivity implements PayPwdView, LoginView {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_set_pay_pwd)
    TextView tvSetPayPwd;
    @BindView(R.id.ll_set_pay_pwd)
    LinearLayout llSetPayPwd;
    @BindView(R.id.tv_modify_pay_password)
    TextView tvModifyPayPassword;
    @BindView(R.id.tv_forget_pay_pwd)
    TextView tvForgetPayPwd;
    @BindView(R.id.ll_operate_pay_pwd)
    LinearLayout llOperatePayPwd;
    @BindView(R.id.st_pay)
    Switch stPay;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    @BindView(R.id.tv_clear_cache)
    TextView tvClear;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.tv_identify)
    TextView tvIdentify;
    @BindView(R.id.rl_logout)
    RelativeLayout rlLogout;
    @BindView(R.id.btn_no_pass)
    Button btnNoPass;
    @BindView(R.id.tv_logout_state)
    TextView tvLogoutState;


    @Inject
    PayPwdPresenter payPresenter;
    /**
     * Injected together with payPresenter in initInjector, but attached to this view only in
     * initView.
     */
    @Inject
    LoginPresenter safePresenter;


    // 注销状态：-1 未获取；0 平台审核中；2 平台拒绝
    int logoutStatus=-1;

    /**
     * Requested switch value, "0" or "1", set by onNoPassClick before the request and read back by
     * onValidateResult and onNetworkError; it stays null until the switch button has been clicked.
     */
    String paySwitchState;
    private AlertDialog dialog;

    /**
     * Last condition from payPresenter; while it is still null, the click handlers skip the
     * set-password dialog.
     */
    Condition condition;
    private AlertDialog setPayPwdDialog;

    /**
     * Removes all cookies, web storage and the two WebView database files; on API 21 and later
     * cookies are removed and flushed through CookieManager, and on older versions
     * CookieSyncManager.sync writes the removal out.
     */
    private void clearWebData() {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        }else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.removeSessionCookies(null);
            }
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        WebStorage webStorage = WebStorage.getInstance();
        webStorage.deleteAllData();
        App.getContext().deleteDatabase("webview.db");
        App.getContext().deleteDatabase("webviewCache.db");
    }


    @Override
    protected void setStatusBar(boolean status){
        // Always passes true, whatever value the caller asked for.
        super.setStatusBar(true);
    }

    @Override
    @Nullable
    public BasePresenter getPresenter() {
        return payPresenter;
    }

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // safePresenter is not the one returned by getPresenter, so its onCreate and attachView
        // are called here.
        safePresenter.onCreate();
        safePresenter.attachView(this);

        tvSetPayPwd.setOnClickListener(this::onSetPayPwdClick);
        tvModifyPayPassword.setOnClickListener(this::onModifyPayPwdClick);
        tvForgetPayPwd.setOnClickListener(this::onForgetPayPwdClick);
        tvClear.setOnClickListener(this::onClearCacheClick);
        tvUserInfo.setOnClickListener(this::onUserInfoClick);
        tvIdentify.setOnClickListener(this::onIdentifyClick);
        btnNoPass.setOnClickListener(this::onNoPassClick);
        btnLogout.setOnClickListener(this::onLogoutClick);
        rlLogout.setOnClickListener(this::onLogoutStateClick);

        // Both streams are observed on the main thread, where the handlers call the presenter or
        // finish the activity, and the subscriptions are kept in the inherited subscriptions
        // collection.
        Subscription validateSubscription = RxBus.getDefault().toObservable(Validate.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onValidateResult);

        Subscription resetPwdSubscription = RxBus.getDefault().toObservable(ModifyLoginPwd.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onLoginPwdModified);


        subscriptions.add(validateSubscription);
        subscriptions.add(resetPwdSubscription);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume lets changes made in the screens started from here show when
        // the user returns.
        payPresenter.loadCondition();
        if (PreferenceUtil.getInstance().getBoolean("verify")) {
            tvIdentify.setText("已认证");
        } else {
            tvIdentify.setText("未认证");
        }

        safePresenter.getLogoutState(new ApiCallback<LogoutState>() {

            @Override
            public void onSuccess(LogoutState model) {
                // Any status other than 0 or 2 shows the default warning; the stored value also
                // decides in onLogoutStateClick whether the result screen or the request screen
                // opens.
                logoutStatus = model.getStatus();
                if (logoutStatus == 0) {
                    tvLogoutState.setText("（平台审核中）");
                } else if (logoutStatus == 2) {
                    tvLogoutState.setText("（平台拒绝）");
                } else {
                    tvLogoutState.setText("（注销后无法恢复，请谨慎操作）");
                }
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void beforeRequest() {
            }
        });
    }

    @Override
    public void onPayPwdSet() {

    }

    @Override
    public void onLogoutSuccess() {

    }

    @Override
    public void onRefreshDone() {

    }

    @Override
    public void onPayPwdChecked(String token) {

    }

    private void onValidateResult(Validate validate){
        if(validate.validate){
            // Only a positive Validate result sends the pending paySwitchState with the validated
            // pwd; a negative one changes nothing.
            payPresenter.setPaySwitch(paySwitchState,validate.pwd);
        }
    }

    @Override
    public void onConditionLoaded(Condition condition) {
        this.condition = condition;
        // A payPasswordEmpty of 0 unchecks and disables the switch, but a following paySwitch of 1
        // or 0 re-enables it: for example, empty 0 with paySwitch 0 ends enabled and unchecked.
        // Other paySwitch values keep the first branch's state.
        if (condition.getPayPasswordEmpty() == 0) {
            stPay.setChecked(false);
            stPay.setEnabled(false);
        }
        if(condition.getPaySwitch() == 1){
            stPay.setChecked(true);
            stPay.setEnabled(true);
        }
        else if(condition.getPaySwitch() == 0){
            stPay.setChecked(false);
            stPay.setEnabled(true);
        }
    }

    @Override
    public void onNetworkError() {
        // Sets the switch to match the requested paySwitchState: "1" checks it and "0" unchecks
        // it.
        if(paySwitchState.equals("1")){
            stPay.setChecked(true);
        }
        else if(paySwitchState.equals("0")){
            stPay.setChecked(false);
        }
    }

    @Override
    public void closePage() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_center;
    }

    private void onSetPayPwdClick(View view) {
        ActivityUtil.start(this, SetPayPwdActivity.class);
    }

    private void onModifyPayPwdClick(View view) {
        // A payPasswordEmpty of 0 shows the set-password dialog instead; with no condition loaded
        // yet, the validation screen opens directly.
        if(condition != null && condition.getPayPasswordEmpty() == 0) {
            showSetPayPwdDialog();
        } else {
            Intent intent = new Intent(this, ValidatePayPwdActivity.class);
            // This path sends whereFrom 100, while onNoPassClick sends 90 to the same activity.
            intent.putExtra("whereFrom", 100);
            startActivity(intent);
            Analytics.onEvent(this,"我的-设置-修改支付密码");
        }
    }


    private void onLoginPwdModified(ModifyLoginPwd event){
        // Clears the stored session id before closing the screen.
        PreferenceUtil.getInstance().putString("userSID","");
        finish();
    }

    private void onForgetPayPwdClick(View view) {
        // Same gate as onModifyPayPwdClick, applied before opening the verification-code screen.
        if(condition != null && condition.getPayPasswordEmpty() == 0) {
            showSetPayPwdDialog();
        } else {
            startActivity(new Intent(this, ValidateVerifyCodePayPwdActivity.class));
            Analytics.onEvent(this,"我的-设置-忘记支付密码");
        }
    }

    private void onClearCacheClick(View view) {
        try {
            AlertDialog.Builder diyBuilder = new AlertDialog.Builder(this);
            diyBuilder.setTitle("提示");
            // The message includes the current cache size from CacheUtil; confirming clears both
            // the app cache and the web data.
            diyBuilder.setMessage("确认清除缓存(" + CacheUtil.getCacheSize(getApplicationContext()) + ")？");
            diyBuilder.setPositiveButton("确定", new DialogInterface
                    .OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    CacheUtil.clearCache(getApplicationContext());
                    clearWebData();
                    Analytics.onEvent(SafeCenterActivity.this,"我的-设置-清除缓存");
                }
            });
            diyBuilder.setNegativeButton("取消",
                    null);
            dialog = diyBuilder.create();
        }catch (Exception e){
            e.printStackTrace();
        }
        dialog.show();
    }

    private void onUserInfoClick(View view){
        ActivityUtil.start(this, UserInfoActivity.class); ;
    }

    private void onIdentifyClick(View view){
        // Users who are already verified get no navigation from this click.
        if(!PreferenceUtil.getInstance().getBoolean("verify")){
            ActivityUtil.start(this, IdentifyInputActivity.class);
        }
    }

    private void onNoPassClick(View view){
        if(condition != null && condition.getPayPasswordEmpty() == 0) {
            showSetPayPwdDialog();
            return;
        }
        // A checked switch means turning password-free payment off, which is sent at once with an
        // empty password; an unchecked one records "1" and opens ValidatePayPwdActivity, leaving
        // the request to onValidateResult.
        if(stPay.isChecked()){
            paySwitchState = "0";
            payPresenter.setPaySwitch(paySwitchState,"");
        }
        else {
            paySwitchState = "1";
            Intent intent= new Intent(this, ValidatePayPwdActivity.class);
            intent.putExtra("whereFrom", 90);
            startActivity(intent);
        }
        Analytics.onEvent(this,"我的-设置-设置免密支付");
    }

    private void onLogoutClick(View view) {

        AlertDialog.Builder diyBuilder = new AlertDialog.Builder(this);
        diyBuilder.setTitle("提示");
        diyBuilder.setMessage("确认退出登录？");
        diyBuilder.setPositiveButton("确定", new DialogInterface
                .OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Local steps run first: the session id is cleared, web data is wiped, the screen
                // finishes and LogouOut is posted; safePresenter.logout(1) is called last.
                PreferenceUtil.getInstance().putString("userSID","");
                clearWebData();

                finish();
                RxBus.getDefault().post(new LogouOut());
                Analytics.onEvent(SafeCenterActivity.this,"我的-设置-退出");

                safePresenter.logout(1);
            }
        });
        diyBuilder.setNegativeButton("取消",
                null);
        dialog = diyBuilder.create();
        dialog.show();
    }

    // 账号注销状态
    private void onLogoutStateClick(View view) {
        // Logged-out users go to login; otherwise status 0 opens the result screen, and any other
        // value, including -1 before the status loads, opens the logout screen.
        if(!LoginStateUtil.isLogin()){
            ActivityUtil.start(this,LoginActivity.class);
        }
        else {
            if (logoutStatus == 0) {
                ActivityUtil.start(this, LogoutResultActivity.class);
            } else {
                ActivityUtil.start(this, LogoutActivity.class);
            }
        }
    }

    @Override
    public void onResetSuccess() {

    }

    @Override
    public void onModifySuccess() {

    }

    @Override
    public void onLoadEnd() {

    }

    public void showSetPayPwdDialog() {
        AlertDialog.Builder diyBuilder = new AlertDialog.Builder(this);
        diyBuilder.setTitle("提示");
        diyBuilder.setMessage("您尚未设置支付密码，请先设置");
        diyBuilder.setPositiveButton("立即设置", new DialogInterface
                .OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ActivityUtil.start(SafeCenterActivity.this, SetPayPwdActivity.class); ;
            }
        });
        diyBuilder.setNegativeButton("稍后",
                null);
        setPayPwdDialog = diyBuilder.create();
        // The dialog can only be closed through its two buttons.
        setPayPwdDialog.setCanceledOnTouchOutside(false);
        setPayPwdDialog.setCancelable(false);
        setPayPwdDialog.show();
    }
}
