/*
 * Shows the outcome of a scan payment or a revocation from the PayResponse passed in the
 * "response" extra, and keeps the screen current as later results arrive. init paints the first
 * response through updateStatus and showRpMsg. It then subscribes on the main thread to
 * SocketEvent and PayCancel posts from RxBus: socket events 103 and 104 repaint the screen with
 * their new response, and a PayCancel with flag -1 closes it. The static lastOrderId follows the
 * order painted last, and PayHandler uses it when it reports a cancelled payment through
 * EventManager. The next button returns to the home tab or just closes, depending on the label
 * updateStatus gave it.
 */
package com.seldelin.hlga.mvp.ui.activity.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.view.PayResultView;
import com.seldelin.hlga.mvp.bean.Adv;
import com.seldelin.hlga.mvp.bean.PayCancel;
import com.seldelin.hlga.mvp.bean.pay.PayResult;
import com.seldelin.hlga.mvp.bean.scan.PayResponse;
import com.seldelin.hlga.mvp.bean.scan.SocketEvent;
import com.seldelin.hlga.mvp.presenter.ScanPresenter;
import com.seldelin.hlga.mvp.ui.activity.WebActivity;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.activity.user.TabActivity;
import com.seldelin.hlga.mvp.ui.adapter.ScanResultAdapter;
import com.seldelin.hlga.service.message.EventManager;
import com.seldelin.hlga.service.message.PayCancelFactory;
import com.seldelin.hlga.util.ActivityUtil;
import com.seldelin.hlga.util.Analytics;
import com.seldelin.hlga.util.BitmapUtil;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.ToastUtil;
import com.seldelin.hlga.widget.ShapeImageView;
import com.seldelin.hlga.widget.TitleBarView;

