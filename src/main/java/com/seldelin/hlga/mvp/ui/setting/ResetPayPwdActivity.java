/*
 * Collects a new six-digit payment password as the first step of a reset and passes it on to
 * ResetRePayPwdActivity for confirmation. initData reads the "str" and "loginPwd" extras, routes
 * every text change to onPasswordInput and routes button clicks to onNextClick. onPasswordInput
 * enables the button only for exactly six characters. onNextClick rejects passwords that
 * ValidateUtils.isArithmeticSequence flags, and otherwise forwards the token, the new password and
 * the login password as extras. The activity calls App.popStack in initData, removeActivity in
 * onDestroy and clearStack after a successful reset.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.PayPwdStatus;
import com.seldelin.hlga.mvp.presenter.PayPasswordPresenter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.ValidateUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.widget.TitleBarView;
import com.lwjfork.code.CodeEditText;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import contract.PayPasswordView;

import javax.inject.Inject;

import com.jakewharton.rxbinding2.widget.RxTextView;

public class ResetPayPwdActivity extends BaseActivity implements PayPasswordView {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.pay_password)
    CodeEditText payPassword;
    @BindView(R.id.btn_next)
    Button btnNext;
    String token;
    String loginPassword;
    @Inject
    PayPasswordPresenter presenter;

    /**
     * Written only by onPasswordInput: "12345" gives false and "123456" gives true, and the
     * button's enabled state mirrors it.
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
    private void onNextClick(View view) {
        String pwd = payPassword.getText().toString();

        // A flagged password stops here, so the field keeps its text and no screen is opened.
        if(ValidateUtils.isArithmeticSequence(pwd)){
            ToastUtils.show("不能是6位连续数字或相同数字");
            // The click is tracked on this early return as well, so each click is recorded once on
            // either path.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // These extra keys must match the keys ResetRePayPwdActivity.initData reads: "str", "pwd"
        // and "loginPwd".
        Intent intent = new Intent(this, ResetRePayPwdActivity.class);
        intent.putExtra("str", token);
        intent.putExtra("pwd", pwd);
        intent.putExtra("loginPwd", loginPassword);
        startActivity(intent);
        // The field is cleared after the password is handed off, so coming back to this screen
        // shows an empty field.
        payPassword.clearContent();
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
        // Returns the field filled by activityComponent.inject in initView2, so it is null before
        // that injection.
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pay_pwd;
    }

    @Override
    public void initView2() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Either extra may be null if the caller did not set it; both are forwarded unchanged on
        // the next click.
        token = getIntent().getStringExtra("str");
        loginPassword = getIntent().getStringExtra("loginPwd");
        RxTextView.textChanges(payPassword).subscribe(this::onPasswordInput);
        btnNext.setText("下一步");
        btnNext.setOnClickListener(this::onNextClick);
        payPassword.requestFocus();
        ActivityNavigator.showKeyboard(this);
        // The button starts disabled, so no click can happen before six characters are typed.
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
