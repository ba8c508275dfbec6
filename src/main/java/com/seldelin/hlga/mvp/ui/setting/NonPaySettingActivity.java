/*
 * Shows and changes the password-free payment limit and a second password-guarded switch for this
 * account. onResume asks payPresenter for the status. onPayPwdStatus fills the limit text and the
 * switch, then asks limitPresenter for the amount list, which onLimitAmountList keeps for the
 * picker dialog. Choices come back as RxBus events: picking an amount opens
 * ValidatePayPwdActivity, and the Validate event it answers with carries the password into
 * updateSwitch; turning the second switch on follows the same path but is answered with
 * ValidatePwdForGeo. limitAmount and payLimitType are set by the picker event before validation
 * and read when validation returns, and onPaySettingChanged reloads the status after a change.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.PayPwdStatus;
import com.seldelin.hlga.mvp.bean.Validate;
import com.seldelin.hlga.mvp.bean.event.SelectLimitAmount;
import com.seldelin.hlga.mvp.bean.event.ValidatePwdForGeo;
import com.seldelin.hlga.mvp.presenter.NonPayPwdLimitsPresenter;
import com.seldelin.hlga.mvp.presenter.PayPasswordPresenter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.fragment.dialog.BottomAmountListDialogFragment;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.RxBus;

import contract.NonPayPwdLimitsView;
import contract.PayPasswordView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NonPaySettingActivity extends BaseActivity implements PayPasswordView, NonPayPwdLimitsView {
    @Inject
    PayPasswordPresenter payPresenter;
    /**
     * Built by hand in initData rather than injected, so it is attached there and detached in
     * onDestroy.
     */
    NonPayPwdLimitsPresenter limitPresenter;
    /**
     * Null until the first onPayPwdStatus; the btnNoPass click reads it.
     */
    PayPwdStatus payPwdStatus;
    String payPassword;
    /**
     * "1" while a limit is being turned on, "0" when it is turned off; the Validate handler sends
     * whatever was stored last.
     */
    String payLimitType;
    /**
     * Limit in hundredths, shown divided by 100; -1 while the limit switch is off, and passed to
     * the amount dialog as the current choice.
     */
    int limitAmount;
    int selectedIndex = -1;
    @BindView(R.id.btn_no_pass)
    Button btnNoPass;
    @BindView(R.id.st_pay)
    TextView stPay;
    @BindView(R.id.btn_geo_pay_pass)
    Button btnGeoPayPass;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.st_open)
    Switch stOpen;
    @BindView(R.id.tv_protocol1)
    TextView tvProtocol1;
    @Override
    public BasePresenter2 createPresenter() {
        return payPresenter;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_no_paypwd_setting_pre;
    }
    @Override
    public void initView2() {
        // Fills payPresenter and the other injected fields; before this runs they are null.
        activityComponent.inject(this);
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        limitPresenter = new NonPayPwdLimitsPresenter();
        limitPresenter.attachView(this);

        btnNoPass.setOnClickListener(v -> {

            // A getPayPasswordEmpty of 0 sends the user to set a password instead of opening the
            // picker; a null status, before the first load, falls through to the picker check.
            if (payPwdStatus != null && payPwdStatus.getPayPasswordEmpty() == 0) {
                ActivityNavigator.start(NonPaySettingActivity.this, SetPayPwdActivity.class);
                return;
            }
            //显示选择金额的dialog选择框
            if (ListUtils.isNotEmpty(amountOptions)) {
                // Shown only once onLimitAmountList has delivered a non-empty list, otherwise the
                // click does nothing.
                BottomAmountListDialogFragment fragment = BottomAmountListDialogFragment.newInstance(amountOptions, limitAmount);
                fragment.show(getSupportFragmentManager(), "dialog");

            }
        });
        btnGeoPayPass.setOnClickListener(v -> {

            // Checked means the user is turning it off: updateSwitch is called at once with amount
            // 0, type "0" and no password. Unchecked means turning it on: the password is asked
            // for first, with whereFrom 130, and the answer arrives as ValidatePwdForGeo.
            if (stOpen.isChecked()) {
                payPresenter.updateSwitch(0, "0", "", "gaodeCar");
            } else {
                Intent intent = new Intent(NonPaySettingActivity.this, ValidatePayPwdActivity.class);
                intent.putExtra("whereFrom", 130);
                startActivity(intent);
            }
        });
        tvProtocol.setOnClickListener(v -> {
            ActivityNavigator.startWithUrl(NonPaySettingActivity.this, WebActivity.class, "https://cdn.example/html/20240528/cbbbb74fd822492ce4fbbb5479391ccd.html");
        });
        tvProtocol1.setOnClickListener(v -> {
            ActivityNavigator.startWithUrl(NonPaySettingActivity.this, WebActivity.class, "https://cdn.example/file/html/20260318/3aba5ad10e3e57a9f8c6e10e42057375.html");

        });
        //监听非支付校验结果
        Disposable disposable = RxBus.getInstance().toObservable(Validate.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(p -> {
                    //验证通过后保存支付密码并更新开关
                    if (p.validate) {
                        // limitAmount and payLimitType were stored by the SelectLimitAmount
                        // handler before it launched validation.
                        payPassword = p.pwd;
                        payPresenter.updateSwitch(limitAmount, payLimitType, payPassword, "");
                    }
                });
        disposables.add(disposable);
        Disposable disposableGeo = RxBus.getInstance().toObservable(ValidatePwdForGeo.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(p -> {
                    //验证通过后保存支付密码并开启开关
                    if (p.validate) {
                        payPassword = p.pwd;
                        // Sends type "1" with the current limitAmount, which is -1 if the limit
                        // switch is off.
                        payPresenter.updateSwitch(limitAmount, "1", payPassword, "gaodeCar");
                    }
                });
        disposables.add(disposableGeo);
        Disposable disposableLimit = RxBus.getInstance().toObservable(SelectLimitAmount.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(p -> {
                    // Turning the limit off needs no password; limitAmount keeps its current value
                    // and is sent unchanged.
                    if (p.amount == -1) { //-1 表示关闭
                        payLimitType = "0";
                        payPresenter.updateSwitch(limitAmount, payLimitType, "", "");
                    } else {
                        // Stored before validation so the Validate handler sends this amount;
                        // validation is launched with whereFrom 90.
                        this.limitAmount = p.amount;
                        payLimitType = "1";
                        Intent intent = new Intent(NonPaySettingActivity.this, ValidatePayPwdActivity.class);
                        intent.putExtra("whereFrom", 90);
                        startActivity(intent);
                    }
                });
        disposables.add(disposableLimit);
        ((App) getApplication()).popStack(this);
    }
    @Override
    protected void onDestroy() {
        // Null if initData never ran.
        if (limitPresenter != null) {
            limitPresenter.detachView();
        }
        super.onDestroy();
        ((App) getApplication()).removeActivity(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns, such as after the password or validation screen
        // closes, so the display follows the server.
        payPresenter.getPayPwdStatus();
    }
    @Override
    public void onPayPwdStatus(PayPwdStatus payPwdStatus) {
        this.payPwdStatus = payPwdStatus;
        // Example: getLimitAmount 50000 with paySwitch 1 shows formatMoney(500.0) followed by
        // "元/笔"; paySwitch 0 shows "关闭" and sets limitAmount to -1; any other paySwitch leaves the
        // text as it was.
        limitAmount = payPwdStatus.getLimitAmount();
        // With no password set, nothing is displayed and no amount list is loaded, so the button
        // keeps leading to SetPayPwdActivity.
        if (payPwdStatus.getPayPasswordEmpty() == 0) {
            return;
        }
        if (payPwdStatus.getPaySwitch() == 1) {
            stPay.setText(MoneyUtils.formatMoney(limitAmount / 100f) + "元/笔");

        } else if (payPwdStatus.getPaySwitch() == 0) {
            stPay.setText("关闭");
            limitAmount = -1;
        }
        PayPwdStatus.GaoDer geo = payPwdStatus.getGeoDer();
        // A missing second-switch object counts as off.
        if (geo != null && geo.getGeoSwitch() == 1) {
            stOpen.setChecked(true);
        } else {
            stOpen.setChecked(false);
        }
        // The amount list is fetched again after every status, replacing the previous one.
        limitPresenter.getLimitAmountList();
    }
    @Override
    public void onSwitchSuccess() {

    }
    @Override
    public void onPayPwdUpdated() {
    }
    @Override
    public void onPayPwdVerified() {
    }
    @Override
    public void onComplete() {
    }
    /**
     * Null until the first onLimitAmountList.
     */
    private ArrayList<Integer> amountOptions;
    @Override
    public void onLimitAmountList(List<Integer> list) {
        // The cast throws ClassCastException if the list is another List type.
        this.amountOptions = (ArrayList<Integer>) list;
    }
    @Override
    public void onPaySettingChanged() {
        // Fetches the status again so the text and switch show the new setting.
        payPresenter.getPayPwdStatus();
    }
}
