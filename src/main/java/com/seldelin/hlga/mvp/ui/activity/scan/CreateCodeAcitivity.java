/*
 * Shows a payment code for the chosen card and reacts to events pushed through RxBus. initView
 * records the itemId extra, asks the presenter for the user, starts CoreService and subscribes to
 * SocketEvent on the main thread. onUserLoaded then keeps the usable cards, marks the chosen one,
 * fills the name and balance labels and builds the card-choice dialog. After that, events drive
 * the screen. A 201 draws QR and barcode images from the returned string. A 102 sends a refresh
 * and restarts a one-minute timer that keeps sending refreshes. A 103 or 104 opens
 * ScanResultActivity, and a 108 starts a WeChat payment. onDestroy cancels the timer, stops the
 * service and removes the activity from App.
 */
package com.seldelin.hlga.mvp.ui.activity.scan;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import constants.AppConstants;
import com.seldelin.hlga.mvp.view.CreateCodeView;
import com.seldelin.hlga.mvp.bean.PayOrderInfo;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.scan.PayResponse;
import com.seldelin.hlga.mvp.bean.scan.Response;
import com.seldelin.hlga.mvp.bean.scan.SocketEvent;
import com.seldelin.hlga.mvp.impl.CreateCodePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.ui.activity.WebActivity;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.adapter.PaymentCardAdapter;
import com.seldelin.hlga.mvp.ui.fragment.IdentifyAlertFragment;
import com.seldelin.hlga.service.message.EventManager;
import com.seldelin.hlga.service.message.PayCancelFactory;
import com.seldelin.hlga.service.socket.CoreService;
import com.seldelin.hlga.util.Analytics;
import com.seldelin.hlga.util.ActivityUtil;
import com.seldelin.hlga.util.BitmapUtil;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.ScreenHelper;
import com.seldelin.hlga.widget.TitleBarView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rx.Subscription;

import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * 付款二维码页面
 */
