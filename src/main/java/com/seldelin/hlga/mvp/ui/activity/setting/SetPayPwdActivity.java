/*
 * Lets the user create a six-digit payment password. The grid input enables Next only while it
 * holds exactly six characters. Next checks the agreement box and then submits the password
 * through the injected PayPwdPresenter. Of the PayPwdView callbacks, only onPayPwdResult acts: it
 * either opens the payment code screen with the caller's item id or just closes. The whereFrom and
 * itemId extras are read in initView and kept for that final step, and the two agreement links
 * open fixed pages through openUrl.
 */
package com.seldelin.hlga.mvp.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.bean.Condition;
import com.seldelin.hlga.mvp.view.PayPwdView;
import com.seldelin.hlga.mvp.presenter.PayPwdPresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.activity.scan.CreateCodeAcitivity;
import com.seldelin.hlga.util.ToastUtil;
import com.seldelin.hlga.util.UserManager;
import com.seldelin.hlga.widget.TitleBarView;
import com.seldelin.hlga.widget.gridpasswordview.GridPasswordView;

import javax.inject.Inject;

/**
 * 设置支付密码界面
 */
public class SetPayPwdActivity extends BaseActivity implements PayPwdView {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.pay_password)
    GridPasswordView payPassword;
    @BindView(R.id.cbx_agree)
    CheckBox cbxAgree;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_no_pwd_protocol)
    TextView tvNoPwdProtocol;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Filled by injectDependencies and handed to the base class through getPresenter.
     */
    @Inject
    PayPwdPresenter payPresenter;

    /**
     * True only while the grid holds exactly six characters; it decides whether Next is enabled.
     */
    private boolean passwordComplete;
    /**
     * The whereFrom extra, defaulting to 0; onPayPwdResult compares it with 341 to choose where to
     * go next.
     */
    private int sourceType;
    private int itemId;

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return payPresenter;
    }

    @Override
    public void injectDependencies() {
        activityComponent.injectPayPwd(this);
    }

    @Override
    public void onPayPwdResult() {
        // With whereFrom 341, this screen is replaced by CreateCodeAcitivity, which receives
        // itemId; any other value, including the default 0, only closes this screen.
        if (sourceType == 341) {
            Intent intent = new Intent(this, CreateCodeAcitivity.class);
            intent.putExtra("itemId", itemId);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        sourceType = getIntent().getIntExtra("whereFrom", 0);
        itemId = getIntent().getIntExtra("itemId", 0);

        // Disabled at start because the grid is empty; only the password listener turns it on.
        btnNext.setEnabled(false);

        payPassword.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // Example: after the fifth digit the length is 5, so Next stays off; the sixth
                // makes it 6 and enables it; deleting one disables it again.
                if (psw.length() != 6)
                    passwordComplete = false;
                else
                    passwordComplete = true;
                updateNextButtonState();
            }

            @Override
            public void onInputFinish(String psw) {

            }
        });

        btnNext.setOnClickListener(this::submitPayPwd);

        tvProtocol.setOnClickListener(this::onPaymentAgreementClick);
        tvNoPwdProtocol.setOnClickListener(this::onSecretFreeAgreementClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pay_pwd;
    }

    @Override
    public void onRequestError() {
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onPayPwdVerified() {
    }

    @Override
    public void onRequestComplete() {
    }

    @Override
    public void showCondition(Condition condition) {

    }

    private void submitPayPwd(View view) {
        String password = payPassword.getPassWord();

        // The agreement box is checked on submit, not while typing, so Next can be enabled while
        // the box is unticked and only this toast stops the request.
        if (!cbxAgree.isChecked()) {
            ToastUtil.show("请同意《示例积分账户服务协议》和《示例平台免密支付服务协议》");
            return;
        }
        // Sends the signed-in user's id and the entered password; the third argument is left
        // empty.
        payPresenter.setPayPassword(UserManager.getUserId(), password, "");
    }

    private void onPaymentAgreementClick(View view) {
        openUrl("https://www.agreements.example/mobile/paymentAgreement.htm");
    }

    private void onSecretFreeAgreementClick(View view) {
        openUrl("https://www.agreements.example/mobile/secretFreeAgreement.htm");
    }

    /**
     * Copies passwordComplete onto the button; called after every change in the grid.
     */
    private void updateNextButtonState() {

        if (passwordComplete) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }
}
