/*
 * Runs a checkout screen for one or more order serial numbers. It reads the serials from the
 * launching intent and asks newPayPresenter for the order; onOrderInfo then builds the fund-group
 * list and shows NewConfirmPayFragmentV1. Later calls from the fragment (startPay,
 * requestWechatOrder, requestOtherPayOrder) turn orderInfo's matching lists into a
 * NewQuestCommonPayParam. Replies come back through onPayInfo, onPaySuccess or onPayError, or as
 * RxBus events and PayHandler messages. The public fields orderInfo, payPwdStatus, fundSelected
 * and contentWidth are shared with the fragments, and the pay methods expect onOrderInfo and
 * onPayPwdStatus to have filled them first.
 */
package com.seldelin.hlga.mvp.ui.pay.newpay;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.event.PayPwdError;
import com.seldelin.hlga.mvp.bean.PayPwdStatus;
import com.seldelin.hlga.mvp.bean.event.CCbcFinishAct;
import com.seldelin.hlga.mvp.bean.event.ChangeFundType;
import com.seldelin.hlga.mvp.bean.event.NeedVerify;
import com.seldelin.hlga.mvp.bean.event.RefreshBalance;
import com.seldelin.hlga.mvp.bean.pay.HeXinPayOrder;
import com.seldelin.hlga.mvp.bean.pay.PayInfoWX;
import com.seldelin.hlga.mvp.bean.pay.PayResult;
import com.seldelin.hlga.mvp.bean.pay.SetPayPwd;
import com.seldelin.hlga.mvp.bean.pay.newpay.NewOrderInfo;
import com.seldelin.hlga.mvp.bean.pay.newpay.NewPayInfo;
import com.seldelin.hlga.mvp.bean.pay.newpay.NewQuestCommonPayParam;
import com.seldelin.hlga.mvp.bean.pay.newpay.SingleFundGroup;
import com.seldelin.hlga.mvp.presenter.NewPayPresenter;
import com.seldelin.hlga.mvp.presenter.PayPasswordPresenter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.fragment.dialog.IdentifyAlertFragment;
import com.seldelin.hlga.mvp.ui.pay.PayResultActivity;
import com.seldelin.hlga.mvp.ui.pay.SettinPayPwdAlertFragment;
import com.seldelin.hlga.mvp.ui.pay.newpay.multi.NewConfirmPayFragmentV1;
import com.seldelin.hlga.mvp.ui.pay.newpay.multi.SelectNewConfirmPayFragmentV1;
import com.seldelin.hlga.mvp.ui.pay.newpay.multi.SelectPayActivity;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.PayPwdErrorDialog;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.widget.TitleBarView;
import com.seldelin.hlga.wxapi.WXPayEntryActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import config.AppConfig;

import contract.NewPayView;
import contract.PayPasswordView;

import event.PayResultEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for two presenters: NewPayView callbacks come from newPayPresenter and
 * PayPasswordView callbacks come from payPasswordPresenter.
 */
public class NewOrderPayActivity extends BaseActivity implements NewPayView, PayPasswordView {

    /**
     * Returned from createPresenter, so the base activity manages this presenter;
     * payPasswordPresenter is instead started in initData and destroyed in onDestroy by hand.
     */
    @Inject
    NewPayPresenter newPayPresenter;
    @Inject
    PayPasswordPresenter payPasswordPresenter;
    private RelativeLayout hexinPayLayout;
    private RelativeLayout contentLayout;
    private TitleBarView titleBar;
    /**
     * The value 200051 makes initData read orderToPay as a JSON string; any other value, including
     * the -1 default, reads it as a serialized HeXinPayOrder.
     */
    private int whereFrom;

