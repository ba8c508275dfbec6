/*
 * Shows the payment settings screen and sends each row to a follow-up screen, choosing between
 * setting a pay password and validating the existing one from the latest PayPwdStatus.
 * payPasswordPresenter and the hand-built paySequencePresenter fetch data on every resume and call
 * back into showPayPwdStatus and showPaySequence, which update the labels and the stored status.
 * Two event-bus subscriptions run on the main thread: a login-password change clears the stored
 * session id and closes the screen, and a successful validation turns on the no-password switch
 * and saves the password.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import app.net.ApiClient;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.IPresenter;
import com.seldelin.hlga.mvp.bean.PayPwdStatus;
import com.seldelin.hlga.mvp.bean.PaySequence;
import com.seldelin.hlga.mvp.bean.Validate;
import com.seldelin.hlga.mvp.bean.event.ModifyLoginPwd;
import com.seldelin.hlga.mvp.presenter.PayPasswordPresenter;
import com.seldelin.hlga.mvp.presenter.PaySequencePresenter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.EventBus;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.UserStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import app.mvp.interactor.PaySequenceInteractor;

import contract.PayPasswordView;
import contract.PaySequenceView;

/**
 * 支付设置
 */
public class PaySettingActivity extends BaseActivity implements PayPasswordView, PaySequenceView {

    @BindView(R.id.tv_modify_pay_password)
    TextView tvModifyPayPassword;

    @BindView(R.id.tv_forget_pay_pwd)
    TextView tvForgetPayPwd;

    @BindView(R.id.tv_non_pay)
    TextView tvNonPaySetting;

    @BindView(R.id.tv_pay_sequence)
    TextView tvPaySequence;

    @BindView(R.id.rl_finger_pay)
    RelativeLayout layoutFingerPay;

    @BindView(R.id.st_finger_pay)
    Switch aSwitch;

    int pendingState = -1;

    /**
     * Per-transaction no-password limit from the last status, in fen; set to -1 when the server
     * reports the switch as off.
     */
    int limitAmount;

    @BindView(R.id.st_pay)
    TextView stPay;

    /**
     * Latest status from payPasswordPresenter; it stays null until the first showPayPwdStatus, and
     * until then every click handler takes the validation branch.
     */
    PayPwdStatus payPwdStatus;

    @BindView(R.id.st_pay_sequence)
    TextView stPaySequence;

    @Inject
    PayPasswordPresenter payPasswordPresenter;

    PaySequencePresenter paySequencePresenter;



    @Override
    public IPresenter createPresenter() {
        return payPasswordPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_setting;
    }

    @Override
    public void initView2() {
        // Fills the @Inject fields; payPasswordPresenter is null until this runs, and both
        // createPresenter and onResume read it.
        activityComponent.inject(this);
    }

    private void onModifyPayPwdClick() {
        // A getPayPasswordEmpty() of 0 sends the user to set a password first; any other value, or
        // no status yet, goes to validation with whereFrom 100.
        if (payPwdStatus != null && payPwdStatus.getPayPasswordEmpty() == 0) {
            ActivityNavigator.start(this, SetPayPwdActivity.class);
        } else {
            Intent intent = new Intent(this, ValidatePayPwdActivity.class);
            intent.putExtra("whereFrom", 100);
            startActivity(intent);
        }
    }

    private void onForgetPayPwdClick() {
        if (payPwdStatus != null && payPwdStatus.getPayPasswordEmpty() == 0) {
            ActivityNavigator.start(this, SetPayPwdActivity.class);
        } else {
            startActivity(new Intent(this, ValidateVerifyCodePayPwdActivity.class));
        }
    }

    private void onNonPayClick() {
        ActivityNavigator.start(this, NonPaySettingActivity.class);
    }

    private void onPaySequenceClick() {
        ActivityNavigator.start(this, PaySequenceActivity.class);
    }

    private void onFingerPayClick() {
        // Same rule as the modify row, but validation is opened with whereFrom 110 instead of 100.
        if (payPwdStatus != null && payPwdStatus.getPayPasswordEmpty() == 0) {
            ActivityNavigator.start(this, SetPayPwdActivity.class);
        } else {
            Intent intent = new Intent(this, ValidatePayPwdActivity.class);
            intent.putExtra("whereFrom", 110);
            startActivity(intent);
        }
    }

