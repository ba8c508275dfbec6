/*
 * Confirms a new payment password and saves it. The first entry, the agreement checkbox state and
 * whereFrom arrive as intent extras from SetPayPwdActivity. Once the code field holds six
 * characters equal to the first entry, the presenter's setPayPassword is called. Its success
 * reaches onPayPwdSet. That either asks the presenter to update the switch, whose success reaches
 * onSwitchUpdated, or ends at once. Both endings post a SetPayPwd event carrying the password on
 * RxBus and call App.clearStack. The other presenter callbacks do nothing.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.PayPwdStatus;
import com.seldelin.hlga.mvp.bean.pay.SetPayPwd;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.presenter.PayPasswordPresenter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.TitleBarView;
import com.lwjfork.code.CodeEditText;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import javax.inject.Inject;

import com.jakewharton.rxbinding2.widget.RxTextView;

import contract.PayPasswordView;

public class SetRePayPwdActivity extends BaseActivity implements PayPasswordView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.pay_password)
    CodeEditText payPassword;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.cbx_agree)
    CheckBox cbxAgree;
    @BindView(R.id.tv_no_pwd_protocol)
    TextView tvNoPwdProtocol;
    @Inject
    PayPasswordPresenter payPasswordPresenter;

    /**
     * True while the code field holds exactly six characters.
     */
    private boolean pwdComplete;
    /**
     * Password from the first screen; null when the "pwd" extra is missing, in which case no entry
     * can ever match.
     */
    private String firstPwd;
    private int whereFrom;
    /**
     * Starts as the first screen's checkbox value and is overwritten with this screen's checkbox
     * when the entries match; it decides the branch taken in onPayPwdSet.
     */
    private boolean agreeChecked;

    @Override
    public void initView2() {
        // Fills payPasswordPresenter, which createPresenter returns and onPasswordChanged and
        // onPayPwdSet call.
        activityComponent.injectSetRePayPwdActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_re_pay_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setTitleText("设置支付密码");
        btnNext.setVisibility(View.GONE);
        whereFrom = getIntent().getIntExtra("whereFrom", 0);
        firstPwd = getIntent().getStringExtra("pwd");
        agreeChecked = getIntent().getBooleanExtra("check", false);

        btnNext.setEnabled(false);
        // The checkbox shows the choice made on the first screen; the user may still change it
        // before the second entry completes.
        cbxAgree.setChecked(agreeChecked);
        // textChanges emits the current, empty text first, which only clears pwdComplete.
        RxTextView.textChanges(payPassword).subscribe(this::onPasswordChanged);

        btnNext.setOnClickListener(SetRePayPwdActivity::onNextClick);
        tvNoPwdProtocol.setOnClickListener(this::onProtocolClick);

        payPassword.requestFocus();
        ActivityNavigator.showSoftInput(this);
        ((App) getApplication()).popStack(this);
    }

    @SensorsDataInstrumented
    private void onProtocolClick(View view) {
        openWebPage("https://www.agreements.example/mobile/secretFreeAgreement.htm");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // The button is hidden; a click is only tracked.
    @SensorsDataInstrumented
    private static void onNextClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((App) getApplication()).removeActivity(this);
    }


    private void onPasswordChanged(CharSequence text) throws Exception {
        if (text.length() != 6) {
            pwdComplete = false;
        } else {
            pwdComplete = true;
            String pwd = payPassword.getText().toString();
            // Example: first entry 482913, second 482910: the strings differ, a mismatch toast
            // shows and nothing is sent; the digits stay until edited.
            if (!pwd.equals(firstPwd)) {
                ToastUtils.show("两次输入密码不一致");
                return;
            }
            // Captured before the request so that onPayPwdSet, which runs later, sees the checkbox
            // as it was when the password was sent.
            agreeChecked = cbxAgree.isChecked();
            // Sends the account from UserStore with the confirmed password; success comes back
            // through onPayPwdSet.
            payPasswordPresenter.setPayPassword(UserStore.getUserAccount(), pwd, "");
        }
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
    public void onSwitchUpdated() {
        // Reached after updateSwitch succeeds, and ends the flow exactly like the unchecked branch
        // of onPayPwdSet.
        RxBus.getDefault().post(new SetPayPwd(firstPwd, true));
        ((App)getApplication()).clearStack();
    }

    @Override
    public void onPayPwdSet() {
        // The password must be set before the switch is updated, so the switch request waits for
        // this callback and uses firstPwd, which equals the entry that was sent.
        if (agreeChecked) {
            payPasswordPresenter.updateSwitch(0, "1", firstPwd, "");
        } else {
            RxBus.getDefault().post(new SetPayPwd(firstPwd, true));
            ((App)getApplication()).clearStack();
        }
    }
}
