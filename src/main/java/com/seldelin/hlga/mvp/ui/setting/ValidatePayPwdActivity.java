/*
 * Checks the user's current payment password, then carries out the action chosen by the caller's
 * whereFrom value. Reaching six characters in the code field, or clicking the next button when no
 * request is pending, calls the presenter's validatePayPwd. The validating flag tracks that
 * request and is cleared by onPwdValidated, onLoadFailed, onPayPwdCheckFailed and any BaseBean
 * arriving on RxBus. onPwdValidated then posts an event, opens another screen or updates a switch.
 * On the switch path onSwitchUpdated requests the password status, and onPayPwdStatus finishes
 * with RESULT_OK once the returned switch value is 1.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.bean.PayPwdStatus;
import com.seldelin.hlga.mvp.bean.Validate;
import com.seldelin.hlga.mvp.bean.event.ValidatePwdForGeo;
import com.seldelin.hlga.mvp.presenter.PayPasswordPresenter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.scan.CreateCodeAcitivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.PayPwdErrorDialog;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.widget.TitleBarView;
import com.lwjfork.code.CodeEditText;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import com.jakewharton.rxbinding2.widget.RxTextView;

import contract.PayPasswordView;

public class ValidatePayPwdActivity extends BaseActivity implements PayPasswordView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.pay_password)
    CodeEditText payPassword;
    @BindView(R.id.btn_next)
    Button btnNext;
    @Inject
    PayPasswordPresenter payPasswordPresenter;

    /**
     * Caller tag from the intent (0 when absent); onPwdValidated branches on it, and 120 also
     * gates onPayPwdStatus.
     */
    private int whereFrom;
    private boolean pwdComplete;
    /**
     * True from sending validatePayPwd until a result, failure or bus event arrives; the button
     * checks it to avoid a second request.
     */
    private boolean validating;
    /**
     * Forwarded to CreateCodeAcitivity when whereFrom is 80; 0 when absent.
     */
    private int itemId;

    @Override
    public void initView2() {
        // Fills payPasswordPresenter; every presenter call below depends on it.
        activityComponent.injectValidatePayPwdActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_validate_pay_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The button starts disabled; updateButtonState enables it once six characters are
        // entered.
        btnNext.setEnabled(false);


        whereFrom = getIntent().getIntExtra("whereFrom", 0);
        itemId = getIntent().getIntExtra("itemId", 0);
        RxTextView.textChanges(payPassword).subscribe(this::onPasswordChanged);
        btnNext.setOnClickListener(this::onNextClick);

        // Every BaseBean posted on the bus is delivered on the main thread, since onBeanReceived
        // touches views.
        Disposable d = RxBus.getDefault().toObservable(BaseBean.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onBeanReceived);
        payPassword.requestFocus();
        ActivityNavigator.showSoftInput(this);

        // The subscription joins the inherited disposables collection instead of living only in
        // the local d.
        disposables.add(d);
        ((App) getApplication()).popStack(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((App) getApplication()).removeActivity(this);
    }

    /**
     * Validation starts as soon as the sixth digit arrives. A click on the now enabled button
     * sends a request only when none is pending.
     */
    private void onPasswordChanged(CharSequence text) throws Exception {
        if (text.length() != 6) {
            pwdComplete = false;
        } else {
            pwdComplete = true;
        }

        updateButtonState();

        if (pwdComplete) {
            validating = true;
            payPasswordPresenter.validatePayPwd(text.toString(), "");
        }
    }

    @SensorsDataInstrumented
    private void onNextClick(View view) {
        if (!validating) {
            validating = true;
            payPasswordPresenter.validatePayPwd(payPassword.getText().toString(), "");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onBeanReceived(BaseBean bean) throws Exception {
        validating = false;
        hideLoading();
        // Example: errorCode 80049 clears the field and shows the password error dialog; any other
        // code, or a null bean, only resets validating and hides loading.
        if (bean != null && bean.errorCode == 80049) {
            payPassword.setText("");
            PayPwdErrorDialog.showPayPwdError(this);
        }
    }

    private void updateButtonState() {
        // Enabled exactly while pwdComplete holds, so the button can only resend a full
        // six-character entry.
        btnNext.setEnabled(pwdComplete);
    }

    @Override
    public void onPwdValidated() {
        validating = false;
        hideLoading();
        // Every branch reads the field before payPassword.reset runs below; a value not listed,
        // such as the default 0, does nothing but reset.
        if (whereFrom == 90 || whereFrom == 110) {
            Validate vd = new Validate();
            vd.validate = true;
            vd.pwd = payPassword.getText().toString();
            RxBus.getDefault().post(vd);
            finish();
        } else if (whereFrom == 80) {
            Intent intent = new Intent(ValidatePayPwdActivity.this, CreateCodeAcitivity.class);
            intent.putExtra("itemId", itemId);
            startActivity(intent);
            finish();
        } else if (whereFrom == 100) {
            Intent intent = new Intent(this, ModifyPayPwdActivity.class);
            intent.putExtra("old_pwd", payPassword.getText().toString());
            startActivity(intent);
        } else if (whereFrom == 120) {
            // The switch update carries the entered password; success goes to onSwitchUpdated,
            // which fetches the status that onPayPwdStatus checks.
            payPasswordPresenter.updateSwitch(0, "1", payPassword.getText().toString(), "gaodeCar");
        } else if (whereFrom == 130) {
            ValidatePwdForGeo vd = new ValidatePwdForGeo();
            vd.validate = true;
            vd.pwd = payPassword.getText().toString();
            RxBus.getDefault().post(vd);
            finish();
        }
        payPassword.reset();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onLoadFailed() {
        // Clearing the flag lets the button send another request after a failed call.
        validating = false;
    }

    @Override
    public void onPayPwdCheckFailed(String value) {
        validating = false;
        // Shows the message passed by the presenter and allows a retry.
        showToast(value);
    }

    @Override
    public void onPayPwdStatus(PayPwdStatus status) {
        PayPwdStatus.GaoDer geoDer = status.getGeoDer();
        // geoDer may be null; only whereFrom 120 with a switch value of 1 ends with RESULT_OK,
        // otherwise the screen stays open.
        if (whereFrom == 120 && geoDer != null && geoDer.getGeoSwitch() == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onPayPwdSet() {
        // Hides loading and closes the screen when the presenter reports the password as set.
        hideLoading();
        finish();
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return payPasswordPresenter;
    }


    @Override
    public void onSwitchUpdated() {
        // Second step of the whereFrom 120 path: refreshes the status so onPayPwdStatus can
        // confirm the switch.
        payPasswordPresenter.getPayPwdStatus();
    }
}
