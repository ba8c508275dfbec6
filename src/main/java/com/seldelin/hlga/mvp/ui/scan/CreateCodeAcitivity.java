/*
 * Shows a payment code screen that pays through a socket connection held open by a background
 * service. The activity sends one pay request, and only once it is resumed, the socket has
 * reported a connection and the pay password step is cleared. The shared flags resumed,
 * socketConnected, payPwdVerified and requestSent decide when that happens. Socket events return
 * the code string, which is drawn as QR bitmaps off the main thread; later events open password
 * entry, Alipay or WeChat payment, or the result screen. Server decoration config styles the page
 * and lists other pay channels, and a 60-second timer re-requests the code. onPause tears the
 * connection down and onResume rebuilds it.
 */
package com.seldelin.hlga.mvp.ui.scan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.bean.PayPwdStatus;
import com.seldelin.hlga.mvp.bean.Recharge;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.decoration.DecorateResult;
import com.seldelin.hlga.mvp.bean.decoration.PayCode;
import com.seldelin.hlga.mvp.bean.decoration.UserCenter;
import com.seldelin.hlga.mvp.bean.event.NonPaySuccess;
import com.seldelin.hlga.mvp.bean.event.RefreshBalance;
import com.seldelin.hlga.mvp.bean.event.ShowPaySetting;
import com.seldelin.hlga.mvp.bean.event.ValidatePwd;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.pay.AccountFundingTypes;
import com.seldelin.hlga.mvp.bean.pay.PayInfoWX;
import com.seldelin.hlga.mvp.bean.pay.PayResult;
import com.seldelin.hlga.mvp.bean.pay.SetPayPwd;
import com.seldelin.hlga.mvp.bean.scan.EquityCode;
import com.seldelin.hlga.mvp.bean.scan.NeedPwd;
import com.seldelin.hlga.mvp.bean.scan.PayResponse;
import com.seldelin.hlga.mvp.bean.scan.Response;
import com.seldelin.hlga.mvp.bean.scan.SocketEvent;
import com.seldelin.hlga.mvp.presenter.DecorationPresenter;
import com.seldelin.hlga.mvp.presenter.PayPasswordPresenter;
import com.seldelin.hlga.mvp.presenter.RechargePresenter;
import com.seldelin.hlga.mvp.presenter.UserInfoPresenter;
import com.seldelin.hlga.mvp.ui.activity.scan.ScanResultActivity;
import com.seldelin.hlga.mvp.ui.adapter.OtherPayCodeAdapter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.fragment.dialog.BottomPaySettingDialogFragment;
import com.seldelin.hlga.mvp.ui.fragment.dialog.IdentifyAlertFragment;
import com.seldelin.hlga.mvp.ui.fragment.dialog.OtherPayCodeDialog;
import com.seldelin.hlga.mvp.ui.pay.PayTipsDialogFragment;
import com.seldelin.hlga.mvp.ui.pay.SettinPayPwdAlertFragment;
import com.seldelin.hlga.service.socket.CoreService;
import com.seldelin.hlga.util.AppHelper;
import com.seldelin.hlga.util.ByteStringUtils;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.GsonUtils;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.ScreenBrightness;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.util.ValidateUtils;
import com.seldelin.hlga.widget.TitleBarView;
import com.seldelin.hlga.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import analytics.AnalyticsTracker;
import constants.AppConstants;
import app.net.ApiClient;
import app.mvp.interactor.DecorationJsonParser;
import app.mvp.interactor.PayPasswordInteractor;
import app.mvp.interactor.RechargeInteractor;
import socket.SocketClient;
import socket.SocketMessages;
import statusbar.StatusBarHelper;

import contract.LoadingView;
import contract.PayView;
import contract.RechargeView;
import contract.UserInfoView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Acts as the view for the user-info, recharge, loading and pay presenters, so most public methods
 * are presenter callbacks that move the flow on.
 */
public class CreateCodeAcitivity extends BaseActivity implements UserInfoView, RechargeView, LoadingView, PayView {

