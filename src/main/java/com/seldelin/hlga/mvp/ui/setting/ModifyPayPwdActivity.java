/*
 * Handles the first step of changing the payment password: the user enters a new six-digit code,
 * which is checked and then passed to the confirmation screen. initData reads the old password
 * from the old_pwd extra, watches the code field with RxTextView, focuses it and opens the
 * keyboard. The next button is enabled only while exactly six characters are entered. A tap
 * rejects codes that ValidateUtils.isArithmeticSequence flags, and otherwise starts
 * ModifyRePayPwdActivity with old_pwd and pwd extras.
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
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.ValidateUtils;
import com.seldelin.hlga.widget.TitleBarView;
import com.lwjfork.code.CodeEditText;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import javax.inject.Inject;

import com.jakewharton.rxbinding2.widget.RxTextView;

import contract.PayPasswordView;

public class ModifyPayPwdActivity extends BaseActivity implements PayPasswordView {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.pay_password)
    CodeEditText payPassword;
    @BindView(R.id.btn_next)
    Button btnNext;
    @Inject
    PayPasswordPresenter presenter;

    private boolean passwordComplete;
    /**
     * This is null when the starting intent has no old_pwd extra, and it is passed on unchanged
     * either way.
     */
    String oldPwd;

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_modify_pay_pwd;
    }

    @Override
    public void initView2() {
        ActivityInjector.inject(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        oldPwd = getIntent().getStringExtra("old_pwd");
        titleBar.setTitleText("修改支付密码");
        // RxTextView.textChanges emits the current text on subscribe and then every change, and
        // each emission runs onPasswordChanged.
        RxTextView.textChanges(payPassword).subscribe(this::onPasswordChanged);
        btnNext.setOnClickListener(this::onNextClick);
        payPassword.requestFocus();
        ActivityNavigator.showSoftInput(this);
        btnNext.setText("下一步");
        // The button starts disabled, and the empty text emitted on subscribe keeps it disabled.
        btnNext.setEnabled(false);
        ((App) getApplication()).popStack(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((App)getApplication()).removeActivity(this);
    }

    // The next step is enabled only once all six digits are entered
    private void onPasswordChanged(CharSequence charSequence) throws Exception {
        // For example, "12345" or "1234567" gives false and disables the button, while "123456"
        // gives true.
        if (!TextUtils.isEmpty(charSequence) && charSequence.length() == 6) {
            passwordComplete = true;
        } else {
            passwordComplete = false;
        }

        updateNextButton();
    }

    @SensorsDataInstrumented
    private void onNextClick(View view) {
        String password = payPassword.getText().toString();
        // Consecutive or repeated digits are rejected and keep the user on this step. The click is
        // still tracked before returning.
        if (ValidateUtils.isArithmeticSequence(password)){
            ToastUtils.show("不能设置连续或者相同数字");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The new code goes to the next screen as intent extras, and this screen never calls the
        // presenter itself.
        Intent intent = new Intent(this, ModifyRePayPwdActivity.class);
        intent.putExtra("old_pwd",oldPwd);
        intent.putExtra("pwd",password);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void updateNextButton() {
        if (passwordComplete) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    /**
     * These PayPasswordPresenter callbacks act only in onSetPwdSuccess and onModifySuccess. The
     * others are left empty on this screen.
     */
    @Override
    public void onStatusLoaded(PayPwdStatus payPwdStatus) {}

    @Override
    public void onSetPwdSuccess() {
       finish();
    }

    @Override
    public void onModifySuccess() {
        // onModifySuccess hides loading and shows the success toast before calling clearStack.
        hideLoading();
        ToastUtils.show("修改成功");
        ((App)getApplication()).clearStack();
    }

    @Override
    public void onPwdVerified() {

    }

    @Override
    public void onModifyEnd() {
    }

    @Override
    public void onLoadStart() {}

    @Override
    public void showToast(String toast) {
        // Hiding loading here ends the wait whenever a message is shown, failures included.
        super.showToast(toast);
        hideLoading();
    }
}
