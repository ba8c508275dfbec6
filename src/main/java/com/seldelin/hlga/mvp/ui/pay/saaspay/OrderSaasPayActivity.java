/*
 * Runs a SaaS order payment from loading to result. initData reads the serial numbers, attaches
 * the password presenter, listens on RxBus, then requests the pay-password status and loads the
 * order. Once the order is loaded, the confirm fragment calls payByWallet, payByWeChat or
 * payByAli. A wallet payment goes straight to PayPresenter when password-free paying covers the
 * amount, and through the password dialog otherwise. A third-party payment fetches a channel order
 * and hands it to the Alipay or WeChat SDK. A PayResultEvent closes the activity, and finish
 * always returns payResult.
 */
package com.seldelin.hlga.mvp.ui.pay.saaspay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.mvp.interactor.Requests;
import app.net.ApiClient;
import callback.RequestCallback2;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.PayPwdStatus;
import com.seldelin.hlga.mvp.bean.event.PayPwdError;
import com.seldelin.hlga.mvp.bean.event.RefreshBalance;
import com.seldelin.hlga.mvp.bean.pay.AliOrder;
import com.seldelin.hlga.mvp.bean.pay.HeXinPayOrder;
import com.seldelin.hlga.mvp.bean.pay.OrderSaasPayInfo;
import com.seldelin.hlga.mvp.bean.pay.PayInfoWX;
import com.seldelin.hlga.mvp.bean.pay.PayResult;
import com.seldelin.hlga.mvp.bean.pay.PaySaasInfo;
import com.seldelin.hlga.mvp.bean.pay.QuestCommonPayParam;
import com.seldelin.hlga.mvp.bean.pay.QuestThirdPayParam;
import com.seldelin.hlga.mvp.presenter.PayPasswordPresenter;
import com.seldelin.hlga.mvp.presenter.PayPresenter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.pay.PayResultActivity;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.PayPwdErrorDialog;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import constants.AppConstants;
import contract.PayView;
import event.PayResultEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Older SaaS cashier ("orderToPay"): loads the order, shows ConfirmSaasPayFragment, and pays by
 * wallet (with or without the pay password) or the shortfall by WeChat/Alipay. The result goes
 * back as "payResult".
 */
public class OrderSaasPayActivity extends BaseActivity implements PayView {

    /**
     * Command passed to Requests.body for the order lookup.
     */
    private static final int CMD_SAAS_ORDER = 1029;
    /**
     * Sent as the payType of a third-party request. The payType of the returned order is compared
     * against PAY_TYPE_ALI to pick the SDK.
     */
    private static final int PAY_TYPE_WECHAT = 1;
    private static final int PAY_TYPE_ALI = 2;

    @Inject
    PayPresenter payPresenter;
    @Inject
    PayPasswordPresenter presenter;

