/*
 * Shows a summary of the user's payment settings for one account funding type: the password-free
 * payment limit, the payment order mode and the first enabled outside payment method. It builds
 * its own PayPasswordPresenter, PaySequencePresenter and RechargePresenter over the ApiClient
 * service rather than having them injected, attaches itself to each as its view, and sends the
 * first requests from initView. Results come back through the view callbacks, which fill in the
 * text fields. onResume fetches the password and order status again, and showing a hidden fragment
 * fetches the method switch again. Two rows open NonPaySettingActivity or PaySequenceActivity, and
 * the other-pay row notifies a registered PaySettingListener.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.net.ApiClient;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.PayPwdStatus;
import com.seldelin.hlga.mvp.bean.PaySequence;
import com.seldelin.hlga.mvp.bean.Recharge;
import com.seldelin.hlga.mvp.bean.pay.AccountFundingTypes;
import com.seldelin.hlga.mvp.presenter.PayPasswordPresenter;
import com.seldelin.hlga.mvp.presenter.PaySequencePresenter;
import com.seldelin.hlga.mvp.presenter.RechargePresenter;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.mvp.ui.setting.NonPaySettingActivity;
import com.seldelin.hlga.mvp.ui.setting.PaySequenceActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.MoneyUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import contract.PayPasswordView;
import contract.PaySequenceView;
import contract.RechargeView;

import app.mvp.interactor.PayPasswordInteractor;
import app.mvp.interactor.PaySequenceInteractor;
import app.mvp.interactor.RechargeInteractor;

public class PaySettingChildFragment extends BaseFragment implements PayPasswordView, PaySequenceView, RechargeView {

    @BindView(R.id.st_pay)
    TextView stPay;
    @BindView(R.id.st_pay_sequence)
    TextView stPaySequence;
    @BindView(R.id.tv_non_pay)
    TextView tvNonPaySetting;
    @BindView(R.id.tv_pay_sequence)
    TextView tvPaySequence;
    @BindView(R.id.st_other_pay)
    TextView stOtherPay;
    @BindView(R.id.rl_other_pay)
    RelativeLayout rlOtherPay;

    /**
     * First method code from the last non-empty switch list, where 1 labels the row for WeChat and
     * 2 for Alipay; an empty list leaves the old value in place.
     */
    public int payType;
    /**
     * Last list passed to onRechargeSwitch, stored as received.
     */
    private List<Integer> otherPayMethods;

    PayPasswordPresenter payPasswordPresenter;
    PaySequencePresenter paySequencePresenter;
    RechargePresenter rechargePresenter;
    AccountFundingTypes fundTypes;

    /**
     * Optional callback; notifyListener does nothing while it is null.
     */
    private PaySettingListener listener;

    /**
     * Needs the views already bound, because it sets click listeners on them, and a "fundType"
     * argument, because the recharge request reads it.
     */
    private void initPresenters() {
        fundTypes = (AccountFundingTypes) getArguments().getSerializable("fundType");
        // Each presenter gets this fragment attached as its view before its first request is sent.
        payPasswordPresenter = new PayPasswordPresenter(new PayPasswordInteractor(ApiClient.getInstance().getApiService()));
        payPasswordPresenter.attachView(this);
        payPasswordPresenter.getPayPwdStatus();
        paySequencePresenter = new PaySequencePresenter(new PaySequenceInteractor(ApiClient.getInstance().getApiService()));
        paySequencePresenter.attachView(this);
        paySequencePresenter.getPaySequence();
        rechargePresenter = new RechargePresenter(new RechargeInteractor(ApiClient.getInstance().getApiService()));
        rechargePresenter.attachView(this);
        rechargePresenter.getRechargeSwitch(fundTypes.getAccountFundingType());

        tvNonPaySetting.setOnClickListener(this::onNonPaySettingClick);
        tvPaySequence.setOnClickListener(this::onPaySequenceClick);
        stOtherPay.setOnClickListener(this::onOtherPayClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay_setting_child;
    }

    /**
     * Left empty because the presenters are built by hand in initPresenters.
     */
    @Override
    public void initInject() {

    }

    @Override
    public void initView(View rootView) {
        initPresenters();
    }

    @Override
    public BasePresenter2 getPresenter() {
        return null;
    }

    public static PaySettingChildFragment newInstance(AccountFundingTypes fundType) {
        PaySettingChildFragment paySettingChildFragment = new PaySettingChildFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("fundType", fundType);
        paySettingChildFragment.setArguments(bundle);
        return paySettingChildFragment;
    }

    /**
     * 免密支付设置
     */
    @SensorsDataInstrumented
    private void onNonPaySettingClick(View v) {
        ActivityNavigator.startActivity(getActivity(), NonPaySettingActivity.class);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 支付顺序设置
     */
    @SensorsDataInstrumented
    private void onPaySequenceClick(View v) {
        ActivityNavigator.startActivity(getActivity(), PaySequenceActivity.class);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A tap on the other-pay text only forwards to the listener; no activity is opened here.
     */
    @SensorsDataInstrumented
    private void onOtherPayClick(View v) {
        notifyListener();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onPayPwdCheckFailed(String s) {

    }

    @Override
    public void onPayPwdChecked(String s) {

    }

    @Override
    public void onPayPwdSetSuccess() {

    }

    @Override
    public void onPayPwdModifySuccess() {

    }

    @Override
    public void onPayPwdResetSuccess() {

    }

    @Override
    public void onPaySequenceSaved() {

    }

    @Override
    public void onPayPwdStatus(PayPwdStatus payPwdStatus) {
        // The limit is divided by 100 as a float before formatting, so 5000 shows as
        // formatAmount(50.0) followed by 元/笔.
        int limitAmount = payPwdStatus.getLimitAmount();

        // A switch of 1 shows the limit and 0 shows a prompt to turn it on; any other value leaves
        // the previous text.
        if (payPwdStatus.getPaySwitch() == 1) {
            stPay.setText(MoneyUtils.formatAmount((float) limitAmount / 100) + "元/笔");
        } else if (payPwdStatus.getPaySwitch() == 0) {
            stPay.setText("点击开启");
        }
    }

    @Override
    public void onLimitAmountSet() {

    }

    @Override
    public void onPaySwitchClosed() {

    }

    @Override
    public void onPaySwitchOpened() {

    }

    @Override
    public void onPaySequence(PaySequence paySequence) {
        // Any switchX other than 1, including 0, shows the default-order text.
        if (paySequence.switchX == 1) {
            stPaySequence.setText("自定义");
        } else {
            stPaySequence.setText("默认（优先使用先到期的积分/福利）");
        }
    }

    @Override
    public void onOtherPayMethodSet() {

    }

    @Override
    public void onRecharge(Recharge o) {

    }

    @Override
    public void onRechargeSwitch(List<Integer> otherPayMethods) {
        this.otherPayMethods = otherPayMethods;
        // A null or empty list hides the other-pay row.
        if (ListUtils.isNotEmpty(otherPayMethods)) {
            rlOtherPay.setVisibility(View.VISIBLE);
            // Only the first code sets the label, so [2, 1] shows 支付宝; a first code other than 1
            // or 2 shows the row but leaves its text unchanged.
            payType = this.otherPayMethods.get(0);
            if (payType == 1) {
                stOtherPay.setText("微信支付");
            } else if (payType == 2) {
                stOtherPay.setText("支付宝");
            }
        } else {
            rlOtherPay.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by whoever holds this fragment; it fires when the other-pay text is tapped.
     */
    public interface PaySettingListener {
        void onPaySettingChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, only the method switch is refreshed here; the password
        // and order status refresh in onResume.
        if (!hidden) {
            rechargePresenter.getRechargeSwitch(fundTypes.getAccountFundingType());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs again when the user comes back from the settings activities opened by the
        // rows, so both summaries show the values set there.
        payPasswordPresenter.getPayPwdStatus();
        paySequencePresenter.getPaySequence();
    }

    /**
     * Replaces any earlier listener; passing null turns notifications off.
     */
    public void setOnPaySettingChildFragmentListener(PaySettingListener listener) {
        this.listener = listener;
    }

    public void notifyListener() {
        if (listener != null) {
            listener.onPaySettingChanged();
        }
    }
}