    @Override
    public void initData(Bundle bundle) {
        // Created and attached before its first request, so the result can reach showPaySequence.
        paySequencePresenter = new PaySequencePresenter(new PaySequenceInteractor(ApiClient.getInstance().getApiService()));
        paySequencePresenter.attachView(this);
        paySequencePresenter.getPaySequence();

        tvModifyPayPassword.setOnClickListener(view -> onModifyPayPwdClick());

        tvForgetPayPwd.setOnClickListener(view -> onForgetPayPwdClick());

        tvNonPaySetting.setOnClickListener(view -> onNonPayClick());

        tvPaySequence.setOnClickListener(view -> onPaySequenceClick());

        layoutFingerPay.setOnClickListener(view -> onFingerPayClick());

        //初始化免密状态
        if (StringUtils.isNotEmpty(UserStore.getRandomPassword())) {
            // A non-empty stored random password is what shows the no-password switch as on; the
            // switch itself has no listener, only the surrounding layout does.
            aSwitch.setChecked(true);
        } else {
            aSwitch.setChecked(false);
        }

        /**
         * 登录密码修改后清除UserSid并关闭页面
         */
        Disposable pwdDisposable = EventBus.getInstance().toObservable(ModifyLoginPwd.class).observeOn(AndroidSchedulers.mainThread()).subscribe(modifyLoginPwd -> {
            //清除缓存
            ConfigStore.getInstance().putString("userSID", "");
            // Clearing userSID and then finishing keeps this screen from staying open after the
            // login password changes.
            finish();
        });

        disposables.add(pwdDisposable);

        /**
         * 支付密码验证成功
         */
        Disposable validateDisposable = EventBus.getInstance().toObservable(Validate.class).observeOn(AndroidSchedulers.mainThread()).subscribe(validate -> {
            /**
             * 开通免密开关
             */
            if (validate.validate) {
                // Only a successful Validate event turns the switch on and stores validate.pwd,
                // which the check in initData later reads back through
                // UserStore.getRandomPassword.
                ToastUtils.show("设置成功");
                //修改状态
                aSwitch.setChecked(true);
                //保存密码
                UserStore.saveRandomPassword(validate.pwd);
            }
        });

        disposables.add(validateDisposable);

    }


    @Override
    protected void onDestroy() {
        // Detaches the presenter built in initData before the base class tears down.
        paySequencePresenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests repeat on every resume, so coming back from the set, validate or sequence
        // screens refreshes payPwdStatus and the labels.
        payPasswordPresenter.getPayPwdStatus();
        paySequencePresenter.getPaySequence();
    }

    /**
     * These view callbacks are empty, so network errors, empty results and loading give no visible
     * change on this screen.
     */
    @Override
    public void showNetError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void hideEmpty() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showPayPwdStatus(PayPwdStatus payPwdStatus) {
        this.payPwdStatus = payPwdStatus;
        // The switch flag and the password-empty flag are also saved in ConfigStore under st_state
        // and st_enable, so they outlive this screen.
        ConfigStore.getInstance().putInt("st_state", payPwdStatus.getPaySwitch());
        ConfigStore.getInstance().putInt("st_enable", payPwdStatus.getPayPasswordEmpty());
        //单位分
        limitAmount = payPwdStatus.getLimitAmount();
        if (payPwdStatus.getPaySwitch() == 1) {
            // Example: a limit of 2500 fen becomes 25.0 before MoneyUtils.format and gets the 元/笔
            // suffix; a switch value other than 0 or 1 leaves the label and limitAmount as they
            // were.
            stPay.setText(MoneyUtils.format(limitAmount / 100.0F) + "元/笔");
        } else if (payPwdStatus.getPaySwitch() == 0) {
            stPay.setText("点击开启");
            limitAmount = -1;
        }

    }

    @Override
    public void showPaySequence(PaySequence paySequence) {
        // A switchX of 1 shows the custom label; any other value shows the default order text.
        if(paySequence.switchX == 1){
            stPaySequence.setText("自定义");
        } else {
            stPaySequence.setText("默认（优先使用先到期的积分/福利）");
        }
    }

}
