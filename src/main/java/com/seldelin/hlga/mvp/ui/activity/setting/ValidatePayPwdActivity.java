/*
 * Checks the user's payment password before a follow-up action. Typing the sixth digit sends the
 * password to PayPwdPresenter.verifyPayPassword at once, and Next can send it too. The verifying
 * flag is set on each send and cleared in onPayPwdVerified and onRequestError. After a successful
 * check, the activity branches on the whereFrom extra: it posts a Validate carrying the password
 * on RxBus, opens the payment code screen with itemId, or opens ModifyPayPwdActivity with the
 * password as old_pwd. A BaseBean subscription on RxBus, observed on the main thread, hides
 * progress and, for error code 80049, clears the grid and sends the user to login.
 */
package com.seldelin.hlga.mvp.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.ActivityView;
import com.seldelin.hlga.mvp.bean.Condition;
import com.seldelin.hlga.mvp.bean.Validate;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.view.PayPwdView;
import com.seldelin.hlga.mvp.presenter.PayPwdPresenter;
import com.seldelin.hlga.mvp.presenter.ValidatePayPwdPresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.activity.scan.CreateCodeAcitivity;
import com.seldelin.hlga.util.ActivityUtil;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.widget.TitleBarView;
import com.seldelin.hlga.widget.gridpasswordview.GridPasswordView;

import rx.Subscription;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 验证支付密码
 */
public class ValidatePayPwdActivity extends BaseActivity implements PayPwdView, ActivityView {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.pay_password)
    GridPasswordView payPassword;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Inject
    PayPwdPresenter payPresenter;
    @Inject
    ValidatePayPwdPresenter validatePresenter;

    private boolean passwordComplete;
    /**
     * Set before each verify request and reset by onPayPwdVerified or onRequestError;
     * onVerifyClick sends nothing while it is true.
     */
    private boolean verifying;
    /**
     * The whereFrom extra; onPayPwdVerified acts only for 90, 80 and 100, so any other value,
     * including the default 0, leaves the screen open after a successful check.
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
        activityComponent.injectValidatePayPwd(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        validatePresenter.loadCondition();
        // Attached by hand because getPresenter returns only payPresenter; onDestroy also releases
        // this presenter explicitly.
        validatePresenter.attachView(this);

        btnNext.setEnabled(false);

        sourceType = getIntent().getIntExtra("whereFrom", 0);
        itemId = getIntent().getIntExtra("itemId", 0);

        payPassword.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                if (psw.length() != 6)
                    passwordComplete = false;
                else
                    passwordComplete = true;
                updateNextButtonState();
                // Reaching six characters sends verification at once. The Next button sends it only
                // when none is pending.
                if (passwordComplete) {
                    verifying = true;
                    payPresenter.verifyPayPassword(payPassword.getPassWord());
                }
            }

            @Override
            public void onInputFinish(String psw) {

            }
        });

        btnNext.setOnClickListener(this::onVerifyClick);

        // While this screen lives, every BaseBean posted on RxBus reaches onVerifyResult on the
        // main thread; the subscription is kept in compositeSubscription so that onDestroy can
        // unsubscribe it.
        Subscription s = RxBus.getDefault().toObservable(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onVerifyResult);
        compositeSubscription.add(s);

        ((App) getApplication()).register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_validate_pay_pwd;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes the RxBus listener, so posts made after destruction no longer reach this
        // activity.
        compositeSubscription.unsubscribe();
        validatePresenter.onDestroy();
        ((App) getApplication()).unregister(this);
    }

    @Override
    public void onRequestError() {
        verifying = false;
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onPayPwdVerified() {
        verifying = false;
        hideProgress();
        // For 90, a Validate with validate set to true and the entered password is posted on
        // RxBus, and this screen closes.
        if (sourceType == 90) {
            Validate validate = new Validate();
            validate.validate = true;
            validate.pwd = payPassword.getPassWord();
            RxBus.getDefault().post(validate);
            finish();
        } else if (sourceType == 80) {
            Intent intent = new Intent(this, CreateCodeAcitivity.class);//跳转到生成支付码页面
            intent.putExtra("itemId", itemId);
            startActivity(intent);
            finish();
        } else if (sourceType == 100) {
            Intent intent = new Intent(this, ModifyPayPwdActivity.class);
            intent.putExtra("old_pwd", payPassword.getPassWord());
            startActivity(intent);
        }
    }

    @Override
    public void onPayPwdResult() {
        hideProgress();
        finish();
    }

    @Override
    public void onRequestComplete() {
    }

    @Override
    public void showCondition(Condition condition) {

    }

    /**
     * Receives every BaseBean on the bus, not only replies to this screen, so progress is hidden
     * on any post; a null result stops after that.
     */
    private void onVerifyResult(BaseBean result) {
        hideProgress();
        if (result == null)
            return;

        // Error code 80049 empties the grid and then routes to login through ActivityUtil.
        if (result.errorCode == 80049) {
            payPassword.setPassword("");
            ActivityUtil.toLogin(ValidatePayPwdActivity.this);
        }
    }

    private void onVerifyClick(View view) {
        // Ignores taps while a request is pending; the flag is reset only by onPayPwdVerified or
        // onRequestError.
        if (verifying) return;
        verifying = true;
        payPresenter.verifyPayPassword(payPassword.getPassWord());
    }

    private void updateNextButtonState() {

        if (passwordComplete) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }
}