    /**
     * Sent as the serial list with every payment request and copied to App.serialNoList in
     * onOrderInfo.
     */
    private List<String> serialNumbers;
    /**
     * Stays -1 until a PayResultEvent arrives; returned to the caller as the payResult extra, and
     * a value of 1 makes a back press leave the screen directly.
     */
    public int payResult = -1;
    private PayHandler payHandler;
    private int payTypeWechat = 1;
    private int payTypeAlipay = 2;
    public NewOrderInfo orderInfo;
    /**
     * Starts empty and is passed to placeAnOrder in queryOrder; onChangeFundType overwrites it
     * with the chosen group's type.
     */
    public String accountFundingType = "";
    public PayPwdStatus payPwdStatus;
    private HeXinPayOrder payOrder;
    /**
     * Recreated on every showCashier call; onPayPwdStatus refreshes its pay button only while it
     * is attached.
     */
    private NewConfirmPayFragmentV1 confirmPayFragment = null;
    private SelectNewConfirmPayFragmentV1 selectConfirmPayFragment = null;
    public int contentWidth;
    /**
     * Rebuilt in onOrderInfo with one false entry per fund group, so its size matches
     * orderInfo.getOtherFunds() at that moment.
     */
    public List<Boolean> fundSelected = new ArrayList<>();
    private AlertDialog giveUpDialog;
    /**
     * Kept so that a successful SetPayPwd event can dismiss the dialog opened by onPayPwdStatus.
     */
    SettinPayPwdAlertFragment settingPwdFragment;

    /**
     * Every finish, whether from a fragment, an event or the give-up dialog, stores the payResult
     * extra before the activity closes.
     */
    @Override
    public void finish() {
        finishWithResult();
    }

    /**
     * Calls super.finish because finish is overridden to call finishWithResult, which ends here;
     * calling finish from this method would loop forever.
     */
    private void closeActivity() {
        super.finish();
    }

