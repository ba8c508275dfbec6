/*
 * Second step of the payment-password reset: the user types the new six-digit password again and
 * it is compared with the one passed in as "pwd". initData reads the extras, hides the hint and
 * protocol views, and wires the input and the button the same way as the first step. On a match,
 * onConfirmClick asks the presenter to reset the password. It uses the login password when one was
 * passed, and otherwise the "str" token. The activity calls App.popStack in initData,
 * removeActivity in onDestroy and clearStack after success.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.PayPwdStatus;
import com.seldelin.hlga.mvp.presenter.PayPasswordPresenter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.widget.TitleBarView;
import com.lwjfork.code.CodeEditText;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import contract.PayPasswordView;

import javax.inject.Inject;

import com.jakewharton.rxbinding2.widget.RxTextView;

public class ResetRePayPwdActivity extends BaseActivity implements PayPasswordView {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.pay_password)
    CodeEditText payPassword;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    String firstPassword;
    String token;
    String loginPassword;

    @Inject
    PayPasswordPresenter presenter;

    /**
     * True only when the input has exactly six characters, and it drives the button's enabled
     * state.
     */
    private boolean passwordValid; // 是否有效

    // 当支付密码修改时
    private void onPasswordInput(CharSequence input) throws Exception {
        passwordValid = !TextUtils.isEmpty(input) && input.length() == 6;

        updateButtonState();
    }

    // 更新按钮状态
    private void updateButtonState() {
        btnNext.setEnabled(passwordValid);
    }

    // 当点击下一步时
    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        String pwd = payPassword.getText().toString();

        // pwd comes from getText().toString(), so it is never null; a null firstPassword therefore
        // always counts as a mismatch. For example, "123456" against "123457" shows the toast and
        // returns without a request.
        if (!pwd.equals(firstPassword)) {
            ToastUtils.show("两次输入密码不一致");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // 重置密码
        if (StringUtils.isNotEmpty(loginPassword)) {
            presenter.resetPayPwdByLoginP(UserStore.getDecryptionAccount(), pwd, loginPassword);
        } else {
            presenter.resetPayPwd(UserStore.getUserAccount(), pwd, token);
        }
        // The click is tracked on both the mismatch path and the request path.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading7() {

    }

    @Override
    public void showError() {

    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        // Null until activityComponent.inject runs in initView2.
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_re_pay_pwd;
    }

    @Override
    public void initView2() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setTitleText("找回支付密码");
        // These three extras are set by ResetPayPwdActivity.onNextClick under the same keys.
        firstPassword = getIntent().getStringExtra("pwd");
        token = getIntent().getStringExtra("str");
        loginPassword = getIntent().getStringExtra("loginPwd");
        // The layout's hint and protocol views are hidden here because this screen does not use
        // them.
        tvHint.setVisibility(View.GONE);
        llProtocol.setVisibility(View.GONE);
        RxTextView.textChanges(payPassword).subscribe(this::onPasswordInput);
        btnNext.setOnClickListener(this::onConfirmClick);
        payPassword.requestFocus();
        ActivityNavigator.showKeyboard(this);
        // The button stays disabled until a six-character input arrives.
        btnNext.setEnabled(false);
        ((App) getApplication()).popStack(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((App) getApplication()).removeActivity(this);
    }

    @Override
    public void onPayPwdStatus(PayPwdStatus status) {

    }

    @Override
    public void closeView() {
        finish();
    }

    @Override
    public void onResetSuccess() {
        // Shows a toast and then clears the App's stack.
        ToastUtils.show("重置支付密码成功");
        ((App) getApplication()).clearStack();
    }
}