import rx.Subscription;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ScanResultActivity extends BaseActivity implements PayResultView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.view_fail)
    View viewFail;
    @BindView(R.id.view_fail1)
    View viewFail1;
    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.cardview_info)
    LinearLayout cardviewInfo;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.iv_ad)
    ShapeImageView ivAd;
    @BindView(R.id.fl_get_msg)
    FrameLayout flMsg;
    @BindView(R.id.tv_msg_money)
    TextView tvMoney;
    @BindView(R.id.tv_msg_time)
    TextView tvTime;
    @BindView(R.id.ll_pay_success)
    LinearLayout llPaySuccess;
    @BindView(R.id.recy_view)
    RecyclerView recyView;
    @BindView(R.id.tv_amount)
    TextView tvAmount;

    @Inject
    ScanPresenter presenter;
    private ScanResultAdapter adapter;
    /**
     * Static, so every instance shares it and it keeps its value after the activity is gone; init
     * and onSocketEvent write it, and PayHandler reads it.
     */
    public static String lastOrderId;

    private PayResponse payResponse;

    @Override
    public int getLayoutId() {
        return R.layout.activity_code_result;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The caller must put a PayResponse under "response"; without it the next line throws,
        // because getOrderId is called on null.
        payResponse = (PayResponse) getIntent().getSerializableExtra("response");
        lastOrderId = payResponse.getOrderId();

        new PayHandler(this);

        updateStatus(payResponse);

        showRpMsg(payResponse);

        // Both handlers change views or finish the activity, so delivery is moved to the Android
        // main thread whatever thread posts the event.
        final Subscription subscription = RxBus.getDefault().toObservable(SocketEvent.class).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(socketEvent -> onSocketEvent(socketEvent));

        final Subscription cancelSubscription = RxBus.getDefault().toObservable(PayCancel.class).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(payCancel -> onPayCancel(payCancel));

        compositeSubscription.add(subscription);
        compositeSubscription.add(cancelSubscription);

        btnNext.setOnClickListener(view -> onNextClick(view));
        // Registers this screen with App; onDestroy removes it again, so the two calls must stay
        // paired.
        App app = (App) getApplication();
        app.addActivity(this);
    }

    @Override
    public void showAd(Adv adv) {
        // With no ad or an empty image url nothing is touched, so ivAd keeps the visibility the
        // layout gives it.
        if (adv != null && !TextUtils.isEmpty(adv.getImg())) {
            ivAd.setVisibility(View.VISIBLE);
            Glide.with(ScanResultActivity.this)
                    .load(adv.getImg())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivAd);
            ivAd.setOnClickListener(v -> openAdv(adv, v));
        }
    }

    /**
     * Turns payment callbacks into a cancel: it shows a toast, and when lastOrderId is non-empty
     * it sends PayCancelFactory.create(lastOrderId) through EventManager and finishes the
     * activity.
     */
    public class PayHandler extends Handler {

        public PayHandler(Context context) {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    // For what 1000, msg.obj must be a Map<String, String>; any other object makes
                    // this cast throw.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // This holds only for a status of "6001"; "9000" and every other status reach
                    // break with no effect.
                    if (!TextUtils.equals(resultStatus, "9000") && TextUtils.equals(resultStatus, "6001")) {
                        ToastUtil.show("取消支付");
                        if (!TextUtils.isEmpty(lastOrderId)) {
                            EventManager.getInstance().send(PayCancelFactory.create(lastOrderId));
                            ScanResultActivity.this.finish();
                        }
                    }
                    break;
                // what 1 cancels with no status to check; any other what value is ignored.
                case 1:
                    ToastUtil.show("取消支付");
                    if (!TextUtils.isEmpty(lastOrderId)) {
                        EventManager.getInstance().send(PayCancelFactory.create(lastOrderId));
                        ScanResultActivity.this.finish();
                    }
                    break;
            }
        }
    }

    private void onSocketEvent(SocketEvent event) {
        // Events 103 and 104 are handled identically, and other codes are ignored. For these
        // codes, event.payload must be a PayResponse.
        if (event.event == 103) {
            PayResponse response = (PayResponse) event.payload;
            // lastOrderId moves to the newest order, so a later cancel from PayHandler names it
            // rather than the order from the intent.
            lastOrderId = response.getOrderId();
            updateStatus(response);

            showRpMsg(response);

        }else if(event.event == 104) {
            PayResponse response = (PayResponse) event.payload;
            lastOrderId = response.getOrderId();
            updateStatus(response);

            showRpMsg(response);
        }
    }

    private void onPayCancel(PayCancel payCancel) {
        if (payCancel.flag == -1) {
            ScanResultActivity.this.finish();
        }
    }

    private void onNextClick(View view) {
        // The branch depends on the button text, which updateStatus sets to "返回首页" only for state
        // 0; if that label changes there but not here, the button becomes a plain close.
        if (btnNext.getText().toString().equals("返回首页")) {
            Intent intent = new Intent(this, TabActivity.class);
            intent.putExtra("backHome", 1);
            startActivity(intent);
            finish();
        } else {
            this.finish();
        }
    }

    /**
     * Fills the success section and is called only from the state 0 branches of updateStatus, with
     * isPayResult true for a payment and false for a revocation.
     */
    private void showResult(PayResponse response, boolean isPayResult) {
        // The amount is in hundredths: 1234 becomes 12.34f before BitmapUtil.formatAmount formats
        // it after the "￥" sign.
        tvAmount.setText("￥" + BitmapUtil.formatAmount(response.getAmount() / (float) 100));

        // The layout manager and adapter are set up once; later calls from socket events reuse
        // them and only replace the list.
        if (adapter == null) {
            recyView.setLayoutManager(new LinearLayoutManager(this));
            // 适配器
            adapter = new ScanResultAdapter(R.layout.adapter_scan_result);
            recyView.setAdapter(adapter);
        }
        llPaySuccess.setVisibility(View.VISIBLE);

        // getItems() must not be null, since the loop reads it directly; an empty list shows no
        // rows.
        List<PayResponse.Item> items = response.getItems();
        for (PayResponse.Item item : items) {
            item.setPay(isPayResult);
        }
        adapter.setList(items);
    }

    /**
     * As the texts it sets show, orderType 1 is a revocation and any other type a payment. State 0
     * shows success with the item list and state 1 shows failure. State 2 shows waiting, and only
     * for payments. Any other state changes nothing.
     */
    private void updateStatus(PayResponse payResponse) {
        if (payResponse.getOrderType() == 1) {
            if (payResponse.getState() == 0) {
                tvPay.setText("撤销成功");
                ivResult.setImageResource(R.mipmap.pay_success);
                showResult(payResponse, false);
                btnNext.setText("返回首页");
            } else if (payResponse.getState() == 1) {
                // getErrorMsg() must be non-null here; an empty message falls back to the default
                // text, e.g. orderType 1, state 1, errorMsg "" shows "撤销失败" and labels the button
                // "重新撤销".
                if (payResponse.getErrorMsg().isEmpty())
                    tvPay.setText("撤销失败");
                else
                    tvPay.setText(payResponse.getErrorMsg());

                btnNext.setText("重新撤销");
                ivResult.setImageResource(R.mipmap.pay_fail);
            }
        } else {
            if (payResponse.getState() == 0) {
                tvPay.setText("付款成功");
                ivResult.setImageResource(R.mipmap.pay_success);
                showResult(payResponse, true);
                btnNext.setText("返回首页");
            } else if (payResponse.getState() == 1) {
                //判断是否有错误消息
                if (payResponse.getErrorMsg().isEmpty())
                    tvPay.setText("付款失败");
                else
                    tvPay.setText(payResponse.getErrorMsg());
                btnNext.setText("重新支付");
                ivResult.setImageResource(R.mipmap.pay_fail);
            } else if (payResponse.getState() == 2) {
                tvPay.setText("等待支付");
                ivResult.setImageResource(R.mipmap.pay_waiting);
            }
        }
    }

    private void showRpMsg(PayResponse payResponse) {

        if (!TextUtils.isEmpty(payResponse.getRpMsg())) {

            flMsg.setVisibility(View.VISIBLE);

            Log.e("msggggggg", payResponse.getRpMsg());

            String[] messages = payResponse.getRpMsg().split("@");

            // split never returns null, but "@" alone gives an empty array, which this check
            // guards against; "A@B@C" sets "A" and "B" and ignores "C".
            if (messages != null && messages.length != 0) {
                tvMoney.setText(messages[0]);
                // Without an "@", only tvMoney changes and tvTime keeps its previous text.
                if (messages.length > 1) {
                    tvTime.setText(messages[1]);
                }
            }
        }
    }

    private void openAdv(Adv adv, View v) {
        ActivityUtil.startWithUrl(this, WebActivity.class, adv.getGo_type(), adv.getUrl());
        Map<String, Object> para = new HashMap<>();
        para.put("广告名称", adv.getTitle());
        Analytics.onEvent(this, "广告", "扫码付广告", para);
    }

    @Override
    public void dismissLoading() {

    }

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void inject() {
        activityComponent.inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App app = (App) getApplication();
        app.removeActivity(this);
    }
}