    /**
     * Null until onPayPwdStatus first runs. payByWallet treats null as "no password-free payment".
     */
    PayPwdStatus payPwdStatus;
    /**
     * Starts as an empty list, so a missing or serial-less order in the intent still sends an
     * empty list rather than null.
     */
    private List<String> serialNumbers = new ArrayList<>();
    /**
     * Set only when a loaded order passes the checks in onOrderLoaded. Every pay method returns
     * early while it is null.
     */
    private OrderSaasPayInfo orderSaasPayInfo;
    /**
     * Stays -1 until a PayResultEvent arrives. finish returns it, and onBackPressed skips the
     * confirmation only when it is 1.
     */
    private int payResult = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hexin_pay;
    }

    @Override
    public BasePresenter2 createPresenter() {
        return payPresenter;
    }

    @Override
    public void initView2() {
        // Fills payPresenter and presenter. initData uses presenter at once, so injection must
        // come first.
        activityComponent.injectOrderSaasPay(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        HeXinPayOrder payOrder = (HeXinPayOrder) getIntent().getSerializableExtra("orderToPay");
        if (payOrder != null && payOrder.getSerialNumber() != null) {
            serialNumbers = payOrder.getSerialNumber();
        }
        // The password presenter is attached here rather than through createPresenter, which is
        // why onDestroy releases it by hand.
        presenter.attachView(this);
        presenter.onCreate();
        // Any PayResultEvent posted on the bus records its result and closes the activity. The
        // subscription is held in disposables.
        Disposable result = RxBus.getInstance().toObservable(PayResultEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    payResult = event.result;
                    finish();
                });
        disposables.add(result);
        // a wrong pay password: the cashiers' error dialog, whose retry clears the password dialog
        disposables.add(RxBus.getInstance().toObservable(PayPwdError.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> {
                    hideLoading();
                    PayPwdErrorDialog.showPayPwdError(this);
                }));
        // The status request and the order load are both started here, with neither waiting for
        // the other. The status may therefore arrive before the confirm fragment exists, which
        // onPayPwdStatus allows for.
        presenter.getPayPwdStatus();
        loadOrder();
    }

    private void loadOrder() {
        showLoading("正在获取订单信息...");
        // Posts the serial numbers under CMD_SAAS_ORDER. beforeRequest adds the request's
        // disposable to disposables.
        Requests.filtered(ApiClient.getInstance().getApi().getOrderSaasPayInfo(
                Requests.body(CMD_SAAS_ORDER, Requests.map("serialNumbers", serialNumbers))),
                new RequestCallback2<OrderSaasPayInfo>() {
                    @Override
                    public void beforeRequest(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(OrderSaasPayInfo info) {
                        hideLoading();
                        onOrderLoaded(info);
                    }

                    @Override
                    public void onError(String msg) {
                        // A failed load leaves nothing to pay, so the activity closes and finish
                        // returns payResult -1.
                        hideLoading();
                        ToastUtils.show(msg);
                        finish();
                    }
                });
    }

    private void onOrderLoaded(OrderSaasPayInfo info) {
        // An order with no order lines or no pay info is rejected the same way as a failed load.
        if (info == null || ListUtils.isEmpty(info.getOrderInfo()) || info.getPaySaasInfo() == null) {
            ToastUtils.show("订单信息有误");
            finish();
            return;
        }
        orderSaasPayInfo = info;
        // The source value, the serial numbers and the amount are kept in App's static fields.
        // 2113 is the same value onPayOrderReceived sends to WXPayEntryActivity as whereFrom.
        App.wxPayFrom = 2113;
        App.serialNoList = serialNumbers;
        App.payAmount = info.getPaySaasInfo().getAmount();
        // commitAllowingStateLoss lets the fragment be placed even if the response arrives after
        // the activity has saved its state.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_layout, ConfirmSaasPayFragment.newInstance(info))
                .commitAllowingStateLoss();
    }

    // The wallet covers the order: the confirm button already reflects the password-free state.
    public void onBalanceSufficient() {
        presenter.getPayPwdStatus();
    }

    private List<PaySaasInfo.Items> payItems() {
        List<PaySaasInfo.Items> items = orderSaasPayInfo.getPaySaasInfo().getItems();
        // A null items list becomes an empty one, so the builders below send no items instead of
        // failing.
        return items != null ? items : new ArrayList<>();
    }

    // Only the first item's funding type is sent, as the fragment requests its channels by it.
    private String fundingType() {
        return payItems().isEmpty() ? "" : payItems().get(0).getAccountFundingType();
    }

    private QuestCommonPayParam buildWalletParam() {
        QuestCommonPayParam param = new QuestCommonPayParam();
        param.setSerialNumber(serialNumbers);
        List<QuestCommonPayParam.ItemsDTO> items = new ArrayList<>();
        // Only the amount of each item is copied into the request.
        for (PaySaasInfo.Items item : payItems()) {
            QuestCommonPayParam.ItemsDTO dto = new QuestCommonPayParam.ItemsDTO();
            dto.setAmount(item.getAmount());
            items.add(dto);
        }
        param.setAccountFundingType(fundingType());
        param.setItems(items);
        return param;
    }

    public void payByWallet() {
        if (orderSaasPayInfo == null) return;
        QuestCommonPayParam param = buildWalletParam();
        // Password-free paying needs the switch at 1 and a limit at least the order amount. With a
        // limit of 5000, an amount of 5000 is paid directly, while 5001 opens the password dialog.
        if (payPwdStatus != null && payPwdStatus.getPaySwitch() == 1
                && payPwdStatus.getLimitAmount() >= orderSaasPayInfo.getPaySaasInfo().getAmount()) {
            showLoading("正在支付...");
            payPresenter.paymentOrder(1, param);
        } else {
            // Otherwise the same param goes to the SaaS password dialog with pay type 0.
            InputSaasPayPwdAlertFragment.show3(this, param, 0);
        }
    }

    public void payByWeChat(int index) {
        payThird(PAY_TYPE_WECHAT, index);
    }

    public void payByAli(int index) {
        payThird(PAY_TYPE_ALI, index);
    }

    private void payThird(int payType, int index) {
        if (orderSaasPayInfo == null) return;
        showLoading("正在生成支付订单...");
        QuestThirdPayParam param = new QuestThirdPayParam();
        param.setSerialNumber(serialNumbers);
        param.setPayType(payType);
        // The index the fragment passes in is sent as the request's method.
        param.setMethod(index);
        param.setAccountFundingType(fundingType());
        List<QuestThirdPayParam.ItemsDTO> items = new ArrayList<>();
        for (PaySaasInfo.Items item : payItems()) {
            QuestThirdPayParam.ItemsDTO dto = new QuestThirdPayParam.ItemsDTO();
            dto.setAmount(item.getAmount());
            items.add(dto);
        }
        param.setItems(items);
        payPresenter.paymentOrderWechat(1, param);
    }

    @Override
    public void onPayOrderReceived(AliOrder aliOrder) {
        // Ends the loading that payThird started, whatever the channel.
        hideLoading();
        if (aliOrder.getPayType() == PAY_TYPE_ALI) {
            String orderInfo = aliOrder.getPayOrderInfo();
            Handler main = new Handler(Looper.getMainLooper());
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result is
            // posted back through a main-looper Handler before an activity is started.
            new Thread(() -> {
                Map<String, String> result = new PayTask(this).payV2(orderInfo, true);
                // Only a result status of "9000" counts as paid and is sent as result 1. Any other
                // status sends 0.
                boolean paid = TextUtils.equals(new PayResult(result).getResultStatus(), "9000");
                main.post(() -> startActivity(new Intent(this, WXPayEntryActivity.class)
                        .putExtra("whereFrom", 2113)
                        .putExtra("result", paid ? 1 : 0)));
            }).start();
            return;
        }
        // Any payType other than PAY_TYPE_ALI is treated as WeChat. The order info is parsed as
        // JSON into PayInfoWX, and a null parse stops without sending a request.
        PayInfoWX payInfoWX = new Gson().fromJson(aliOrder.getPayOrderInfo(), PayInfoWX.class);
        if (payInfoWX == null) return;
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(AppConstants.WX_APP_ID);
        // Every request field comes from the parsed order except appId, which is the same constant
        // used to register the app.
        PayReq request = new PayReq();
        request.appId = AppConstants.WX_APP_ID;
        request.partnerId = payInfoWX.getPartnerId();
        request.prepayId = payInfoWX.getPrepayId();
        request.packageValue = payInfoWX.getmPackage();
        request.nonceStr = payInfoWX.getNonceStr();
        request.timeStamp = payInfoWX.getTimeStamp();
        request.sign = payInfoWX.getSign();
        // sendReq only hands the request to WeChat. Its outcome does not come back through this
        // method.
        api.sendReq(request);
    }

    @Override
    public void onPayPwdStatus(PayPwdStatus status) {
        // The status is stored before the fragment is refreshed, and payByWallet reads it on the
        // next payment.
        payPwdStatus = status;
        ConfirmSaasPayFragment fragment = (ConfirmSaasPayFragment) getSupportFragmentManager().findFragmentById(R.id.content_layout);
        // Before the order has loaded there is no fragment, so the refresh is skipped while the
        // stored status remains in use.
        if (fragment != null && fragment.isAdded()) {
            fragment.refreshConfirmButton();
        }
    }

    @Override
    public void onPaySucceeded() {
        hideLoading();
        onPayResult(true, "");
    }

    @Override
    public void onPaySuccess() {
        // Both success callbacks end the same way: loading off and the result screen shown as a
        // success.
        onPaySucceeded();
    }

    @Override
    public void onPayFailed(String msg) {
        hideLoading();
        ToastUtils.show(msg);
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        ToastUtils.show(msg);
    }

    public void onPayResult(boolean success, String error) {
        // Only opens PayResultActivity with the flag and the message. It neither closes this
        // activity nor changes payResult.
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("success", success);
        intent.putExtra("error", error);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // After a PayResultEvent with result 1, the back key closes at once. Otherwise the user
        // must confirm giving up the payment.
        if (payResult == 1) {
            finish();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认放弃付款？")
                .setPositiveButton("确认", (dialog, which) -> finish())
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void finish() {
        // Every close, whatever path leads here, reports RESULT_OK with payResult. Callers must
        // read the extra, where -1 means no result arrived.
        Intent back = new Intent();
        back.putExtra("payResult", payResult);
        setResult(Activity.RESULT_OK, back);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The password presenter is released here because initData attached it. RefreshBalance is
        // posted after super on every destroy, paid or not.
        presenter.onDestroy();
        super.onDestroy();
        RxBus.getInstance().post(new RefreshBalance());
    }
}
