/*
 * Runs checkout for an existing order. initData reads the order from the intent and asks
 * PayPresenter to place it. onOrderInfoLoaded then fills orderPayInfo and payInfo and shows
 * ConfirmPayFragment, after which payWithBalance or payWeChatThird starts a payment from that
 * shared data. A balance payment goes straight to the server or through a password dialog,
 * depending on the last PayPwdStatus received; a third-party payment returns an order string that
 * is handed to the Alipay or WeChat SDK. Outcomes and password events arrive as RxBus events
 * subscribed in initData, and both finish and the PayResultEvent handler set RESULT_OK with
 * payResult before closing.
 */
package com.seldelin.hlga.mvp.ui.pay.normalpay;

import android.app.Activity;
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
import androidx.fragment.app.FragmentTransaction;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.event.PayPwdError;
import com.seldelin.hlga.mvp.bean.PayPwdStatus;
import com.seldelin.hlga.mvp.bean.event.NeedVerify;
import com.seldelin.hlga.mvp.bean.event.RefreshBalance;
import com.seldelin.hlga.mvp.bean.pay.AccountFundingTypes;
import com.seldelin.hlga.mvp.bean.pay.AliOrder;
import com.seldelin.hlga.mvp.bean.pay.HeXinPayOrder;
import com.seldelin.hlga.mvp.bean.pay.OrderInfoTemp;
import com.seldelin.hlga.mvp.bean.pay.OrderPayInfo;
import com.seldelin.hlga.mvp.bean.pay.PayInfo;
import com.seldelin.hlga.mvp.bean.pay.PayInfoWX;
import com.seldelin.hlga.mvp.bean.pay.PayResult;
import com.seldelin.hlga.mvp.bean.pay.QuestCommonPayParam;
import com.seldelin.hlga.mvp.bean.pay.QuestThirdPayParam;
import com.seldelin.hlga.mvp.bean.pay.RedBagPayInfo;
import com.seldelin.hlga.mvp.bean.pay.SetPayPwd;
import com.seldelin.hlga.mvp.presenter.PayPasswordPresenter;
import com.seldelin.hlga.mvp.presenter.PayPresenter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.fragment.dialog.IdentifyAlertFragment;
import com.seldelin.hlga.mvp.ui.pay.PayResultActivity;
import com.seldelin.hlga.mvp.ui.pay.SettinPayPwdAlertFragment;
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
import contract.PayPasswordView;
import contract.PayView;
import event.PayResultEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import statusbar.StatusBarHelper;

/**
 * 普通订单支付页面
 */
public class OrderPayActivity extends BaseActivity implements PayView, PayPasswordView {
    /**
     * Injected in initView2 and attached and destroyed by this activity itself, unlike
     * payPresenter, which is handed to the base class through createPresenter.
     */
    @Inject
    PayPasswordPresenter presenter;
    private HeXinPayOrder payOrder;
    OrderPayInfo orderPayInfo;
    @Inject
    PayPresenter payPresenter;
    /**
     * Stays -1 until a PayResultEvent arrives. It goes back to the caller under the extra
     * "payResult", and a value of 1 makes the back key finish at once instead of asking.
     */
    public int payResult = -1;

    private RelativeLayout hexinPayLayout;
    private RelativeLayout contentLayout;
    private int whereFrom;
    /**
     * Taken from the intent's order in initData, sent with the place, balance and WeChat requests,
     * and also copied to App.serialNoList.
     */
    private List<String> serialNumbers;

    /**
     * Rewritten by the global layout listener added in onOrderInfoLoaded, so it stays 0 until the
     * first layout after the order loads.
     */
    public int contentWidth;//付款界面的宽度

    SettinPayPwdAlertFragment settingPwdFragment;

    /**
     * Null until onPayPwdStatus runs; payWithBalance reads it, so a status query must finish
     * before a balance payment.
     */
    PayPwdStatus payPwdStatus;

    PayInfo payInfo;

    private PayResultHandler payHandler;//处理支付宝回调信息的handler

    private AlertDialog discardDialog;//放弃付款对话框

    /**
     * Every toast shown through this view also clears the loading indicator, so presenter error
     * messages end the spinner.
     */
    @Override
    public void showToast(String message) {
        super.showToast(message);
        hideLoading();
    }