    /**
     * Hides the spinner as well, so a presenter that reports an error by toast also clears any
     * "loading" state started before the request.
     */
    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        hideLoading();
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return newPayPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hexin_pay;
    }

    @Override
    public void initView2() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must exist before payWithAlipay posts its result from the worker thread.
        payHandler = new PayHandler(this);
        hexinPayLayout = findViewById(R.id.hexin_pay);
        contentLayout = findViewById(R.id.content_layout);
        titleBar = findViewById(R.id.title_bar);
        Intent intent = getIntent();
        if (intent != null) {
            whereFrom = intent.getIntExtra("whereFrom", -1);
            // In this branch payNo holds comma-separated serials, e.g. "A1,B2" becomes ["A1",
            // "B2"]; a missing payNo or a JSONException leaves serialNumbers null.
            if (whereFrom == 200051) {
                payOrder = new HeXinPayOrder();
                String orderToPayStr = getIntent().getStringExtra("orderToPay");
                if (StringUtils.isNotEmpty(orderToPayStr)) {
                    try {
                        JSONObject orderToPayJson = new JSONObject(orderToPayStr);
                        if (orderToPayJson.has("payNo")) {
                            String serial = orderToPayJson.getString("payNo");
                            // Arrays.asList returns a fixed-size list backed by the split array,
                            // so nothing may add to or remove from it later.
                            serialNumbers = Arrays.asList(serial.split(","));
                            payOrder.setSerialNumber(serialNumbers);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Here the extra is expected to be a HeXinPayOrder; serialNumbers shares its
                // serial list.
                payOrder = (HeXinPayOrder) getIntent().getSerializableExtra("orderToPay");
                serialNumbers = payOrder.getSerialNumber();
            }
        }
        // Each subscription observes on the main thread, so the handlers can touch views and
        // fragments; the disposables are collected and disposed in onDestroy.
        Disposable disposablePayPwdError = RxBus.getInstance().toObservable(PayPwdError.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payPwdError -> onPayPwdError(payPwdError));
        Disposable disposableNeedVerify = RxBus.getInstance().toObservable(NeedVerify.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> onNeedVerify(msg));
        disposables.add(disposableNeedVerify);
        Disposable disposablePayEvent = RxBus.getInstance().toObservable(PayResultEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payResultEvent -> onPayEvent(payResultEvent));
        disposables.add(disposablePayEvent);

        Disposable disposableSetPayPwd = RxBus.getInstance().toObservable(SetPayPwd.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(setPayPwd -> onSetPayPwd(setPayPwd));
        disposables.add(disposableSetPayPwd);

        Disposable disposableCbbFinish = RxBus.getInstance().toObservable(CCbcFinishAct.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(finishAct -> onCcbFinish(finishAct));
        disposables.add(disposableCbbFinish);

        Disposable disposableChangeFundType = RxBus.getInstance().toObservable(ChangeFundType.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(changeFundType -> onChangeFundType(changeFundType));
        disposables.add(disposableChangeFundType);

        disposables.add(disposableSetPayPwd);

        disposables.add(disposablePayPwdError);
        //查询支付密码信息
        payPasswordPresenter.onCreate();
        // Attaching this activity lets the presenter deliver getPayPwdStatus results to
        // onPayPwdStatus.
        payPasswordPresenter.attachView(this);

        //查询订单状态和金额信息，并初始化数据
        queryOrder();

    }

    /**
     * Clears the spinner left by startPay and shows the shared password-error dialog.
     */
    private void onPayPwdError(PayPwdError payPwdError) throws Exception{
        hideLoading();
        if (payPwdError != null) {
            PayPwdErrorDialog.showPayPwdError(this);
        }
    }

    /**
     * Clears the spinner and shows IdentifyAlertFragment with the event's msg.
     */
    private void onNeedVerify(NeedVerify needVerify) throws Exception{
        hideLoading();
        IdentifyAlertFragment.newInstance(needVerify.msg)
                .show(getSupportFragmentManager(), IdentifyAlertFragment.class.getSimpleName());
    }

    /**
     * Does the same as finishWithResult once the event's result is stored, so the caller receives
     * it.
     */
    private void onPayEvent(PayResultEvent payResultEvent) throws Exception{
        payResult = payResultEvent.result;
        setPayResult();
        closeActivity();
    }

    /**
     * On success it queries the password status again, so onPayPwdStatus sees the new flag, and
     * dismisses the setup dialog after a delay; on failure the checkout closes.
     */
    private void onSetPayPwd(SetPayPwd setPayPwd) throws Exception {
        if (setPayPwd != null) {
            if (setPayPwd.success) {
                payPasswordPresenter.getPayPwdStatus();
                if (settingPwdFragment != null) {
                    settingPwdFragment.dismissDelayed();
                }
            } else {
                finish();
            }
        }
    }

    private void onCcbFinish(CCbcFinishAct ccbFinishAct) throws Exception{
        if (ccbFinishAct != null) {
            finish();
        }
    }

    /**
     * Expects onOrderInfo to have run, because it edits orderInfo's group list. An index outside
     * the list is ignored. Otherwise that slot is replaced, only that group is marked selected,
     * and the cashier fragment is rebuilt. Example: with 3 groups and index 1, the flags become
     * false, true, false.
     */
    private void onChangeFundType(ChangeFundType changeFundType) throws Exception{
        if (changeFundType != null) {
            if (changeFundType.index >= 0 && changeFundType.index < orderInfo.getOtherFunds().size()) {
                orderInfo.getOtherFunds().set(changeFundType.index, changeFundType.fundType);
                accountFundingType = changeFundType.fundType.getAccountFundingType();
                for (int i = 0; i < orderInfo.getOtherFunds().size(); i++) {
                    orderInfo.getOtherFunds().get(i).setSelected(i == changeFundType.index);
                }
                showCashier();
            }
        }
    }


    /**
     * A finished payment (result 1) closes at once. Otherwise a pushed fragment is popped first,
     * and only an empty back stack asks for confirmation.
     */
    @Override
    public void onBackPressed() {
        if (payResult == 1) {
            finish();
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else{
                showGiveUpDialog();
            }
        }

    }

    /**
     * Always reports RESULT_OK; callers tell outcomes apart by the payResult extra, which is -1
     * when no result event was received.
     */
    private void setPayResult() {
        Intent intent = new Intent();
        intent.putExtra("payResult", payResult);
        setResult(RESULT_OK, intent);
    }

    /**
     * Disposes every RxBus subscription so no handler runs on a destroyed activity, and posts
     * RefreshBalance on each destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        payPasswordPresenter.onDestroy();
        disposables.dispose();
        RxBus.getInstance().post(new RefreshBalance());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onPayPwdStatus(PayPwdStatus payPwdStatus) {
        this.payPwdStatus = payPwdStatus;
        Fragment fragment = this.confirmPayFragment;
        if (fragment != null && fragment.isAdded()) {
            this.confirmPayFragment.updatePayButton();
        }
        if (payPwdStatus.getPayPasswordEmpty() == 0) {
            settingPwdFragment = SettinPayPwdAlertFragment.newInstance(this, 341);
            settingPwdFragment.show(getSupportFragmentManager(), "SettinPayPwdAlertFragment");
        }
    }


    /**
     * Shows a spinner that onOrderInfo or showToast hides; payOrder must have been built in
     * initData.
     */
    public void queryOrder() {
        showLoading("订单查询中...");
        newPayPresenter.placeAnOrder(payOrder.getSerialNumber(), accountFundingType);
    }

    @Override
    public void onPayPwdModifySuccess() {

    }

    @Override
    public void onPayPwdSetSuccess() {

    }

    @Override
    public void onPayPwdVerifySuccess() {

    }

    @Override
    public void onOrderInfo(NewOrderInfo orderInfo) {
        hideLoading();
        if (orderInfo == null) {
            return;
        }
        this.orderInfo = orderInfo;
        SingleFundGroup currentFundGroup = new SingleFundGroup();
        currentFundGroup.setAccountFundingType(this.orderInfo.getAccountFundingType());
        currentFundGroup.setItemInfos(this.orderInfo.getItemInfos());
        currentFundGroup.setItemProductMatching(this.orderInfo.getItemProductMatching());
        currentFundGroup.setProductSetCode(this.orderInfo.getProductSetCode());
        currentFundGroup.setAccountFundingShowName(this.orderInfo.getAccountFundingShowName());
        if (ListUtils.isNotEmpty(this.orderInfo.getOtherFunds())) {
            this.orderInfo.getOtherFunds().add(0, currentFundGroup);
        } else {
            List<SingleFundGroup> groups = new ArrayList<>();
            groups.add(currentFundGroup);
            this.orderInfo.setOtherFunds(groups);
        }
        fundSelected = new ArrayList<>();
        for (int i = 0; i < this.orderInfo.getOtherFunds().size(); i++) {
            fundSelected.add(false);
        }
        // These App static fields outlive this activity, so screens opened later can read the
        // serials and amount.
        App.wxPayFrom = 2111;
        App.serialNoList = serialNumbers;
        App.payAmount = this.orderInfo.getAmount();
        showCashier();
        // The listener is never removed, so contentWidth is refreshed on every layout pass of the
        // content area.
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentWidth = contentLayout.getWidth();
            }
        });
    }


    /**
     * Each call builds a new fragment from the current orderInfo and replaces the content area.
     * commitAllowingStateLoss lets this run from an RxBus callback after state is saved. No
     * back-stack entry is added, so back press shows the give-up dialog rather than removing the
     * cashier.
     */
    public void showCashier() {
        titleBar.setTitleText("收银台");
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.translate_right_in, R.anim.translate_left_out);
        confirmPayFragment = NewConfirmPayFragmentV1.newInstance(this.orderInfo);
        transaction.replace(R.id.content_layout, confirmPayFragment);
        transaction.commitAllowingStateLoss();
        contentLayout.setVisibility(View.VISIBLE);
    }

    public void requestPayPwdStatus() {
        payPasswordPresenter.getPayPwdStatus();
    }

    /**
     * Sends one PayItemInfos per item match and one GeneralItem per general match, each with its
     * useAmount. The leftover from getRemainingAmount is always sent; a positive leftover also
     * adds an OtherPayParam whose payType is method. The reply arrives in onPayInfo.
     */
    public void requestWechatOrder(int method) {
        showLoading("生成支付订单中...");
        NewQuestCommonPayParam param = new NewQuestCommonPayParam();
        param.setSerialNumber(serialNumbers);
        param.setAccountFundingType(orderInfo.getAccountFundingType());
        List<NewQuestCommonPayParam.PayItemInfos> payItemInfos = new ArrayList<>();
        List<NewQuestCommonPayParam.GeneralItem> generalItems = new ArrayList<>();
        if (ListUtils.isNotEmpty(orderInfo.getItemProductMatching())) {
            for (NewOrderInfo.ItemProductMatchingDTO itemProductMatchingDTO : orderInfo.getItemProductMatching()) {
                NewQuestCommonPayParam.PayItemInfos payItemInfo = new NewQuestCommonPayParam.PayItemInfos();
                payItemInfo.setAmount(itemProductMatchingDTO.getUseAmount());
                payItemInfo.setItemId(itemProductMatchingDTO.getItemId());
                payItemInfo.setProductSetCode(itemProductMatchingDTO.getProductSetCode());
                payItemInfos.add(payItemInfo);
            }
        }
        if (ListUtils.isNotEmpty(orderInfo.getGeneralProductMatching())) {
            for (NewOrderInfo.ItemProductMatchingDTO generalproduct : orderInfo.getGeneralProductMatching()) {
                NewQuestCommonPayParam.GeneralItem generalItem = new NewQuestCommonPayParam.GeneralItem();
                generalItem.setAmount(generalproduct.getUseAmount());
                generalItem.setItemId(generalproduct.getItemId());
                generalItem.setProductSetCode(generalproduct.getProductSetCode());
                generalItems.add(generalItem);
            }
        }
        param.setPayItemInfos(payItemInfos);
        param.setGeneralItems(generalItems);
        int otherAmount = getRemainingAmount();
        if (otherAmount > 0) {
            NewQuestCommonPayParam.OtherPayParam otherPayParam = new NewQuestCommonPayParam.OtherPayParam();
            otherPayParam.setPayType(method);
            otherPayParam.setAppId(AppConfig.WECHAT_APP_ID);
            otherPayParam.setMethod(0);
            param.setOtherPayParam(otherPayParam);
        }
        param.setOtherAmount(otherAmount);
        newPayPresenter.paymentOrderWechat(param);
    }

    /**
     * Builds the same parameters as requestWechatOrder and sends them through the same presenter
     * call. Only method, used as the payType, differs, and onPayInfo routes the reply by the
     * payType it returns.
     */
    public void requestOtherPayOrder(int method) {
        showLoading("生成支付订单中...");
        NewQuestCommonPayParam param = new NewQuestCommonPayParam();
        param.setSerialNumber(serialNumbers);
        param.setAccountFundingType(orderInfo.getAccountFundingType());
        List<NewQuestCommonPayParam.PayItemInfos> payItemInfos = new ArrayList<>();
        List<NewQuestCommonPayParam.GeneralItem> generalItems = new ArrayList<>();
        if (ListUtils.isNotEmpty(orderInfo.getItemProductMatching())) {
            for (NewOrderInfo.ItemProductMatchingDTO itemProductMatchingDTO : orderInfo.getItemProductMatching()) {
                NewQuestCommonPayParam.PayItemInfos payItemInfo = new NewQuestCommonPayParam.PayItemInfos();
                payItemInfo.setAmount(itemProductMatchingDTO.getUseAmount());
                payItemInfo.setItemId(itemProductMatchingDTO.getItemId());
                payItemInfo.setProductSetCode(itemProductMatchingDTO.getProductSetCode());
                payItemInfos.add(payItemInfo);
            }
        }
        if (ListUtils.isNotEmpty(orderInfo.getGeneralProductMatching())) {
            for (NewOrderInfo.ItemProductMatchingDTO generalproduct : orderInfo.getGeneralProductMatching()) {
                NewQuestCommonPayParam.GeneralItem generalItem = new NewQuestCommonPayParam.GeneralItem();
                generalItem.setAmount(generalproduct.getUseAmount());
                generalItem.setItemId(generalproduct.getItemId());
                generalItem.setProductSetCode(generalproduct.getProductSetCode());
                generalItems.add(generalItem);
            }
        }
        param.setPayItemInfos(payItemInfos);
        param.setGeneralItems(generalItems);
        int otherAmount = getRemainingAmount();
        if (otherAmount > 0) {
            NewQuestCommonPayParam.OtherPayParam otherPayParam = new NewQuestCommonPayParam.OtherPayParam();
            otherPayParam.setAppId(AppConfig.WECHAT_APP_ID);
            otherPayParam.setPayType(method);
            otherPayParam.setMethod(0);
            param.setOtherPayParam(otherPayParam);
        }
        param.setOtherAmount(otherAmount);
        newPayPresenter.paymentOrderWechat(param);
    }

    /**
     * Opens SelectPayActivity with the index and the whole orderInfo; this activity stays beneath
     * it.
     */
    public void openSelectPay(int index) {
        Intent intent = new Intent(this, SelectPayActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("orderInfo", orderInfo);
        startActivity(intent);
    }

    /**
     * Builds the item and general lists as the other request methods do but sends no leftover
     * amount, so it covers orders paid fully from funds; payPwdStatus must already be set.
     */
    public void startPay() {
        NewQuestCommonPayParam param = new NewQuestCommonPayParam();
        param.setSerialNumber(serialNumbers);
        param.setAccountFundingType(orderInfo.getAccountFundingType());
        List<NewQuestCommonPayParam.PayItemInfos> payItemInfos = new ArrayList<>();
        List<NewQuestCommonPayParam.GeneralItem> generalItems = new ArrayList<>();
        if (ListUtils.isNotEmpty(orderInfo.getItemProductMatching())) {
            for (NewOrderInfo.ItemProductMatchingDTO itemProductMatchingDTO : orderInfo.getItemProductMatching()) {
                NewQuestCommonPayParam.PayItemInfos payItemInfo = new NewQuestCommonPayParam.PayItemInfos();
                payItemInfo.setAmount(itemProductMatchingDTO.getUseAmount());
                payItemInfo.setItemId(itemProductMatchingDTO.getItemId());
                payItemInfo.setProductSetCode(itemProductMatchingDTO.getProductSetCode());
                payItemInfos.add(payItemInfo);
            }
        }
        if (ListUtils.isNotEmpty(orderInfo.getGeneralProductMatching())) {
            for (NewOrderInfo.ItemProductMatchingDTO generalproduct : orderInfo.getGeneralProductMatching()) {
                NewQuestCommonPayParam.GeneralItem generalItem = new NewQuestCommonPayParam.GeneralItem();
                generalItem.setAmount(generalproduct.getUseAmount());
                generalItem.setItemId(generalproduct.getItemId());
                generalItem.setProductSetCode(generalproduct.getProductSetCode());
                generalItems.add(generalItem);
            }
        }
        param.setPayItemInfos(payItemInfos);
        param.setGeneralItems(generalItems);
        // Password-free payment needs the switch on and a limit at least the order amount.
        // Example: limit 5000 and amount 3000 pays directly; amount 6000 opens the password dialog
        // instead.
        if (payPwdStatus.getPaySwitch() == 1 && payPwdStatus.getLimitAmount() >= orderInfo.getAmount()) {
            showLoading("正在支付...");
            newPayPresenter.paymentOrder(param);
        } else {
            NewInputPayPwdAlertFragment.show(this, param, 0);
        }

    }

    @Override
    public void onPayInfo(NewPayInfo payInfo) {
        hideLoading();
        // Each branch reads a different field of the reply, and a payType outside 1, 2 and 9 does
        // nothing beyond hiding the spinner.
        if (payInfo.getPayInfo().getPayType() == 2) {
            // PayTask.payV2 blocks while the Alipay flow runs, so it is started on a worker thread
            // and not on the main thread.
            payInBackground(payInfo.getPayInfo().getPayOrderInfo());
        } else if (payInfo.getPayInfo().getPayType() == 9) {
            // Opens the returned URL in WebActivity with backFinish set; an empty or missing URL
            // does nothing.
            NewPayInfo.PayInfoDTO.CcbPayInfo ccbPayInfo = payInfo.getPayInfo().getCcbPayInfo();
            if (ccbPayInfo != null && !TextUtils.isEmpty(ccbPayInfo.getUrl())) {
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", ccbPayInfo.getUrl());
                intent.putExtra("backFinish", true);
                startActivity(intent);
            }
        } else if (payInfo.getPayInfo().getPayType() == 1) {
            Gson gson = new Gson();
            // payOrderInfo holds JSON here; its fields are copied one by one into the WeChat SDK
            // PayReq. The return of sendReq only shows whether the request was handed over, so it
            // is just logged.
            PayInfoWX wxPayInfo = gson.fromJson(payInfo.getPayInfo().getPayOrderInfo(), PayInfoWX.class);
            if (wxPayInfo != null) {
                IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
                // 将该app注册到微信client
                msgApi.registerApp(AppConfig.WECHAT_APP_ID);
                PayReq request = new PayReq();
                request.appId = AppConfig.WECHAT_APP_ID;
                request.partnerId = wxPayInfo.getPartnerId();
                request.prepayId= wxPayInfo.getPrepayId();
                request.packageValue = wxPayInfo.getmPackage();
                request.nonceStr= wxPayInfo.getNonceStr();
                request.timeStamp= wxPayInfo.getTimeStamp();
                request.sign= wxPayInfo.getSign();
                boolean result = msgApi.sendReq(request);
                Log.e("wechat", "微信调用sendReq:"+result);
            }
        }

    }

    @Override
    public void onPaySuccess() {
        hideLoading();
        jumpToPayResult(true, "");
    }

    @Override
    public void onPayError(String error) {
        hideLoading();
        ToastUtils.show(error);
        jumpToPayResult(false, error);
        Log.e("wechat", error);
    }

    @Override
    public void onPayCancel() {

    }

    /**
     * Only starts PayResultActivity; this activity stays open and still owns the payResult it
     * returns later.
     */
    public void jumpToPayResult(boolean isSuccess, String err) {
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("success", isSuccess);
        intent.putExtra("error", err);
        startActivity(intent);
    }

    @Override
    public void onPayProcessing() {
    }

    /**
     * The single path that closes the screen after recording the result; finish and the give-up
     * dialog both lead here.
     */
    public void finishWithResult() {
        setPayResult();
        closeActivity();
    }

    /**
     * The lambda captures payInfo and runs payWithAlipay once on a new thread each call.
     */
    private void payInBackground(String payInfo) {
        Runnable payRunnable = () -> payWithAlipay(payInfo); // 构造支付的Runnable

        // 启动支付调用的线程
        new Thread(payRunnable).start();
    }

    /**
     * Subtracts the useAmount of every item match and general match from the order amount; a null
     * list counts as 0. Example: amount 10000, items 3000 and 2000, general 1000 gives 4000. The
     * result can be 0 or negative, and then no OtherPayParam is attached.
     */
    private int getRemainingAmount() {
        int itemAmount = 0;
        int generalAmount = 0;
        if (orderInfo.getItemProductMatching() != null) {
            for (NewOrderInfo.ItemProductMatchingDTO itemProductMatchingDTO : orderInfo.getItemProductMatching()) {
                itemAmount += itemProductMatchingDTO.getUseAmount();
            }
        }
        if (orderInfo.getGeneralProductMatching() != null) {
            for (NewOrderInfo.ItemProductMatchingDTO generalproduct : orderInfo.getGeneralProductMatching()) {
                generalAmount += generalproduct.getUseAmount();
            }
        }
        return orderInfo.getAmount() - itemAmount - generalAmount;
    }


    /**
     * Runs on the worker thread from payInBackground. The Alipay result map is posted as what
     * 1000, so PayHandler reads it on the thread where the handler was built.
     */
    private void payWithAlipay(String orderInfo) {
        PayTask alipay = new PayTask(this);
        Map<String, String> result = alipay.payV2(orderInfo, true);

        Message msg = new Message();
        msg.what = 1000;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }


    /**
     * The dialog is kept in a field so its own listener can dismiss it. Confirming goes through
     * finish and therefore finishWithResult; the negative button has no listener and only closes
     * the dialog.
     */
    private void showGiveUpDialog() {
        giveUpDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认放弃付款？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        //关闭窗体
                        giveUpDialog.dismiss();
                        finish();
                        // Reports the click to the analytics library's dialog tracking after the
                        // screen starts finishing.
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).setNegativeButton("取消", null).create();
        giveUpDialog.show();
    }


    /**
     * An inner class, so it can start activities through NewOrderPayActivity.this. It shows a
     * toast for what 1, handles the Alipay result for 1000 and ignores other codes.
     */
    public class PayHandler extends Handler {
        private Context context;

        public PayHandler(Context context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ToastUtils.show("取消支付");
                    break;
                case 1000:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String result = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        // Both outcomes open WXPayEntryActivity with whereFrom 2114; only the
                        // result extra differs, 1 for the success status and 0 for any other.
                        startActivity(new Intent(NewOrderPayActivity.this, WXPayEntryActivity.class)
                                .putExtra("whereFrom", 2114).putExtra("result", 1));
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        startActivity(new Intent(NewOrderPayActivity.this, WXPayEntryActivity.class)
                                .putExtra("whereFrom", 2114).putExtra("result", 0));
                    }
                    break;
            }
        }
    }

}
