/*
 * Collects the first entry of a new six-digit payment password and hands it to the confirmation
 * screen. Every text change in the code field goes to onPasswordChanged. When the field reaches
 * six characters and ValidateUtils.isArithmeticSequence returns false, SetRePayPwdActivity is
 * started with the digits, the agreement checkbox state and the incoming whereFrom value. The next
 * button stays hidden and disabled, so typing alone moves the flow on. The activity calls
 * App.popStack with itself when set up and App.removeActivity when destroyed, and its presenter
 * callbacks do nothing because it sends no presenter requests.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.ValidateUtils;
import com.seldelin.hlga.widget.TitleBarView;
import com.lwjfork.code.CodeEditText;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import javax.inject.Inject;

import com.jakewharton.rxbinding2.widget.RxTextView;

import contract.PayPasswordView;

public class SetPayPwdActivity extends BaseActivity implements PayPasswordView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.pay_password)
    CodeEditText payPassword;
    @BindView(R.id.cbx_agree)
    CheckBox cbxAgree;
    @BindView(R.id.tv_no_pwd_protocol)
    TextView tvNoPwdProtocol;
    @BindView(R.id.btn_next)
    Button btnNext;
    @Inject
    PayPasswordPresenter payPasswordPresenter;

    /**
     * Caller tag read from the intent's "whereFrom" extra (0 when absent); this screen only
     * forwards it unchanged to the confirmation screen.
     */
    private int whereFrom;

    /**
     * True while the code field holds exactly six characters.
     */
    private boolean pwdComplete;

    @Override
    public void initView2() {
        // Fills payPasswordPresenter; createPresenter returns null until this injection has run.
        activityComponent.injectSetPayPwdActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pay_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        whereFrom = getIntent().getIntExtra("whereFrom", 0);

        btnNext.setEnabled(false);
        btnNext.setVisibility(View.GONE);
        // RxBinding's textChanges emits the current text on subscribe, so the empty field first
        // yields length 0 and only clears pwdComplete.
        RxTextView.textChanges(payPassword).subscribe(this::onPasswordChanged);

        btnNext.setText("下一步");
        btnNext.setOnClickListener(SetPayPwdActivity::onNextClick);

        // Focus goes to the code field before the soft keyboard is shown, so the keyboard opens
        // for that field.
        payPassword.requestFocus();
        ActivityNavigator.showSoftInput(this);

        tvNoPwdProtocol.setOnClickListener(this::onProtocolClick);
        ((App) getApplication()).popStack(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((App)getApplication()).removeActivity(this);
    }



    private void onPasswordChanged(CharSequence text) throws Exception {
        // Any length but six, for example 5 after a deletion, only clears the flag; nothing is
        // started.
        if (text.length() != 6) {
            pwdComplete = false;
        } else {
            pwdComplete = true;
            String pwd = payPassword.getText().toString();
            // A rejected sequence shows a toast and returns, leaving the digits in place; the
            // check runs again the next time an edit brings the length back to six.
            if (ValidateUtils.isArithmeticSequence(pwd)) {
                ToastUtils.show("不能设置连续或者相同数字");
                return;
            }
            boolean isCheck = cbxAgree.isChecked();
            // Each time the text reaches six accepted characters a new SetRePayPwdActivity is
            // started, so editing back to six digits after returning here starts another one.
            Intent intent = new Intent(SetPayPwdActivity.this, SetRePayPwdActivity.class);
            intent.putExtra("pwd", pwd);
            intent.putExtra("check", isCheck);
            intent.putExtra("whereFrom", whereFrom);
            startActivity(intent);
        }


    }


    @SensorsDataInstrumented
    private void onProtocolClick(View v) {
        // Opens the no-password agreement page through BaseActivity.openWebPage, then records the
        // click with the analytics helper.
        openWebPage("https://www.agreements.example/mobile/secretFreeAgreement.htm");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // The button is hidden; a click is only tracked.
    @SensorsDataInstrumented
    private static void onNextClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Empty: this screen makes no presenter requests, so none of the PayPasswordView callbacks
     * below has work to do.
     */
    @Override
    public void onSwitchUpdated() {

    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return payPasswordPresenter;
    }

    @Override
    public void onPwdValidated() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onPayPwdStatus(PayPwdStatus status) {

    }

    @Override
    public void onPayPwdSet() {

    }

}
