/*
 * Screen that takes a new six-digit pay password and sends it to presenter.resetPayPwd, together
 * with the current user id and a verification code from the launching intent. It reuses the
 * modify-password layout and the same rule: each text change sets passwordValid only for exactly
 * six characters, and refreshNextButton copies that flag to the next button. Of the PayPwdView
 * callbacks, only onResetSuccess acts here. The activity registers with App in initView and
 * unregisters in onDestroy.
 */
package com.seldelin.hlga.mvp.ui.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.view.PayPwdView;
import com.seldelin.hlga.mvp.bean.Condition;
import com.seldelin.hlga.mvp.impl.PayPwdPresenter;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.util.ToastUtil;
import com.seldelin.hlga.util.UserManager;
import com.seldelin.hlga.widget.TitleBarView;
import com.seldelin.hlga.widget.gridpasswordview.GridPasswordView;

import javax.inject.Inject;

public class ResetPayPwdActivity extends BaseActivity implements PayPwdView {

    @Inject
    PayPwdPresenter presenter;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.pay_password)
    GridPasswordView payPassword;
    @BindView(R.id.btn_next)
    Button btnNext;

    private boolean passwordValid;

    /**
     * Verification code from the "str" intent extra; it is null if absent and is passed on
     * unchanged.
     */
    String verifyCode;

    @Override
    @Nullable
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        verifyCode = getIntent().getStringExtra("str");

        payPassword.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onInputFinish(String psw) {

            }

            @Override
            public void onTextChanged(String psw) {
                if(!TextUtils.isEmpty(psw) && psw.length() == 6) {
                    passwordValid = true;
                } else {
                    passwordValid = false;
                }
                refreshNextButton();
            }
        });
        btnNext.setOnClickListener(this::onNextClick);
        // Disabled at start, since no text change has been reported for the empty field yet.
        btnNext.setEnabled(false);
        ((App) getApplication()).addActivity(this);
    }

    @Override
    public void onResetSuccess() {
        // After the success toast, asks App to finish the activities registered through
        // addActivity, this one among them.
        ToastUtil.show("重置支付密码成功");
        ((App) getApplication()).finishActivities();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ((App) getApplication()).removeActivity(this);
    }

    private void onNextClick(View view) {
        String pwd = payPassword.getPassWord();
        // No loading indicator is shown here, unlike the modify screen, and the user id is read
        // from UserManager at click time.
        presenter.resetPayPwd(UserManager.getUserId(), pwd, verifyCode);
    }

    private void refreshNextButton() {
        if(passwordValid) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    @Override
    public void onConditionLoaded(Condition condition) {

    }

    @Override
    public int getLayoutId() {
        // Same layout as ModifyPayPwdActivity, so the binding finds the same three view ids.
        return R.layout.activity_modify_pay_pwd;
    }

    @Override
    public void onModifySuccess() {

    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public void onNetworkError() {

    }
}