public class CreateCodeAcitivity extends BaseActivity implements CreateCodeView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rl_wallet)
    LinearLayout rlWallet;
    @BindView(R.id.ll_big_code)
    LinearLayout layoutBigCode;
    @BindView(R.id.iv_big_code)
    ImageView ivBigCode;
    /**
     * Set by activityComponent.inject in inject(). initView calls loadUser on it, and
     * createPresenter returns it.
     */
    @Inject
    CreateCodePresenter presenter;
    @BindView(R.id.tv_dk_tips)
    TextView tvDkTips;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.iv_yi_code)
    ImageView ivOneCode;
    @BindView(R.id.iv_big_yi_code)
    ImageView ivBigYiCode;
    @BindView(R.id.ll_big_yi_code)
    LinearLayout layoutBigYiCode;
    @BindView(R.id.iv_wechat_flag)
    ImageView ivWechatFlag;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.iv_ali_flag)
    ImageView ivAliFlag;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;


    /**
     * Created in showCardDialog, so it is null until onUserLoaded has run. refreshItemSelection
     * calls notifyDataSetChanged on it.
     */
    private PaymentCardAdapter adapter;
    /**
     * Built once the user has loaded. onViewClicked checks it for null before showing it.
     */
    private Dialog cardDialog;
    /**
     * The item ID sent with every refresh request. It starts at the "itemId" extra and follows
     * card choices made in the dialog.
     */
    private int itemId = 0;
    /**
     * Kept so that onDestroy stops the same service that initView started.
     */
    private Intent serviceIntent;
    /**
     * Compared with each card's ID to set the selection flags and the name and balance labels. It
     * is always assigned together with itemId.
     */
    private int selectedItemId; // 记住选中的itemid
    /**
     * The Timer from initView is never scheduled. It exists so that the first startRefreshTimer
     * call has one to cancel; onDestroy cancels whichever Timer is current.
     */
    private Timer refreshTimer;
    /**
     * The cards offered in the dialog, filled by onUserLoaded. It is passed to PaymentCardAdapter,
     * and click positions from that adapter index it.
     */
    private List<User.ItemsBean> items = new ArrayList<>();

    /**
     * The no-argument Handler binds to the thread that creates the activity. Refresh sends started
     * from the timer thread therefore run on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Reads itemId when the message arrives, so a card picked after the timer started
                // is used on the next tick.
                EventManager.getInstance().send(PayCancelFactory.refresh(itemId));
            }
        }
    };

    /**
     * Draws one string four ways: small and large QR codes at 170 and 300 dp, and barcodes at 320
     * by 100 and 360 by 120 dp, each also given BitmapUtil.formatCode of the string. An empty
     * string returns early and leaves the previous images in place.
     */
    private void showQrCode(String string) {
        try {
            if (string.isEmpty()) {
                return;
            }
            // 小码
            ivCode.setImageBitmap(BitmapUtil.createQrCode(string,
                    BitmapUtil.dp2px(this, 170)));
            // 一码通
            ivOneCode.setImageBitmap(BitmapUtil.createBarcode(string,
                    BitmapUtil.dp2px(this, 320),
                    BitmapUtil.dp2px(this, 100), this,
                    BitmapUtil.formatCode(string)));

            // 大码
            ivBigCode.setImageBitmap(BitmapUtil.createQrCode(string,
                    BitmapUtil.dp2px(this, 300)));

            // 大码一码通
            ivBigYiCode.setImageBitmap(BitmapUtil.createBarcode(string,
                    BitmapUtil.dp2px(this, 360),
                    BitmapUtil.dp2px(this, 120), this,
                    BitmapUtil.formatCode(string)));

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择卡片的弹出框
     */
    private void showCardDialog() {
        // Shown at the bottom of the screen. A width of -1 is MATCH_PARENT, and the height is 350
        // dp converted to pixels. A touch outside dismisses it.
        cardDialog = new Dialog(this, R.style.MyDialogStyle_bg);
        View view = View.inflate(this, R.layout.dialog_show_card, null);

        cardDialog.setContentView(view);
        Window window = cardDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = -1;
        params.height = com.seldelin.hlga.util.DisplayUtils.dp2px(this, 350);
        window.setAttributes(params);
        cardDialog.setCanceledOnTouchOutside(true);

        cardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });

        // Built here rather than in initView because items is only filled in onUserLoaded, which
        // calls this.
        adapter = new PaymentCardAdapter(R.layout.adapter_dialog_c_c, items);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recy_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(adapter);
        // Only clicks on img_select inside a row reach onItemChildClick; taps elsewhere in the row
        // do nothing.
        adapter.addChildClickViewIds(R.id.img_select);
        adapter.setOnItemChildClickListener((adapter, view1, position) -> onItemChildClick(adapter, view1, position));
    }

    /**
     * Sets both ID fields from the tapped row, so every later refresh request carries the new
     * card. Those requests come from the manual button, the timer or a 102 event. It then updates
     * the flags and labels and closes the dialog.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.img_select) {
            selectedItemId = items.get(position).getItemId();
            itemId = selectedItemId;
            refreshItemSelection();
            cardDialog.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_code;
    }

    /**
     * Opened from the title bar's right text. It shows MERCHANT_HELP_URL in WebActivity and logs
     * an analytics event.
     */
    private void openMerchantHelp(View v) {
        ActivityUtil.startActivity(this,
                WebActivity.class,
                AppConstants.MERCHANT_HELP_URL);

        Analytics.onEvent(this, "首页-付款-受理商户");
    }

    /**
     * The enlarged overlays close when tapped, or through onBackPressed.
     */
    private void showBigCode(View v) {
        layoutBigCode.setVisibility(View.VISIBLE);
    }

    private void showBigYiCode(View v) {
        layoutBigYiCode.setVisibility(View.VISIBLE);
    }

    private void hideBigCode(View v) {
        layoutBigCode.setVisibility(View.GONE);
    }

    private void hideBigYiCode(View v) {
        layoutBigYiCode.setVisibility(View.GONE);
    }

    /**
     * The payload type of socketEvent.payload depends on the code: Response for 201, PayResponse for
     * 103, 104 and 108. Codes not listed are ignored.
     */
    private void handleSocketEvent(SocketEvent socketEvent) {
        int event = socketEvent.event;
        // Each branch is tested in turn, and a code with no branch falls through without effect.
        if (event == 101) {
            EventManager.getInstance().send(PayCancelFactory.cancel());
        } else if (event == 102) {
            EventManager.getInstance()
                    .send(PayCancelFactory.refresh(itemId));
            // Each 102 restarts the repeating task, so only one runs at a time.
            startRefreshTimer();
        } else if (event == 201) {
            Response response = (Response) socketEvent.payload;
            // The result string is what showQrCode draws; an empty result leaves the current codes
            // unchanged.
            showQrCode(response.getResult());
        } else if (event == 103) {
            // Registers this activity with App before opening the result screen; onDestroy removes
            // it again. The 104 branch below repeats the same steps.
            App app = (App) getApplication();
            app.addActivity(this);
            PayResponse result = (PayResponse) socketEvent.payload;
            Intent intent = new Intent(this, ScanResultActivity.class);
            intent.putExtra("response", result);
            startActivity(intent);
        } else if (event == 110) {
            IdentifyAlertFragment fragment
                    = IdentifyAlertFragment.newInstance();
            fragment.show(getSupportFragmentManager(), "");
        } else if (event == 108) {
            PayResponse result = (PayResponse) socketEvent.payload;
            // The 108 payload carries the order as a JSON string, which startWechatPay parses.
            startWechatPay(result.getPayOrderInfo());
        } else if (event == 104) {
            App app = (App) getApplication();
            app.addActivity(this);
            PayResponse result = (PayResponse) socketEvent.payload;
            Intent intent = new Intent(this, ScanResultActivity.class);
            intent.putExtra("response", result);
            startActivity(intent);
        }
    }

    /**
     * 手动刷新二维码
     */
    private void refreshCode(View view) {
        // Sends the same request the timer sends, using the current itemId. It does not restart
        // the timer.
        EventManager.getInstance().send(
                PayCancelFactory.refresh(itemId));
    }

    private void startWechatPay(String payparams){
        // Gson returns null for null or empty input, and that skips the payment call. Malformed
        // JSON throws JsonSyntaxException, which this method does not catch.
        PayOrderInfo payOrderInfo = new Gson().fromJson(payparams, PayOrderInfo.class);
        if (payOrderInfo != null) {
            IWXAPI api = WXAPIFactory.createWXAPI(this, null);
            api.registerApp("YOUR_WECHAT_APP_ID");
            // Copies the order's fields one to one into the WeChat SDK's PayReq.
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = payOrderInfo.getPartnerId();
            req.prepayId = payOrderInfo.getPrepayId();
            req.packageValue = payOrderInfo.getmPackage();
            req.nonceStr = payOrderInfo.getNonceStr();
            req.timeStamp = payOrderInfo.getTimeStamp();
            req.sign = payOrderInfo.getSign();
            // sendReq reports whether the request was handed to the app; here the result is only
            // logged.
            Log.e("wechat", "微信调用sendReq:" + api.sendReq(req));
        }

    }

    @Override
    public void inject() {
        // Fills presenter. initView needs it set, because it calls presenter.loadUser.
        activityComponent.inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // With no extra, the ID is 0. onUserLoaded always keeps items with ID 0, so that default
        // can still match a card.
        selectedItemId = getIntent().getIntExtra("itemId", 0);// 初始化的时候选中的id
        itemId = selectedItemId;
        // The result arrives in onUserLoaded, which also builds the card dialog.
        presenter.loadUser();
        titleBar.setOnRightTextClickListener(v -> {
                    openMerchantHelp(v);
                }
        );
        ivCode.setOnClickListener(v -> {
                    showBigCode(v);
                }
        );
        ivOneCode.setOnClickListener(v -> {
                    showBigYiCode(v);
                }
        );
        layoutBigCode.setOnClickListener(v -> {
                    hideBigCode(v);
                }
        );
        layoutBigYiCode.setOnClickListener(v -> {
                    hideBigYiCode(v);
                }
        );

        // onDestroy stops the service with this same intent.
        serviceIntent = new Intent(this, CoreService.class);
        startService(serviceIntent);

        // Observed on the main thread because the handlers change views and start activities. The
        // subscription goes into compositeSubscription below.
        final Subscription subscription = RxBus.getInstance()
                .toObservable(SocketEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(socketEvent -> {
                    handleSocketEvent(socketEvent);
                });

        tvRefresh.setOnClickListener(v -> {
                    refreshCode(v);
                }
        );
        compositeSubscription.add(subscription);
        // Not scheduled. The first 102 event cancels and replaces it in startRefreshTimer.
        refreshTimer = new Timer();
    }

    @Override
    @Nullable
    public BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onUserLoaded(User user) {
        // Keeps every item with ID 0, and keeps other items only when getScanCode() is 1. Example:
        // items with IDs 0, 5 (scanCode 1) and 7 (scanCode 0) leave 0 and 5.
        for (User.ItemsBean item : user.getItems()) {
            if (item.getItemId() != 0) {
                if (item.getScanCode() == 1) {
                    items.add(item);
                }
            } else {
                items.add(item);
            }

        }
        // Flags only the items whose ID equals selectedItemId. If none matches, no item is flagged
        // and updateSelectedItem changes no label.
        for (User.ItemsBean item : items) {
            if (selectedItemId == item.getItemId()) {
                item.setSelect(true);
            } else {
                item.setSelect(false);
            }
        }
        updateSelectedItem(selectedItemId);
        showCardDialog();
    }

    @Override
    public void onRefreshDone() {

    }

    @Override
    public void onBackPressed() {
        // Back closes the enlarged QR overlay first, then the enlarged barcode overlay, and leaves
        // the screen only when neither is showing.
        if (layoutBigCode.getVisibility() == View.VISIBLE) {
            layoutBigCode.setVisibility(View.GONE);
        } else {
            if (layoutBigYiCode.getVisibility() == View.VISIBLE) {
                layoutBigYiCode.setVisibility(View.GONE);
            } else {
                super.onBackPressed();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the keepScreenOn applied in onResume.
        ScreenHelper.clearScreenOn(this);
        if (refreshTimer != null)
            refreshTimer.cancel();
        stopService(serviceIntent);
        App app = (App) getApplication();
        // Pairs with the addActivity calls made on events 103 and 104.
        app.removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied again on every resume, for example after returning from ScanResultActivity.
        keepScreenOn();
    }

    @OnClick(R.id.tv_recharge)
    public void onViewClicked(View view) {
        // Only tv_recharge is bound to this method, so clicks arrive only through that case.
        switch (view.getId()) {
            //充值
            case R.id.tv_recharge:
                // 用户信息加载完成前弹出框尚未创建
                if (cardDialog != null) {
                    cardDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 保持屏幕常亮
     */
    private void keepScreenOn() {
        ScreenHelper.keepScreenOn(this);
    }

    /**
     * 开启刷新二维码定时器
     */
    private void startRefreshTimer() {
        // A cancelled Timer cannot take new tasks, so a new one replaces it.
        refreshTimer.cancel();
        refreshTimer = new Timer();
        // The first tick comes 60,000 ms after the call, then one every 60,000 ms. A 102 at 0 s
        // gives refreshes at 60 s, 120 s and so on, until the next 102 or onDestroy.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                // what = 1 is the only code the handler acts on.
                message.what = 1;
                handler.sendMessage(message);
            }
        }, 60_000, 60_000);
    }

    /**
     * 更新已选择卡的信息
     */
    private void updateSelectedItem(int selectedItemId) {
        // The amount is in hundredths: getAmountX() of 1234 is shown as formatAmount(12.34f).
        for (User.ItemsBean item : items) {
            if (selectedItemId == item.getItemId()) {
                tvBalance.setText(BitmapUtil.formatAmount(item.getAmountX() / 100f));
                tvName.setText(item.getItemName());
            }
        }
    }

    /**
     * Unlike updateSelectedItem, it also resets the flags and redraws the dialog list. adapter
     * exists here because this runs from the dialog's own click handler.
     */
    private void refreshItemSelection() {
        for (User.ItemsBean item : items) {
            if (selectedItemId == item.getItemId()) {
                item.setSelect(true);
                tvBalance.setText(BitmapUtil.formatAmount(item.getAmountX() / 100f));
                tvName.setText(item.getItemName());
            } else {
                item.setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