    /**
     * Calls the base finish directly, because the overridden finish below calls finishWithResult,
     * which would lead straight back here without end.
     */
    private void closeActivity() {
        super.finish();
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map
     * travels back as message 1000 to payHandler, whose handleMessage turns it into a
     * WXPayEntryActivity launch.
     */
    private void startAlipay(String payOrder) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPayActivity.this);
                Map<String, String> result = alipay.payV2(payOrder, true);
                Message msg = new Message();
                msg.what = 1000;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 显示确认付款的Fragment
     */
    private void showConfirmPayFragment() {
        // Replaces whatever is in content_layout and keeps the instance so onPayPwdStatus can
        // refresh its button. commitAllowingStateLoss avoids an exception if the order arrives
        // after the state was saved.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        confirmPayFragment = ConfirmPayFragment.newInstance(orderPayInfo);
        ft.replace(R.id.content_layout, confirmPayFragment);
        ft.commitAllowingStateLoss();
        contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Copies the id and amount of each selected red bag and drops the rest. Three entries with
     * only the second selected give a one-element list; an empty input gives an empty list.
     */
    private static List<QuestCommonPayParam.RpItemsDTO> buildRedBagItems(List<RedBagPayInfo> redBagPayInfos) {
        List<QuestCommonPayParam.RpItemsDTO> redBags = new ArrayList<>();
        for (int i = 0; i < redBagPayInfos.size(); i++) {
            RedBagPayInfo redBagPayInfo = redBagPayInfos.get(i);
            if (redBagPayInfo.isSelect()) {
                QuestCommonPayParam.RpItemsDTO redBagItem = new QuestCommonPayParam.RpItemsDTO();
                redBagItem.setRpItemId(redBagPayInfo.getRpItemId());
                redBagItem.setRpItemAmount(redBagPayInfo.getRpAmount());
                redBags.add(redBagItem);
            }
        }
        return redBags;
    }

    @Override
    public void onPayCleanup() {
    }

    @Override
    public void onPayIdle() {
    }

    @Override
    public void onPayPwdStatus(PayPwdStatus payPwdStatus1) {
        this.payPwdStatus = payPwdStatus1;
        // The fragment's button text depends on the new status; isAdded skips the refresh when a
        // status arrives while the fragment is not attached.
        if (confirmPayFragment != null && confirmPayFragment.isAdded()) {
            confirmPayFragment.updatePayButtonText();
        }
        // A value of 0 from getPayPasswordEmpty opens the set-password prompt; its outcome comes
        // back as a SetPayPwd event handled by onSetPayPwd.
        if (payPwdStatus1.getPayPasswordEmpty() == 0) {
            //显示警告页面
            settingPwdFragment = SettinPayPwdAlertFragment.newInstance(OrderPayActivity.this, 342);
            settingPwdFragment.show(getSupportFragmentManager(), "SettinPayPwdAlertFragment");
        }
    }

    @Override
    public void onPaySucceeded() {
        hideLoading();
        showPayResult(true, "");
    }

    @Override
    public void onPayFailed(String message) {
        Log.e("wechat", message);
        hideLoading();
        ToastUtils.show(message);
    }

    /**
     * Declared to throw Exception so it fits the RxJava Consumer lambdas in initData; a null event
     * only clears loading.
     */
    private void onPayPwdError(PayPwdError payPwdError) throws Exception {
        hideLoading();
        if (payPwdError != null) {
            PayPwdErrorDialog.showPayPwdError(OrderPayActivity.this);
        }
    }

    private void showIdentifyDialog(NeedVerify needVerify) throws Exception {
        hideLoading();
        IdentifyAlertFragment f = IdentifyAlertFragment.newInstance(needVerify.msg);
        f.show(getSupportFragmentManager(), "");
    }

    /**
     * Records the result and sets it as the activity result, then closes through super.finish
     * without passing through the override.
     */
    private void onPayResultEvent(PayResultEvent payResultEvent) throws Exception {
        payResult = payResultEvent.result;

        returnResult();

        closeActivity();
    }

    /**
     * On success the status is fetched again, so onPayPwdStatus can refresh the button, and the
     * prompt is dismissed. A failed setup leaves the page through finish, which returns the
     * current payResult.
     */
    private void onSetPayPwd(SetPayPwd setPayPwd) throws Exception {
        if (setPayPwd.success) {
            presenter.getPayPwdStatus();
            if (settingPwdFragment != null)
                settingPwdFragment.dismissDelayed();
        } else
            finish();
    }

    /**
     * 放弃支付
     */
    private void onDiscardConfirmed(DialogInterface dialog, int which) {
        // Closing goes through the overridden finish, so the caller still receives RESULT_OK with
        // the current payResult, or -1 if no result event arrived.
        discardDialog.dismiss();
        finish();
    }

    private void placeOrder() {
        showLoading("正在获取订单信息...");
        // The reply arrives in onOrderInfoLoaded, which hides this loading message.
        payPresenter.placeAnOrder(0, payOrder.getSerialNumber());
    }

    private void returnResult() {
        // Always RESULT_OK, so the caller must read the "payResult" extra to tell a reported
        // result from the default -1.
        Intent backIntent = new Intent();
        backIntent.putExtra("payResult", payResult);
        setResult(Activity.RESULT_OK, backIntent);
    }

    private void showDiscardDialog() {
        // The negative button has no listener, so cancelling only closes the dialog and the
        // payment page stays open.
        discardDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认放弃付款？")
                .setPositiveButton("确认", (dialog, which) -> onDiscardConfirmed(dialog, which))
                .setNegativeButton("取消", null)
                .create();
        discardDialog.show();
    }

    @Override
    public void onLoadingStart() {
    }

    @Override
    public void onLoadingEnd() {
    }

    @Override
    public void onRetry() {
    }

    public void showAlipayLoading(int i) {
        showLoading("正在请求支付宝...");
    }

    /**
     * 余额支付
     */
    public void payWithBalance() {
        // Needs onOrderInfoLoaded to have run first, since orderPayInfo and payInfo are filled
        // there.
        List<AccountFundingTypes> accountFundingTypes = orderPayInfo.getPayInfo().getAccountFundingTypes();
        QuestCommonPayParam questCommonPayParam = new QuestCommonPayParam();

        questCommonPayParam.setSerialNumber(serialNumbers);
        String accountFundingType = "";

        List<QuestCommonPayParam.ItemsDTO> list = new ArrayList<>();
        // Only the first funding type is used. With no valid list the funding type stays empty and
        // no account items are sent.
        if (ListUtils.isValid(accountFundingTypes) && accountFundingTypes.size() > 0) {
            AccountFundingTypes types = accountFundingTypes.get(0);
            accountFundingType = types.getAccountFundingType();
            for (int i = 0; i < types.getUserAccounts().size(); i++) {
                AccountFundingTypes.UserAccount userAccount = types.getUserAccounts().get(i);
                if (userAccount.isSelect()) {
                    QuestCommonPayParam.ItemsDTO itemsDTO = new QuestCommonPayParam.ItemsDTO();
                    itemsDTO.setItemId(userAccount.getItemId());
                    itemsDTO.setAmount(userAccount.getAmount());
                    list.add(itemsDTO);
                }
            }
        }
        questCommonPayParam.setAccountFundingType(accountFundingType);
        questCommonPayParam.setItems(list);

        // Uses the same selection as buildRedBagItems; when the red bag list is not valid, rpItems
        // is left unset rather than set to an empty list.
        List<RedBagPayInfo> list1 = payInfo.getRpItems();
        if (ListUtils.isValid(list1)) {
            List<QuestCommonPayParam.RpItemsDTO> list2 = new ArrayList<>();
            for (int i = 0; i < list1.size(); i++) {
                RedBagPayInfo redBagPayInfo = list1.get(i);
                if (redBagPayInfo.isSelect()) {
                    QuestCommonPayParam.RpItemsDTO rp = new QuestCommonPayParam.RpItemsDTO();
                    rp.setRpItemId(redBagPayInfo.getRpItemId());
                    rp.setRpItemAmount(redBagPayInfo.getRpAmount());
                    list2.add(rp);
                }
            }
            questCommonPayParam.setRpItems(list2);
        }

        // With paySwitch 1 and limitAmount 100, an amount of 80 pays at once without a password.
        // An amount of 120, or any amount when paySwitch is not 1, opens the password dialog with
        // the same parameters.
        if (payPwdStatus.getPaySwitch() == 1 && payPwdStatus.getLimitAmount() >= payInfo.getAmount()) {
            //验证是否需要密码
            showLoading("正在支付...");
            payPresenter.paymentOrder(0, questCommonPayParam);
        } else {
            InputPayPwdAlertFragment.showPayDialog(OrderPayActivity.this, questCommonPayParam, 0);
        }
    }

    //获取订单信息
    @Override
    public void onOrderInfoLoaded(OrderInfoTemp orderInfoTemp) {
        // Fills orderPayInfo and payInfo, which both pay methods read, and copies the serial
        // numbers and amount into static fields on App that outlive this activity.
        hideLoading();
        orderPayInfo = orderInfoTemp.getOrderPayInfo();
        payInfo = orderPayInfo.getPayInfo();
        App.wxPayFrom = 2111;
        App.serialNoList = serialNumbers;
        App.payAmount = payInfo.getAmount();
        showConfirmPayFragment();//显示确认付款界面
        // The listener is never removed, so contentWidth is rewritten on every layout pass of
        // content_layout.
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentWidth = contentLayout.getWidth();
            }
        });
    }

    /**
     * Opens a separate result screen without closing this one; the success path passes an empty
     * error string.
     */
    public void showPayResult(boolean bool, String error) {
        Intent intent = new Intent(OrderPayActivity.this, PayResultActivity.class);
        intent.putExtra("success", bool);
        intent.putExtra("error", error);
        startActivity(intent);
    }

    //支付宝支付获取到订单
    @Override
    public void onAlipayOrder(AliOrder aliOrder) {
        hideLoading();
        // Same hand-off to Alipay as the Alipay branch of onPayOrderReceived.
        startAlipay(aliOrder.getPayOrderInfo());
    }

    /**
     * Public way out that records payResult as the activity result before closing.
     */
    public void finishWithResult() {
        returnResult();
        closeActivity();
    }

    public void queryPayPwdStatus() {
        presenter.getPayPwdStatus();
    }

    /**
     * 微信支付
     */
    public void payWeChatThird(int i) {
        // Mirrors payWithBalance but has no password check. It sends pay type 1, the same value as
        // payTypeWeChat, and method 0; the server's order comes back in onPayOrderReceived.
        showLoading("正在生成支付订单...");
        List<AccountFundingTypes> accountFundingTypes = orderPayInfo.getPayInfo().getAccountFundingTypes();
        QuestThirdPayParam questThirdPayParam = new QuestThirdPayParam();

        questThirdPayParam.setSerialNumber(serialNumbers);
        questThirdPayParam.setPayType(1);
        questThirdPayParam.setMethod(0);

        String accountFundingType = "";

        List<QuestThirdPayParam.ItemsDTO> list = new ArrayList<>();
        if (ListUtils.isValid(accountFundingTypes) && accountFundingTypes.size() > 0) {
            AccountFundingTypes types = accountFundingTypes.get(0);
            accountFundingType = types.getAccountFundingType();
            for (int j = 0; j < types.getUserAccounts().size(); j++) {
                AccountFundingTypes.UserAccount userAccount = types.getUserAccounts().get(j);
                if (userAccount.isSelect()) {
                    QuestThirdPayParam.ItemsDTO itemsDTO = new QuestThirdPayParam.ItemsDTO();
                    itemsDTO.setItemId(userAccount.getItemId());
                    itemsDTO.setAmount(userAccount.getAmount());
                    list.add(itemsDTO);
                }
            }
        }
        List<RedBagPayInfo> rpItems = payInfo.getRpItems();
        if (ListUtils.isValid(rpItems)) {
            questThirdPayParam.setRpItems(buildRedBagItems(rpItems));
        }
        questThirdPayParam.setAccountFundingType(accountFundingType);
        questThirdPayParam.setItems(list);

        payPresenter.paymentOrderWechat(0, questThirdPayParam);
    }

    @Override
    public void onPayOrderReceived(AliOrder aliOrder) {
        hideLoading();
        // Only pay type 2 (payTypeAliPay) goes to Alipay; every other value is parsed as WeChat
        // order JSON.
        if (aliOrder.getPayType() == payTypeAliPay) {
            startAlipay(aliOrder.getPayOrderInfo());
        } else {
            Gson gson = new Gson();
            PayInfoWX payInfoWX = gson.fromJson(aliOrder.getPayOrderInfo(), PayInfoWX.class);
            // Gson yields null for an empty order string, and in that case no request is sent and
            // nothing is shown.
            if (payInfoWX != null) {
                IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
                // The app id is registered before sendReq. The returned flag is only logged, and
                // this method does not handle the payment outcome.
                msgApi.registerApp(AppConstants.WX_APP_ID);
                PayReq request = new PayReq();
                request.appId = AppConstants.WX_APP_ID;
                request.partnerId = payInfoWX.getPartnerId();
                request.prepayId = payInfoWX.getPrepayId();
                request.packageValue = payInfoWX.getmPackage();
                request.nonceStr = payInfoWX.getNonceStr();
                request.timeStamp = payInfoWX.getTimeStamp();
                request.sign = payInfoWX.getSign();
                boolean resp = msgApi.sendReq(request);
                Log.e("wechat", "微信调用sendReq:" + resp);
            }
        }
    }

    /**
     * Every call to finish, including from the discard dialog and a failed password setup, returns
     * payResult to the caller first.
     */
    @Override
    public void finish() {
        finishWithResult();
    }

    private int payTypeWeChat = 1;//微信支付方式
    private int payTypeAliPay = 2;//阿里支付支付方式
    private ConfirmPayFragment confirmPayFragment = null;

    /**
     * A non-static inner class, so it holds the activity and launches WXPayEntryActivity from
     * OrderPayActivity.this.
     */
    public class PayResultHandler extends Handler {
        private Context context;

        public PayResultHandler(Context context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // TextUtils.equals accepts a null status, which takes the else branch. Only
                    // "9000" maps to result 1, and the two branches differ only in that result
                    // extra sent with whereFrom 2114.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        startActivity(new Intent(OrderPayActivity.this, WXPayEntryActivity.class)
                                .putExtra("whereFrom", 2114)
                                .putExtra("result", 1));
                    } else {
                        startActivity(new Intent(OrderPayActivity.this, WXPayEntryActivity.class)
                                .putExtra("whereFrom", 2114)
                                .putExtra("result", 0));
                    }
                    break;
                case 1:
                    ToastUtils.show("取消支付");
                    break;
            }
        }
    }

    /**
     * @return the layout id you set for view in activity
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_hexin_pay;
    }

    /**
     * If has a view presenter, override this method to return it.
     *
     * @return presenter to attach to view
     */
    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return payPresenter;
    }

    /**
     * Injects the dependencies of this activity.
     */
    @Override
    public void initView2() {
        // Fills presenter and payPresenter; both stay null until this runs.
        activityComponent.inject(this);
    }

    /**
     * init activity data.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarHelper.init(this);
        // Handler binds to the looper of the thread running initData, so messages posted from the
        // Alipay worker thread are handled on that thread.
        payHandler = new PayResultHandler(OrderPayActivity.this);
        hexinPayLayout = findViewById(R.id.hexin_pay);
        contentLayout = findViewById(R.id.content_layout);
        Intent intent = getIntent();
        // payOrder must arrive as a Serializable under "orderToPay"; placeOrder below reads its
        // serial number.
        if (null != intent) {
            whereFrom = intent.getIntExtra("whereFrom", -1);
            payOrder = (HeXinPayOrder) getIntent().getSerializableExtra("orderToPay");
            serialNumbers = payOrder.getSerialNumber();
        }
        // Each subscription delivers on the main thread and is added to disposables, which
        // onDestroy disposes, so the handlers stop with the activity.
        Disposable disposable1 = RxBus.getInstance()
                .toObservable(PayPwdError.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payPwdError -> onPayPwdError(payPwdError));
        Disposable disposable2 = RxBus.getInstance()
                .toObservable(NeedVerify.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(needVerify ->
                        showIdentifyDialog(needVerify));
        disposables.add(disposable2);
        Disposable disposable = RxBus.getInstance().toObservable(PayResultEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payResultEvent -> onPayResultEvent(payResultEvent));
        Disposable disposable3 = RxBus.getInstance().toObservable(SetPayPwd.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(setPayPwd -> onSetPayPwd(setPayPwd));
        disposables.add(disposable3);
        disposables.add(disposable);
        disposables.add(disposable1);
        // The password presenter is created and attached here, before placeOrder, and torn down in
        // onDestroy.
        presenter.onCreate();
        presenter.attachView(this);
        placeOrder();
    }

    @Override
    public void onBackPressed() {
        // Until the result is 1, the back key first unwinds fragment back stack entries and then
        // asks before discarding; once it is 1, it closes directly.
        if (payResult != 1) {
            int count = getSupportFragmentManager().getBackStackEntryCount();
            if (count > 0)
                getSupportFragmentManager().popBackStack();
            else
                showDiscardDialog();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // RefreshBalance is posted each time the page is destroyed, whether or not a payment
        // happened.
        presenter.onDestroy();
        disposables.dispose();
        RxBus.getInstance().post(new RefreshBalance());
    }

    @Override
    protected void onPause() {
        super.onPause();
        getSupportFragmentManager().beginTransaction().remove(ConfirmPayFragment.newInstance(orderPayInfo)).commit();
    }
}
