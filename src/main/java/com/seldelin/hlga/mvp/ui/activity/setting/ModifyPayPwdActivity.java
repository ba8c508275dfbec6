/*
 * Screen that takes a new six-digit pay password and submits it together with the old one received
 * through the launching intent. initView wires the grid input so each text change recomputes
 * passwordValid, and refreshNextButton copies that flag onto the next button. A click shows
 * loading and calls presenter.modifyPayPwd. The presenter answers through the PayPwdView
 * callbacks, and only onModifySuccess acts on them here. The activity joins the App activity list
 * in initView and leaves it in onDestroy.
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
import com.seldelin.hlga.widget.TitleBarView;
import com.seldelin.hlga.widget.gridpasswordview.GridPasswordView;

import javax.inject.Inject;

public class ModifyPayPwdActivity extends BaseActivity implements PayPwdView{

    @Inject
    PayPwdPresenter presenter;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.pay_password)
    GridPasswordView payPassword;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Old password from the "old_pwd" intent extra, sent unchanged with the new one; it is null if
     * the extra is absent.
     */
    String oldPwd;

    private boolean passwordValid;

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
        oldPwd =getIntent().getStringExtra("old_pwd");
        titleBar.setTitleText("修改支付密码");

        payPassword.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onInputFinish(String psw) {

            }

            @Override
            public void onTextChanged(String psw) {
                // Only exactly six characters count as valid: "12345" leaves next disabled,
                // "123456" enables it.
                if(!TextUtils.isEmpty(psw) && psw.length() == 6) {
                    passwordValid = true;
                } else {
                    passwordValid = false;
                }
                refreshNextButton();
            }
        });
        btnNext.setOnClickListener(this::onNextClick);
        // Starts disabled because onTextChanged has not yet run for the empty field.
        btnNext.setEnabled(false);

        ((App)getApplication()).addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ((App)getApplication()).removeActivity(this);
    }

    private void onNextClick(View view) {
        String pwd = payPassword.getPassWord();
        showLoading("");
        presenter.modifyPayPwd(oldPwd, pwd);
    }


    private void refreshNextButton() {
        if(passwordValid) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    @Override
    public void onModifySuccess() {
        // Hides the loading shown in onNextClick, then asks App to finish the activities
        // registered through addActivity, this one among them.
        hideLoading();

        ToastUtil.show("修改成功");
        ((App)getApplication()).finishActivities();
    }

    @Override
    public void onConditionLoaded(Condition condition) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pay_pwd;
    }

    @Override
    public void onResetSuccess() {

    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public void onNetworkError() {

    }
}