    /**
     * Built in initData, so it delivers messages on the thread that ran initData; doAlipayPay
     * posts the Alipay result to it from a worker thread.
     */
    private PayResultHandler payResultHandler;
    private OtherPayCodeAdapter otherPayCodeAdapter;

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_tec_hint)
    TextView tvTecHint;
    @BindView(R.id.btn_link)
    Button btnLink;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.ll_other_pay_codes)
    LinearLayout llOtherPayCodes;
    @BindView(R.id.rv_other_pay_codes)
    RecyclerView rvOtherPayCodes;
    @BindView(R.id.tv_other_code_title)
    TextView tvOtherCodeTitle;
    @BindView(R.id.fl_pay_sequence)
    FrameLayout flPaySequence;
    @BindView(R.id.ll_pay_sequence)
    LinearLayout llPaySequence;
    @BindView(R.id.tv_pay_sequence)
    TextView tvPaySequence;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.ll_title_hint)
    LinearLayout layoutTitleHint;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_pay_hint)
    TextView tvPayHint;
    @BindView(R.id.ll_efun_title)
    LinearLayout layoutEfunTitle;
    @BindView(R.id.tv_efun_hint)
    TextView tvEfunHint;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_big_code)
    LinearLayout layoutBigCode;
    @BindView(R.id.iv_big_code)
    ImageView ivBigCode;
    @BindView(R.id.ll_big_yi_code)
    LinearLayout layoutBigYiCode;
    @BindView(R.id.iv_big_yi_code)
    ImageView ivBigYiCode;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;
    @BindView(R.id.rl_wallet)
    LinearLayout rlWallet;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.iv_ali_flag)
    ImageView ivAliFlag;
    @BindView(R.id.iv_wechat_flag)
    ImageView ivWechatFlag;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dk_tips)
    TextView tvDkTips;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.iv_yi_code)
    ImageView ivOneCode;



    /**
     * Filled by activityComponent.inject in initView2 and handed to the base class through
     * createPresenter; the other presenters are built by hand in initData.
     */
    @Inject
    UserInfoPresenter userInfoPresenter;
    DecorationPresenter decorationPresenter;
    PayPasswordPresenter payPasswordPresenter;

    /**
     * Live refresh timer from startHeartbeat; while it is non-null and not disposed,
     * startHeartbeat will not start a second one.
     */
    Disposable intervalDisposable;
    /**
     * SocketEvent subscription; subscribeEvents checks it so that a repeat call does not subscribe
     * twice.
     */
    Disposable socketDisposable;
    RechargePresenter rechargePresenter;
    /**
     * Pending QR render; showQrCode disposes it before starting a new one, so an older render
     * cannot overwrite newer images.
     */
    private Disposable qrCodeDisposable;
    /**
     * Intent of the service started here, kept so it can be stopped; null when this activity has
     * not started one or has already stopped it.
     */
    private Intent coreServiceIntent;

    /**
     * Launch key: "codePay" gives payType "1" and "codePayEfun" gives "2"; any other or missing
     * key leaves payType at its default "1".
     */
    private String intentKey;
    /**
     * True only after onPayModes received a non-empty list while businessType was 0 or less;
     * failures and empty lists set it false.
     */
    boolean hasPayConfig;

    /**
     * Account whose funding type goes into every pay request; the first entry of
     * accountFundingTypes, or null, which sends an empty type string.
     */
    private AccountFundingTypes selectedFunding;
    /**
     * Sent with every pay request; replaced by the first server pay mode, by a ShowPaySetting
     * event, or forced to 1 when businessType is above 0.
     */
    private int payMode = 1;
    private String payType = "1";

    /**
     * First filled from the cached UserStore list in initData, then replaced by the server list in
     * onUserInfoLoaded.
     */
    private List<AccountFundingTypes> accountFundingTypes = new ArrayList<>();
    /**
     * Set from the EquityCode extra only when whereFrom is 11; the value 10 skips the password
     * status check, and any value above 0 hides the channel and payment-method sections.
     */
    int businessType = 0;
    String equityCode;
    int whereFrom;
    /**
     * Together with the next three flags this gates sendPayRequest: the first three must be true
     * and requestSent false before anything is sent.
     */
    private boolean resumed = false;
    private boolean payPwdVerified = false;
    private boolean socketConnected = false;
    /**
     * Makes sendPayRequest send at most once per connection; releaseConnection, onResume's
     * reconnect and both password events clear it.
     */
    private boolean requestSent = false;
    /**
     * Last code string accepted by showQrCode; the enlarged views redraw from it.
     */
    private String codeContent = "";
    /**
     * Time of the last heartbeat sent, used by sendHeartbeat to drop events that come less than
     * 1500 ms apart.
     */
    private long lastRequestTime = 0;

    /**
     * Base64 form of the password from a ValidatePwd or SetPayPwd event; it stays empty until one
     * of those arrives and is sent as is.
     */
    private String payPassword = "";

    private Dialog rechargeDialog;

    /**
     * Marks the first account selected and shows its amount in hundredths as a whole value, e.g. a
     * sum of 12345 becomes 123.45 before formatting; an empty list leaves the views unchanged.
     */
    private void initDefaultAccount() {
        if (ListUtils.isNotEmpty(accountFundingTypes)) {
            AccountFundingTypes defaultAccount = accountFundingTypes.get(0);
            defaultAccount.setIfSelect(true);
            tvBalance.setText(MoneyUtils.formatMoney(defaultAccount.getSumAmount() / 100.0F));
            tvName.setText(defaultAccount.getAccountFundingName());
        }
    }

    /**
     * Called from each place that may complete the preconditions (socket event 102, password
     * status, both password events, user info when businessType is 10), so whichever arrives last
     * triggers the single send. For example, if the connection comes before the password check,
     * this returns, and the later onPayPwdStatus call sends.
     */
    private void sendPayRequest() {
        if (!resumed || !socketConnected || !payPwdVerified) return;
        if (requestSent) return;
        requestSent = true;
        // Without a selected account the funding type is sent as an empty string; every other
        // field is the same in both branches.
        if (selectedFunding != null) {
            SocketClient.getInstance().send(SocketMessages.buildPayRequest(
                    payMode, payType, selectedFunding.getAccountFundingType(), payPassword, businessType, equityCode));
        } else {
            SocketClient.getInstance().send(SocketMessages.buildPayRequest(
                    payMode, payType, "", payPassword, businessType, equityCode));
        }
        // The refresh timer starts with the first request and keeps running until
        // releaseConnection or onDestroy cancels it.
        startHeartbeat();
    }

    /**
     * Restarts the service only when the client is disconnected and the activity is resumed; it
     * does not wait for the connection before returning.
     */
    private void checkConnection() {
        if (!SocketClient.getInstance().isConnected() && resumed) {
            startCoreService();
        }
    }

    /**
     * Shows the tips dialog only when the stored flag is not set, it has not been shown today, and
     * the fragment manager can still take a transaction.
     */
    private void showPayTips() {
        boolean b = ConfigStore.getInstance().getBoolean("QRCODE_SELDELIN_TIPS_NOT_SHOWkey");
        if (b) return;

        boolean shownToday = PayTipsDialogFragment.isShownToday();
        if (shownToday) return;

        PayTipsDialogFragment fragment = PayTipsDialogFragment.newInstance();
        if (fragment.isVisible()) return;

        // Once state is saved a normal show would fail, so the method gives up here and otherwise
        // uses showAllowingStateLoss.
        if (isFinishing() || getSupportFragmentManager().isStateSaved()) return;
        fragment.showAllowingStateLoss(getSupportFragmentManager(), PayTipsDialogFragment.class.getSimpleName());
    }

    /**
     * If the client is already connected the service is skipped and the pending request is tried
     * at once; otherwise the connection is picked up when a SocketEvent with event 102 reaches
     * onSocketEvent.
     */
    private void startCoreService() {
        if (SocketClient.getInstance().isConnected()) {
            socketConnected = true;
            sendPayRequest();
            return;
        }
        // Any service this activity started earlier is stopped before a new start, so a fresh
        // start follows instead of a repeat start on the running one.
        if (coreServiceIntent != null) {
            stopService(coreServiceIntent);
        }
        coreServiceIntent = new Intent(this, CoreService.class);
        startService(coreServiceIntent);
    }

    /**
     * Resets the connection flags so the next connection sends a request again, cancels the timer
     * and any pending render, stops the service and disconnects the shared client. It is called on
     * every onPause, from onDestroy when the live count drops to zero or below, and before opening
     * the codePayEfun screen.
     */
    private void releaseConnection() {
        socketConnected = false;
        requestSent = false;
        if (intervalDisposable != null && !intervalDisposable.isDisposed()) {
            intervalDisposable.dispose();
            intervalDisposable = null;
        }
        if (qrCodeDisposable != null && !qrCodeDisposable.isDisposed()) {
            qrCodeDisposable.dispose();
            qrCodeDisposable = null;
        }
        if (coreServiceIntent != null) {
            stopService(coreServiceIntent);
            coreServiceIntent = null;
        }
        SocketClient.getInstance().disconnect();
    }

    /**
     * Called once from initData; only the SocketEvent subscription is guarded against repeats, and
     * every subscription goes into the base class disposables.
     */
    private void subscribeEvents() {
        if (socketDisposable != null && !socketDisposable.isDisposed()) return;
        socketDisposable = RxBus.getInstance().toObservable(SocketEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSocketEvent);
        disposables.add(socketDisposable);

        // NonPaySuccess is handled one second after it is posted, on the main thread.
        Disposable dispose = RxBus.getInstance().toObservable(NonPaySuccess.class)
                .delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNonPaySuccess);
        disposables.add(dispose);

        disposables.add(
                RxBus.getInstance()
                        .toObservable(ValidatePwd.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onValidatePwd)
        );

        disposables.add(
                RxBus.getInstance()
                        .toObservable(SetPayPwd.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onSetPayPwd)
        );

        disposables.add(
                RxBus.getInstance()
                        .toObservable(ShowPaySetting.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onShowPaySetting)
        );
    }

    /**
     * The Alipay PayTask.payV2 call blocks, so it runs on a new thread and the result comes back
     * through payResultHandler; App.wxPayFrom is set to 2114 first.
     */
    private void payByAlipay(String payOrderInfo) {
        App.wxPayFrom = 2114;
        checkConnection();
        Runnable payRunnable = () -> doAlipayPay(payOrderInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * An item for which isWatsons() is true reopens this activity with key codePayEfun, which sets
     * payType "2", after releasing the current connection. Other items are routed through
     * HomeItemRouter as a HomeItemDat built from the item's link, and a null item or link does
     * nothing.
     */
    private void jumpToPayLink(PayCode.PayConfigItem item) {
        if (item == null) {
            return;
        }

        if (item.isWatsons()) {
            releaseConnection();
            Intent intent = new Intent(this, CreateCodeAcitivity.class);
            intent.putExtra("key", "codePayEfun");
            startActivity(intent);
            return;
        }

        UserCenter.Link link = item.getPayLink();
        if (link == null) {
            return;
        }

        // h5 or uni path
        HomeItemDat itemDat = new HomeItemDat();
        HomeItemDat.ShopSet shopSet = new HomeItemDat.ShopSet();
        shopSet.setH5Url(link.getUrl());
        shopSet.setSelectionType(link.getCollectType());
        if (link.getCollectCodes() != null) {
            shopSet.setSelectionCodes(ValidateUtils.join(link.getCollectCodes()));
        }
        // Jump type is "3" when uniPath is present, and also "3" when uniPath and url are both
        // empty; otherwise it is the link's own type, e.g. an empty uniPath, a non-empty url and
        // type 1 give "1".
        if (StringUtils.isNotEmpty(link.getUniPath())) {
            shopSet.setUniPath(link.getUniPath());
            itemDat.setJumpType("3");
        } else if (StringUtils.isEmpty(link.getUniPath())
                && StringUtils.isEmpty(link.getUrl())) {
            itemDat.setJumpType("3");
        } else
            itemDat.setJumpType(String.valueOf(link.getType()));

        itemDat.setShopSet(shopSet);
        itemDat.setHrefUrl(link.getUrl());
        HomeItemRouter.onHomeItemClick(this, itemDat);
    }

    /**
     * A blank string or one containing Chinese characters is ignored apart from hiding the loading
     * view, so the old code stays on screen.
     */
    private void showQrCode(String qrCodeString) {
        if (ValidateUtils.isBlank(qrCodeString) || ValidateUtils.containsChinese(qrCodeString)) {
            hideLoading();
            return;
        }
        this.codeContent = qrCodeString;
        if (qrCodeDisposable != null && !qrCodeDisposable.isDisposed()) {
            qrCodeDisposable.dispose();
        }

        // Sizes are converted to pixels on the main thread: the small code is 170dp, and the
        // larger one is 320dp with a 100dp logo and a label built from the same string.
        int size = MoneyUtils.dpToPx(this, 170);
        int centerSize = MoneyUtils.dpToPx(this, 320);
        int logoSize = MoneyUtils.dpToPx(this, 100);
        String label = MoneyUtils.buildQrLabel(qrCodeString);
        Context appContext = getApplicationContext();

        // the codes are drawn off the main thread and shown on it
        qrCodeDisposable = Observable.fromCallable(() -> {
                    Bitmap small = MoneyUtils.createQrCode(qrCodeString, size);
                    Bitmap large = MoneyUtils.createQrCodeWithLogo(qrCodeString, centerSize, logoSize, appContext, label);
                    return new Bitmap[]{small, large};
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmaps -> {
                    // Loading is hidden before the lifecycle check so it ends even if the views
                    // are no longer updated.
                    hideLoading();
                    if (isFinishing() || isDestroyed()) return;
                    // Each bitmap is set only when present, so a null from either render keeps
                    // that view's previous image.
                    if (bitmaps != null && bitmaps.length == 2) {
                        if (bitmaps[0] != null)
                            ivCode.setImageBitmap(bitmaps[0]);
                        if (bitmaps[1] != null)
                            ivOneCode.setImageBitmap(bitmaps[1]);
                    }
                    // If an enlarged view is open it is redrawn from the new codeContent so it
                    // matches the small images.
                    if (layoutBigCode.getVisibility() == View.VISIBLE) {
                        showBigCode();
                    } else if (layoutBigYiCode.getVisibility() == View.VISIBLE) {
                        showBigYiCode();
                    }
                }, throwable -> {
                    // A render failure only ends the loading view and prints the trace; the
                    // previous images remain.
                    hideLoading();
                    throwable.printStackTrace();
                });
        disposables.add(qrCodeDisposable);
    }

    /**
     * Runs on the worker thread started by payByAlipay and hands the result map to the handler as
     * message 1000.
     */
    private void doAlipayPay(String payOrderInfo) {
        Map<String, String> result = new PayTask(this).payV2(payOrderInfo, true);
        Message msg = new Message();
        msg.what = 1000;
        msg.obj = result;
        payResultHandler.sendMessage(msg);
    }

    //阿里支付回调
    public class PayResultHandler extends Handler {
        private Context context;

        public PayResultHandler(Context context) {
            this.context = context;

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    @SuppressWarnings("unused")
                    String resultInfo = payResult.getResult();
                    // resultStatus is compared as a string.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        startActivity(new Intent(CreateCodeAcitivity.this, WXPayEntryActivity.class)
                                .putExtra("whereFrom", 2115)
                                .putExtra("result", 1)
                        );
                    } else {
                        startActivity(new Intent(CreateCodeAcitivity.this, WXPayEntryActivity.class)
                                .putExtra("whereFrom", 2115)
                                .putExtra("result", 0)
                        );
                    }
                    break;
                }
                case 1: {
                    ToastUtils.show("取消支付");
                    break;
                }
                default:
                    break;
            }
        }
    }



    /**
     * For businessType above 0 the server modes are ignored, payMode is 1 and hasPayConfig is left
     * as it was; otherwise the first mode wins, e.g. [3, 1] gives payMode 3.
     */
    @Override
    public void onPayModes(List<Integer> payModes) {
        if (businessType > 0 ) {
            payMode = 1;
        } else if (ListUtils.isNotEmpty(payModes)) {
            hasPayConfig = true;
            this.payMode = payModes.get(0);
        } else {
            hasPayConfig = false;
        }
    }

    /**
     * Also hides loading, so a presenter error toast ends the spinner.
     */
    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        hideLoading();
    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return userInfoPresenter;
    }

    /**
     * Server accounts replace the cached ones, the first is selected and its recharge switch is
     * requested. When businessType is 10 this callback also clears the password gate, because the
     * password status is never fetched in that case.
     */
    @Override
    public void onUserInfoLoaded(User user) {
        accountFundingTypes = user.getAccountFundingTypes();
        if (ListUtils.isNotEmpty(accountFundingTypes)) {
            selectedFunding = accountFundingTypes.get(0);
            initDefaultAccount();
            rechargePresenter.getRechargeSwitch(selectedFunding.getAccountFundingType());
        }
        if (businessType == 10) {
            payPwdVerified = true;
            sendPayRequest();
            showPayTips();
        }
    }

    @Override
    public void onRechargeLoaded(Recharge recharge) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_create_code;
    }

    @Override
    public void initView2() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Counts live instances of this screen across the app; onDestroy decrements it and
        // releases the connection only when it reaches zero or below.
        App.paymentActivityCount++;
        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        intentKey = getIntent().getStringExtra("key");
        if (StringUtils.isNotEmpty(intentKey)) {
            if (intentKey.equalsIgnoreCase("codePay")) {
                payType = "1";
            } else if (intentKey.equalsIgnoreCase("codePayEfun")) {
                payType = "2";
            }
        }

        whereFrom = getIntent().getIntExtra("whereFrom", 0);

        // An equity launch passes its data as JSON in the "json" extra; businessType and
        // equityCode from it go into every pay request.
        if (whereFrom == 11) {
            EquityCode equity = GsonUtils.fromJson(getIntent().getStringExtra("json"), EquityCode.class);
            businessType = equity.getBusinessType();
            equityCode = equity.getEquityCode();
        }

        // 处理VIP样式
        if (UserStore.isVip()) {
            StatusBarHelper.setLightMode(this);
        } else {
            StatusBarHelper.setDarkMode(this);
        }
        StatusBarHelper.setTransparent(this);

        // The cached accounts are shown at once, before the server user info arrives.
        List<AccountFundingTypes> localAccounts = UserStore.getAccountFundingTypes();
        if (ListUtils.isNotEmpty(localAccounts)) {
            accountFundingTypes = localAccounts;
            selectedFunding = accountFundingTypes.get(0);
            initDefaultAccount();
        }

        rechargePresenter = new RechargePresenter(
                new RechargeInteractor(ApiClient.getInstance().getApi()));
        rechargePresenter.attachView(this);

        decorationPresenter = new DecorationPresenter(
                new DecorationJsonParser(ApiClient.getInstance().getApi()));
        decorationPresenter.attachView(this);
        // The "payCode" decoration result comes back through onDecorationLoaded and styles the
        // page.
        decorationPresenter.netGetDecorationModel("payCode");

        payPasswordPresenter = new PayPasswordPresenter(new PayPasswordInteractor(ApiClient.getInstance().getApi()));
        payPasswordPresenter.attachView(this);
        payResultHandler = new PayResultHandler(this);

        // Subscribing before startCoreService means the connection event from the service already
        // has a listener.
        subscribeEvents();

        showLoading("连接中");
        socketConnected = false;
        requestSent = false;

        // businessType 10 needs no password step, so the gate is open from the start and
        // getPayPwdStatus is skipped below.
        if (businessType == 10) {
            payPwdVerified = true;
        } else {
            payPwdVerified = false;
        }

        // Connection and user info start together; the first pay request waits in sendPayRequest
        // until all its flags are set.
        startCoreService();
        userInfoPresenter.netUserInfo();

        if (businessType != 10) {
            payPasswordPresenter.getPayPwdStatus();
        }

        titleBar.setOnRightTextClickListener(v -> {

        });

        // Tapping a small code opens its enlarged overlay, and tapping an overlay closes it.
        ivCode.setOnClickListener(v -> showBigCode());
        ivOneCode.setOnClickListener(v -> showBigYiCode());
        layoutBigCode.setOnClickListener(v -> layoutBigCode.setVisibility(View.GONE));
        layoutBigYiCode.setOnClickListener(v -> layoutBigYiCode.setVisibility(View.GONE));

        //支付通道设置
        tvPaySequence.setOnClickListener(v -> {
            BottomPaySettingDialogFragment.newInstance(selectedFunding)
                    .show(getSupportFragmentManager(), "");
        });
        //刷新
        llRefresh.setOnClickListener(v -> {
            // A manual refresh goes through sendPayCodeRequest, which ignores the requestSent
            // guard and resends at once.
            sendPayCodeRequest();
        });

        AnalyticsTracker.track("付款码", "", "1", "线下");
    }


    /**
     * Draws a 300dp code from codeContent; with no content the overlay still opens with whatever
     * image it held, and an encoding error leaves that image too.
     */
    private void showBigCode() {
        if (StringUtils.isNotEmpty(codeContent)) {
            try {
                Bitmap codeBitmap = MoneyUtils.createQrCode(codeContent, MoneyUtils.dpToPx(this, 300));
                ivBigCode.setImageBitmap(codeBitmap);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
        layoutBigCode.setVisibility(View.VISIBLE);
    }

    /**
     * Same as showBigCode, but draws the 360dp code with a 120dp logo and a label.
     */
    private void showBigYiCode() {
        if (StringUtils.isNotEmpty(codeContent)) {
            try {
                Bitmap codeBitmap = MoneyUtils.createQrCodeWithLogo(codeContent, MoneyUtils.dpToPx(this, 360), MoneyUtils.dpToPx(this, 120),this, MoneyUtils.buildQrLabel(codeContent));
                ivBigYiCode.setImageBitmap(codeBitmap);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
        layoutBigYiCode.setVisibility(View.VISIBLE);
    }

    /**
     * Back closes an open overlay first and leaves the screen only when neither overlay is
     * visible.
     */
    @Override
    public void onBackPressed() {
        if(layoutBigCode.getVisibility() == View.VISIBLE) {
            layoutBigCode.setVisibility(View.GONE);
        } else if(layoutBigYiCode.getVisibility() == View.VISIBLE) {
            layoutBigYiCode.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Restores the brightness that onResume raised, cancels the timer, render and socket
     * subscription, and tells listeners to reload the balance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.paymentActivityCount--;
        ScreenBrightness.restoreBrightness(this);
        if (intervalDisposable != null && !intervalDisposable.isDisposed()) {
            intervalDisposable.dispose();
            intervalDisposable = null;
        }
        if (qrCodeDisposable != null && !qrCodeDisposable.isDisposed()) {
            qrCodeDisposable.dispose();
            qrCodeDisposable = null;
        }
        if (socketDisposable != null)
            socketDisposable.dispose();
        // With another instance still alive, for example the codePayEfun screen opened from here,
        // the shared connection is left to it.
        if (App.paymentActivityCount <= 0) {
            releaseConnection();
        }
        RxBus.getInstance().post(new RefreshBalance());
    }

    /**
     * Leaving the foreground always drops the connection, and resumed false makes every event
     * handler ignore events until onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        hideLoading();
        releaseConnection();
    }

    /**
     * Raises the screen brightness on each resume. It reconnects only when the password gate is
     * already open and the client is down, e.g. after returning from the background, and the new
     * request then goes out when event 102 arrives.
     */
    @Override
    protected void onResume() {
        super.onResume();
        registerListeners();
        resumed = true;
        if (payPwdVerified && !SocketClient.getInstance().isConnected()) {
            socketConnected = false;
            requestSent = false;
            showLoading("连接中");
            startCoreService();
        }
    }

    @OnClick({R.id.tv_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                rechargeDialog.show();
                break;
            default:
                break;
        }

    }


    @Override
    public void onPayModesFailed() {
        hasPayConfig = false;
    }

    /**
     * Both values are saved to ConfigStore. A passPasswordEmpty of 0 opens the set-password
     * dialog, a paySwitch of 0 opens password entry with no serial and amount 0, and otherwise the
     * gate opens. Each dialog's result comes back as a SetPayPwd or ValidatePwd event.
     */
    @Override
    public void onPayPwdStatus(PayPwdStatus payPwdStatus) {
        int payPasswordEmpty = payPwdStatus.getPayPasswordEmpty();
        int paySwitch = payPwdStatus.getPaySwitch();
        ConfigStore.getInstance().putInt("condition_pay_pass", payPasswordEmpty);
        ConfigStore.getInstance().putInt("condition_pay_switch", paySwitch);
        if (payPasswordEmpty == 0) {
            hideLoading();
            payPwdAlertFragment = SettinPayPwdAlertFragment.newInstance(this, 341);
            payPwdAlertFragment.show(getSupportFragmentManager(), "SettinPayPwdAlertFragment");
            return;
        }
        if (paySwitch == 0) {
            hideLoading();
            InputPayPwdForScanFragment.newInstance(CreateCodeAcitivity.this, "", 0)
                    .show(getSupportFragmentManager(), "InputPayPwdForScanFragment");
            return;
        }
        payPwdVerified = true;
        sendPayRequest();
        showPayTips();
    }

    @Override
    public void onPayPwdStatusFailed() {

    }

    /**
     * Kept so onSetPayPwd can dismiss the dialog after a successful set.
     */
    SettinPayPwdAlertFragment payPwdAlertFragment;

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinished() {

    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onUserInfoFailed() {

    }

    /**
     * Styles the page from the server decoration; a missing result or payCode leaves the default
     * layout.
     */
    @Override
    public void onDecorationLoaded(DecorateResult code) {
        if (code == null || code.getPayCode() == null) {
            return;
        }

        PayCode payCode = code.getPayCode();


        // VIP样式
        if (UserStore.isVip()) {
            titleBar.setTitleColor(R.color.text_title);
            titleBar.setLeftBtnSrc(R.mipmap.navigation_back);
            tvTitle.setTextColor(getResources().getColor(R.color.colorWhite));
            tvTitle.setBackgroundResource(R.drawable.bg_vip_top_create_code);
            tvRefresh.setTextColor(Color.parseColor("#4F443A"));
            tvTecHint.setTextColor(Color.parseColor("#4F443A"));
            tvTitle.setText("指定商户扫码付款，立返红包");
        } else {
            titleBar.setTitleColor(R.color.colorWhite);
            titleBar.setLeftBtnSrc(R.mipmap.ic_back);
            tvTitle.setTextColor(getResources().getColor(R.color.text_title));
            tvTecHint.setTextColor(getResources().getColor(R.color.colorWhite));
            tvTitle.setText("向商家付款");
        }

        // title相关
        titleBar.setTitleText(payCode.getConfig().getPageTitle());
        if (StringUtils.isNotEmpty(payType) && payType.equals("2")) {
            titleBar.setTitleText("付款");
            titleBar.setTitleColor(R.color.colorWhite);
            titleBar.setLeftBtnSrc(R.mipmap.ic_back);

            ivBg.setImageResource(R.mipmap.bg_non_pay_efun);
            tvPayHint.setVisibility(View.GONE);
            ivLogo.setVisibility(View.VISIBLE);
            ivLogo.setImageDrawable(null);
            layoutEfunTitle.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);

            // The header height is set to a scaled 450.
            ViewGroup.LayoutParams params = llTop.getLayoutParams();
            params.height = AppHelper.scale(450);
            llTop.setLayoutParams(params);
        } else {
            // Logo: the configured VIP or normal logo URL is loaded when present, otherwise the
            // built-in image.
            if (UserStore.isVip()) {
                if (StringUtils.isNotEmpty(payCode.getConfig().getVipLogo())) {
                    Glide.with(this).load(payCode.getConfig().getVipLogo()).into(ivLogo);
                } else {
                    ivLogo.setImageResource(R.mipmap.img_seldelin);
                }
            } else {
                if (StringUtils.isNotEmpty(payCode.getConfig().getLogo())) {
                    Glide.with(this).load(payCode.getConfig().getLogo()).into(ivLogo);
                } else {
                    ivLogo.setImageResource(R.mipmap.img_seldelin);
                }
            }

            ivLogo.setVisibility(View.VISIBLE);
            tvPayHint.setVisibility(View.VISIBLE);
            layoutEfunTitle.setVisibility(View.GONE);

            // VIP always uses a fixed background; otherwise the configured image wins over the
            // colour, and with neither the background is left unchanged.
            if (UserStore.isVip()) {
                ivBg.setImageResource(R.mipmap.bg_vip_pay);
            } else {
                if (StringUtils.isNotEmpty(payCode.getConfig().getBgImg())) {
                    Glide.with(this).load(payCode.getConfig().getBgImg()).into(ivBg);
                } else if (StringUtils.isNotEmpty(payCode.getConfig().getBgColor())) {
                    ivBg.setBackgroundColor(Color.parseColor(payCode.getConfig().getBgColor()));
                }
            }

            // Other pay channels are offered only when businessType is 0 and payType is not "2".
            if (businessType == 0) {
                // 多个channel
                List<PayCode.PayConfigItem> innerItems = payCode.getConfig().getPayConfigList();
                if (ListUtils.isNotEmpty(innerItems)) {
                    llOtherPayCodes.setVisibility(View.VISIBLE);
                    // An unparsable tips colour falls back to white.
                    if (StringUtils.isNotEmpty(payCode.getConfig().getTipsColor())) {
                        try {
                            tvOtherCodeTitle.setTextColor(Color.parseColor(payCode.getConfig().getTipsColor()));
                        } catch (Exception e) {
                            tvOtherCodeTitle.setTextColor(getResources().getColor(R.color.colorWhite));
                        }
                    } else {
                        tvOtherCodeTitle.setTextColor(getResources().getColor(R.color.colorWhite));
                    }

                    // 创建适配器
                    List<PayCode.PayConfigItem> items = new ArrayList<>();
                    // Up to four channels are shown as is with scaled 25 spacing. More than four
                    // show the first four plus a "more" cell with scaled 15 spacing, e.g. six
                    // channels give five cells.
                    if (innerItems.size() <= 4) {
                        items.addAll(innerItems);
                        //横向滑动
                        rvOtherPayCodes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                        // 设置RecyclerView的大小为包裹内容
                        ViewGroup.LayoutParams layoutParams = rvOtherPayCodes.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        rvOtherPayCodes.setLayoutParams(layoutParams);
                        // 设置每一个Item之间的横向距离
                        int width = AppHelper.scale(25);
                        rvOtherPayCodes.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                                       @NonNull RecyclerView parent,
                                                       @NonNull RecyclerView.State state) {
                                // Only cells after the first get a left gap, so the row starts
                                // flush.
                                if (parent.getChildAdapterPosition(view) > 0) {
                                    outRect.left = width;
                                }
                            }
                        });
                    } else {
                        // 只取前四个
                        for (int z = 0; z < 4; z++) {
                            items.add(innerItems.get(z));
                        }
                        items.add(PayCode.PayConfigItem.createMoreItem());
                        //横向滑动
                        rvOtherPayCodes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                        // 设置RecyclerView的大小为包裹内容
                        ViewGroup.LayoutParams layoutParams = rvOtherPayCodes.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        rvOtherPayCodes.setLayoutParams(layoutParams);
                        // 设置每一个Item之间的横向距离
                        int width = AppHelper.scale(15);
                        rvOtherPayCodes.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                                       @NonNull RecyclerView parent,
                                                       @NonNull RecyclerView.State state) {
                                if (parent.getChildAdapterPosition(view) > 0) {
                                    outRect.left = width;
                                }
                            }
                        });
                    }
                    otherPayCodeAdapter = new OtherPayCodeAdapter(this);
                    otherPayCodeAdapter.setTipsColor(payCode.getConfig().getTipsColor());
                    otherPayCodeAdapter.setData(items);
                    // The click handler gets the full channel list, so the "more" dialog lists
                    // every channel, not only the four shown.
                    otherPayCodeAdapter.setOnItemClickListener((pos, item) ->
                            onPayItemClicked(innerItems, pos, item)
                    );
                    rvOtherPayCodes.setAdapter(otherPayCodeAdapter);
                } else {
                    llOtherPayCodes.setVisibility(View.GONE);
                }
            } else {
                llOtherPayCodes.setVisibility(View.GONE);
            }
        }

        // Configured collection tips replace the default pay hint text.
        if (StringUtils.isNotEmpty(payCode.getConfig().getCollectionTips())) {
            tvPayHint.setText(payCode.getConfig().getCollectionTips());
        }

        // payType "2" hides the payment-method section and the support hint and shows its own hint
        // instead.
        if (StringUtils.isNotEmpty(payType) && payType.equals("2")) {
            flPaySequence.setVisibility(View.GONE);
            llTop.setBackgroundResource(R.drawable.shape_bg_white_r3);
            tvTecHint.setVisibility(View.GONE);
            tvEfunHint.setVisibility(View.VISIBLE);
        } else {
            tvEfunHint.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(payCode.getConfig().getSupportTips())) {
                tvTecHint.setText(payCode.getConfig().getSupportTips());
            }
            // The payment-method section shows only when businessType is 0 or less and the config
            // asks for it, with VIP or normal backgrounds.
            if (businessType > 0) {
                flPaySequence.setVisibility(View.GONE);
                llTop.setBackgroundResource(R.drawable.shape_bg_white_r3);

            } else if (payCode.getConfig().isShowPaymentMethods()) {
                flPaySequence.setVisibility(View.VISIBLE);
                if (UserStore.isVip()) {
                    llTop.setBackgroundResource(R.mipmap.bg_code_pay_top_vip);
                    llPaySequence.setBackgroundResource(R.mipmap.bg_code_pay_bottom_vip);
                } else {
                    llPaySequence.setBackgroundResource(R.mipmap.bg_code_pay_bottom);
                    llTop.setBackgroundResource(R.mipmap.bg_code_pay_top);
                }
            } else {
                flPaySequence.setVisibility(View.GONE);
                llTop.setBackgroundResource(R.drawable.shape_bg_white_r3);
            }

            // The ad image shows only when the config has one.
            if (payCode.getConfig().getAdImg() != null) {
                ivAd.setVisibility(View.VISIBLE);
                Glide.with(this).load(payCode.getConfig().getAdImg()).into(ivAd);
            } else {
                ivAd.setVisibility(View.GONE);
            }

            // The link button shows only for VIP users when the config has both vipTips and a link
            // URL; otherwise it is hidden.
            if (payCode.getConfig() != null && payCode.getConfig().getCustomerLink() != null) {
                PayCode.PageConfig.CustomerLink link = payCode.getConfig().getCustomerLink();
                //判断是vip 是否展示
                if (UserStore.isVip()
                        && payCode.getConfig().getVipTips() != null
                        && payCode.getConfig().getCustomerLink() != null
                        && payCode.getConfig().getVipTips() != null
                        && payCode.getConfig().getCustomerLink().getUrl() != null) {
                    btnLink.setVisibility(View.VISIBLE);
                    btnLink.setText(payCode.getConfig().getVipTips());
                    btnLink.setOnClickListener(v -> {
                        HomeItemDat itemDat = new HomeItemDat();
                        HomeItemDat.ShopSet shopSet = new HomeItemDat.ShopSet();
                        shopSet.setH5Url(link.getUrl());
                        shopSet.setTitle(link.getName());
                        shopSet.setSelectionType(link.getCollectType());
                        // The jump type starts as the link's type and becomes "3" when a uniPath
                        // is present.
                        itemDat.setJumpType(String.valueOf(link.getType()));
                        if (StringUtils.isNotEmpty(link.getUniPath())) {
                            shopSet.setUniPath(link.getUniPath());
                            itemDat.setJumpType("3");
                        }
                        itemDat.setShopSet(shopSet);
                        itemDat.setHrefUrl(link.getUrl());
                        // An href of "codePayEfun" also drops this connection and opens the
                        // payType "2" screen.
                        if (itemDat.getHrefUrl().equals("codePayEfun")) {
                            releaseConnection();
                            Intent intent = new Intent(this, CreateCodeAcitivity.class);
                            intent.putExtra("key", "codePayEfun");
                            startActivity(intent);
                        }
                        HomeItemRouter.onHomeItemClick(this, itemDat);
                    });
                } else {
                    btnLink.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * The "more" cell opens a dialog over the full channel list, and a choice there goes to
     * jumpToPayLink like a direct tap.
     */
    private void onPayItemClicked(List<PayCode.PayConfigItem> items, int position, PayCode.PayConfigItem item) {
        if (item.isMore()) {
            // 弹起多个码列表底部弹框
            OtherPayCodeDialog dialog = OtherPayCodeDialog.newInstance(items);
            dialog.setOnPayItemClickListener(this::jumpToPayLink);
            dialog.show(getSupportFragmentManager(), "OtherPayCodeDialog");
        } else {
            jumpToPayLink(item);
        }

    }

    /**
     * Like every bus handler here, this ignores events while not resumed. On success it stores the
     * new password in Base64 without line wraps, opens the gate, clears requestSent and sends now
     * or after connecting. On failure the screen closes.
     */
    private void onSetPayPwd(SetPayPwd setPayPwd) throws Exception {
        if (!resumed) return;
        if (setPayPwd == null) return;
        if (setPayPwd.success) {
            if (payPwdAlertFragment != null) {
                payPwdAlertFragment.dismissDelayed();
            }

            if (StringUtils.isNotEmpty(setPayPwd.pwd)) {
                payPassword = ByteStringUtils.bytesToString(Base64.encode(setPayPwd.pwd.getBytes(), Base64.NO_WRAP));
            }
            payPwdVerified = true;
            requestSent = false;
            showLoading("连接中");
            if (socketConnected) {
                sendPayRequest();
            } else {
                startCoreService();
            }
            showPayTips();
        } else {
            finish();
        }
    }

    /**
     * A new mode from the settings sheet resends the request at once; choosing the current mode
     * does nothing.
     */
    private void onShowPaySetting(ShowPaySetting showPaySetting) throws Exception {
        if (!resumed) return;
        if (showPaySetting == null) return;
        if (payMode != showPaySetting.type) {
            payMode = showPaySetting.type;
            sendPayCodeRequest();
        }
    }

    /**
     * Dispatches on the numeric event from the socket service; each case casts the payload to the
     * type that event carries.
     */
    private void onSocketEvent(SocketEvent socketEvent) throws Exception {
        if (!resumed) return;
        switch (socketEvent.event) {
            case 201:
                // Event 201 carries the code string, drawn through showQrCode.
                Response response = (Response) socketEvent.payload;
                if (response == null) return;
                showQrCode(response.getResult());
                break;
            case 120:
                hideLoading();
                // Event 120 asks for the password with the serial number and amount from the
                // payload.
                NeedPwd needPwd = (NeedPwd) socketEvent.payload;
                InputPayPwdForScanFragment.newInstance(CreateCodeAcitivity.this,
                                needPwd.getSerialNumber(), needPwd.getAmount())
                        .show(getSupportFragmentManager(), "");
                break;
            case 121:
                showLoading("支付中...");
                break;
            // Events 103 and 104 store the result before the null check, so onNonPaySuccess can
            // reuse it, then open the result screen and close this one.
            case 103:
            case 104:
                hideLoading();
                ((App) getApplication()).popStack(this);
                payResponse = (PayResponse) socketEvent.payload;
                if (payResponse == null) return;
                Intent intent = new Intent(CreateCodeAcitivity.this, ScanResultActivity.class);
                intent.putExtra("response", payResponse);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                break;
            case 108:
                hideLoading();
                PayResponse orderResponse = (PayResponse) socketEvent.payload;
                if (orderResponse == null) return;
                // Event 108 hands the order info to Alipay when payType is 2 and to WeChat for any
                // other value.
                if (orderResponse.getPayType() == 2) {
                    payByAlipay(orderResponse.getPayOrderInfo());
                } else {
                    payByWechat(orderResponse.getPayOrderInfo());
                }
                break;
            case 110:
                hideLoading();
                IdentifyAlertFragment.newInstance(socketEvent.msg)
                        .show(getSupportFragmentManager(), IdentifyAlertFragment.class.getSimpleName());
                break;
            case 102:
                // Event 102 marks the socket connected and tries the pending request.
                socketConnected = true;
                sendPayRequest();
                break;
            case 101:
                sendHeartbeat();
                break;
            default:
                break;
        }
    }

    /**
     * Runs one second after the event; it opens the result screen only if a 103 or 104 result was
     * stored earlier.
     */
    private void onNonPaySuccess(NonPaySuccess nonPaySuccess) throws Exception {
        if (!resumed) return;
        if (nonPaySuccess != null && payResponse != null) {
            Intent intent = new Intent(CreateCodeAcitivity.this, ScanResultActivity.class);
            intent.putExtra("response", payResponse);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * An event with an empty password is ignored; otherwise it stores the Base64 password, opens
     * the gate and sends now or after connecting.
     */
    private void onValidatePwd(ValidatePwd validatePwd) throws Exception {
        if (!resumed) return;
        if (validatePwd != null && StringUtils.isNotEmpty(validatePwd.pwd)) {
            payPassword = ByteStringUtils.bytesToString(Base64.encode(validatePwd.pwd.getBytes(), Base64.NO_WRAP));
            payPwdVerified = true;
            requestSent = false;
            showLoading("连接中");
            if (socketConnected) {
                sendPayRequest();
            } else {
                startCoreService();
            }
        }
    }

    /**
     * Timer ticks arrive even while paused, so the refresh is skipped unless resumed.
     */
    private void onRefreshTimer(Long aLong) throws Exception {
        if (resumed) {
            sendPayCodeRequest();
        }
    }

    /**
     * Drops heartbeats less than 1500 ms after the last one, e.g. events at 10000, 11000 and 11600
     * ms send at 10000 and 11600 only.
     */
    private void sendHeartbeat() {
        if (!resumed || !SocketClient.getInstance().isConnected()) return;
        long now = System.currentTimeMillis();
        if (now - lastRequestTime < 1500) return;
        lastRequestTime = now;
        SocketClient.getInstance().send(SocketMessages.buildHeartbeat());
    }

    /**
     * Unlike sendPayRequest, this ignores the gate flags and requestSent and sends right after
     * asking for a reconnect.
     */
    private void sendPayCodeRequest() {
        checkConnection();
        if (selectedFunding != null) {
            SocketClient.getInstance().send(SocketMessages.buildPayRequest(
                    payMode, payType, selectedFunding.getAccountFundingType(), payPassword, businessType, equityCode));
        } else {
            SocketClient.getInstance().send(SocketMessages.buildPayRequest(
                    payMode, payType, "", payPassword, businessType, equityCode));
        }
    }

    /**
     * Parses the order JSON into WeChat pay fields and hands them to the WeChat SDK; a null parse
     * result sends nothing. App.wxPayFrom is set to 2110 first.
     */
    private void payByWechat(String response) {
        App.wxPayFrom = 2110;
        checkConnection();
        Gson gson = new Gson();
        PayInfoWX payInfo = gson.fromJson(response, PayInfoWX.class);
        if (payInfo != null) {
            IWXAPI api = WXAPIFactory.createWXAPI(this, null);
            api.registerApp(AppConstants.APP_ID);
            PayReq request = new PayReq();
            request.appId = AppConstants.APP_ID;
            request.partnerId = payInfo.getPartnerId();
            request.prepayId = payInfo.getPrepayId();
            request.packageValue = payInfo.getmPackage();
            request.nonceStr = payInfo.getNonceStr();
            request.timeStamp = payInfo.getTimeStamp();
            request.sign = payInfo.getSign();
            //唤醒微信
            Log.e("wechat", "微信调用sendReq:" + api.sendReq(request));
        }
    }

    /**
     * Called on each resume; onDestroy restores the brightness.
     */
    private void registerListeners() {
        ScreenBrightness.setMaxBrightness(this);
    }

    // refreshes the pay code every 60 seconds
    private void startHeartbeat() {
        // Tick values go to onRefreshTimer, and the first tick comes after the first 60 seconds.
        if (intervalDisposable != null && !intervalDisposable.isDisposed()) return;
        intervalDisposable = Observable.interval(60, 60, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRefreshTimer);
        disposables.add(intervalDisposable);
    }

    /**
     * Last result from event 103 or 104, read by onNonPaySuccess.
     */
    private PayResponse payResponse;


}
