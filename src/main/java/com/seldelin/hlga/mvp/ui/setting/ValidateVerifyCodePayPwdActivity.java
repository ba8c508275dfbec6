/*
 * Screen for recovering the payment password, with two paths chosen by the stored user's isSecret
 * flag: when it is 1 the user retypes the login password, otherwise a code is sent to the masked
 * phone number and typed in. The injected SendVerifyCodePresenter sends and checks codes, while a
 * LoginPresenter built in initData checks the login password. Each check ends in a presenter
 * callback, goResetPayPwdByLogin or goResetPayPwdByCode, which opens ResetPayPwdActivity with what
 * the user typed. showLoading runs before each check and is hidden by those callbacks or by
 * showToast.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.net.ApiClient;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.VerifyPhone;
import com.seldelin.hlga.mvp.presenter.LoginPresenter;
import com.seldelin.hlga.mvp.presenter.SendVerifyCodePresenter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.TimerLayout;
import com.seldelin.hlga.widget.TitleBarView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import javax.inject.Inject;

import app.mvp.interactor.LoginInteractor;
import contract.LoginView;
import contract.PayPwdVerifyView;

/**
 * 验证登录密码 / 验证手机验证码 [找回支付密码]
 */
public class ValidateVerifyCodePayPwdActivity extends BaseActivity implements PayPwdVerifyView, LoginView {

    /**
     * Filled by activityComponent.inject in initView2; createPresenter returns this field, so it
     * returns null if called before that injection.
     */
    @Inject
    SendVerifyCodePresenter sendVerifyCodePresenter;
    /**
     * Not injected: built by hand in initData and attached to this view there, so it is null
     * before initData runs.
     */
    LoginPresenter loginPresenter;

    @BindView(R.id.title_bar)
    TitleBarView titleBar;

    @BindView(R.id.tl_code)
    TimerLayout tlCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.tv_hint)
    TextView tvHint;

    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;

    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pay_pwd_1;
    }

    @Override
    @Nullable
    public BasePresenter2 createPresenter() {
        return sendVerifyCodePresenter;
    }

    @Override
    public void initView2() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Attaching this activity makes the presenter's results arrive through the LoginView
        // callbacks such as goResetPayPwdByLogin.
        loginPresenter = new LoginPresenter(new LoginInteractor(ApiClient.getInstance().getApiService()));
        loginPresenter.attachView(this);

        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitleText("找回支付密码");
        // Read once here; the lambda below captures this same object, so the branch taken in
        // onNextClick always matches the layout chosen now.
        User user = UserStore.getUser();
        // isSecret 1 shows the account row and password field; any other value shows the phone row
        // and code field.
        if (user.getIsSecret() == 1) {
            llAccount.setVisibility(View.VISIBLE);
            llPhone.setVisibility(View.GONE);
            tvAccount.setText(user.getDecryptionAccount());
        } else {
            llAccount.setVisibility(View.GONE);
            llPhone.setVisibility(View.VISIBLE);
            String mobile = user.getTelephone();
            // Keeps the first three and last four characters, e.g. 13812345678 becomes
            // 138****5678.
            mobile = mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
            tvHint.setText(Html.fromHtml("<b>" + mobile + "</b>"));
        }

        tlCode.setOnClickListener(this::onSendCodeClick);
        btnNext.setOnClickListener(v -> onNextClick(user, v));
        btnNext.setEnabled(true);

        ((App) getApplication()).popStack(this);
    }

    @Override
    protected void onDestroy() {
        // Null until initData has run, so the guard covers an activity destroyed before that.
        if (loginPresenter != null) {
            loginPresenter.detachView();
        }
        super.onDestroy();
        ((App) getApplication()).removeActivity(this);
    }

    /**
     * 发送验证码
     */
    @SensorsDataInstrumented
    private void onSendCodeClick(View v) {
        // While the countdown runs, a tap only records the click and sends nothing.
        if (tlCode.isCounting()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Requests a code for the stored account, passing retrievePayPassword as the second
        // argument; the countdown starts only when onVerifyPhone is called back, not here.
        sendVerifyCodePresenter.sendVerifyCode(UserStore.getUserAccount(), "retrievePayPassword");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 下一步
     */
    @SensorsDataInstrumented
    private void onNextClick(User user, View v) {
        // Same test as in initData, so the input checked is the one that was made visible.
        if (user.getIsSecret() == 1) {
            String password = etPwd.getText().toString();
            if (TextUtils.isEmpty(password)) {
                ToastUtils.show("请输入登录密码");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The loading state stays until goResetPayPwdByLogin or showToast hides it.
            showLoading("");
            loginPresenter.verifyLoginPassword(password);//验证登录密码
        } else {
            String code = etCode.getText().toString();
            if (TextUtils.isEmpty(etCode.getText().toString())) {
                ToastUtils.show("请输入验证码");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Hidden again by goResetPayPwdByCode or showToast.
            showLoading("");
            sendVerifyCodePresenter.verifyCode(UserStore.getUserAccount(), code);
        }
        // Every path, including the early returns above, records the click exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onVerifyPhone(VerifyPhone t) {
        // Once counting, taps on tlCode send nothing because onSendCodeClick checks isCounting
        // first.
        tlCode.startCountdown();
    }

    @Override
    public void onVerifyCompleted() {

    }

    @Override
    public void onVerifyFailed() {

    }

    @Override
    public void goResetPayPwdByLogin() {
        hideLoading();
        Intent intent = new Intent(this, ResetPayPwdActivity.class);
        // The typed login password goes to ResetPayPwdActivity under the key loginPwd.
        intent.putExtra("loginPwd", etPwd.getText().toString());
        startActivity(intent);
    }

    @Override
    public void onPasswordError(String res) {

    }

    @Override
    public void goResetPayPwdByCode() {
        hideLoading();
        Intent intent = new Intent(this, ResetPayPwdActivity.class);
        // The entered code goes under the key str; the login path uses loginPwd instead.
        intent.putExtra("str", etCode.getText().toString());
        startActivity(intent);
    }

    @Override
    public void showToast(String text) {
        // Also hides the loading indicator, so any message routed here as a toast ends the waiting
        // state started in onNextClick.
        super.showToast(text);
        hideLoading();
    }
}
