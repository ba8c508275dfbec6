/*
 * Test screen with three buttons: one opens a pay-channel sheet, one opens a share sheet, and one
 * only records the click. initData wires all three, and each handler reports the click to the
 * analytics helper after acting. Messages sent to PayHandler turn a cancel code, or a result map's
 * status, into either a toast plus a PayResultEvent on RxBus or the start of WXPayEntryActivity
 * carrying result 1 or 0. The share sheet's first option picks a share form from payType, loads
 * the image at imagePath, and always closes the sheet afterwards.
 */
package com.seldelin.hlga.mvp.ui.universal;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.pay.PayResult;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.BitmapUtils2;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.widget.ActionSheetDialog;
import com.seldelin.hlga.widget.Dialog.CommonDialog;
import com.seldelin.hlga.widget.TitleBarView;
import com.seldelin.hlga.widget.ViewHolder;
import com.seldelin.hlga.wxapi.WXPayEntryActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import constants.AppConstants;
import event.PayResultEvent;
import wxshare.WeChatShare;

import java.util.Map;

public class TestThirdPayActivity extends BaseActivity {

    private String shareTitle;    // 分享标题
    private String shareDesc;    // 分享描述
    private String shareUrl;   // 分享网址
    private String shareSubtitle; // 分享子标题
    private String imagePath;   //分享图片地址

    /**
     * Chooses the share form in shareOnWeixin: 14 and 13 both share a webpage and differ only in
     * setSendToSession true or false, 12 sends a mini program, and any other value shares nothing
     * but still closes the dialog.
     */
    private int payType;

    /**
     * Built in initData with this activity as its context; it is the receiver for pay-result
     * messages.
     */
    private PayHandler payHandler;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_share)
    Button btnShare;

    @Override
    public int getLayoutId() {
        return R.layout.activity_third_pay;
    }

    /**
     * Returning null leaves this screen without a presenter from the base class.
     */
    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void initView2() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        payHandler = new PayHandler(this);
        // 支付
        btnPay.setOnClickListener(this::onPayClick);
        // 分享
        btnShare.setOnClickListener(this::onShareClick);
        // 第三方登录
        btnLogin.setOnClickListener(TestThirdPayActivity::onLoginClick);
    }

    @SensorsDataInstrumented
    private void onPayClick(View v) {
        showPayDialog();
        // Tracking runs after the dialog is shown, so an exception in showPayDialog would skip the
        // analytics event.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onShareClick(View v) {
        showShareDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void onLoginClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Declared as an inner class so it can call the activity's startActivity. A message with what
     * 1 means a plain cancel, and what 1000 carries the result map in obj.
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
                // Posts the same -1 event as the 6001 branch below, so subscribers see both cancel
                // paths alike.
                case 1:
                    ToastUtils.show("取消支付");
                    RxBus.getInstance().post(new PayResultEvent(-1));
                    break;
                case 1000: {
                    // obj must hold a Map<String, String>; any other object fails this cast with a
                    // ClassCastException.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Intent intent = new Intent(TestThirdPayActivity.this, WXPayEntryActivity.class).putExtra("whereFrom", 50).putExtra("result", 1);
                        startActivity(intent);
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // “6001”:用户中途取消
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.show("取消支付");
                            RxBus.getInstance().post(new PayResultEvent(-1));
                        } else {
                            Intent intent = new Intent(TestThirdPayActivity.this, WXPayEntryActivity.class).putExtra("whereFrom", 50).putExtra("result", 0);
                            startActivity(intent);
                        }

                    }
                    break;
                }
                // Any other what value is ignored.
                default:
                    break;
            }
        }
    }

    /**
     * Offers the two amounts 20.0 and 30.0. The channel index chosen is passed to toastPayChannel,
     * using the mapping in the comment below.
     */
    private void showPayDialog() {
        // 充值渠道 0:微信，1:支付宝，2:余额
        new ActionSheetDialog(TestThirdPayActivity.this)
                .setAmounts(20.0, 30.0)
                .setWeChatEnabled(true)
                .setAlipayEnabled(true)
                .setBalanceEnabled(false)
                .setOnPayTypeClickListener(TestThirdPayActivity::toastPayChannel).show();
    }

    /**
     * Only shows the channel name for 0, 1 or 2, and other indices do nothing. No payment is
     * started from here.
     */
    private static void toastPayChannel(int index) {
        switch (index) {
            case 2:
                ToastUtils.show("余额");
                break;
            case 0:
                ToastUtils.show("微信");
                break;
            case 1:
                ToastUtils.show("支付宝");
                break;
            default:
                break;
        }
    }

    /**
     * Shows a bottom-anchored dialog dimmed to 0.3, and setBinder hands its option views to
     * bindShareDialog.
     */
    private void showShareDialog() {
        CommonDialog.newInstance()
                .setLayoutRes(R.layout.layout_share_dialog)
                .setBinder(this::bindShareDialog)
                .setDimAmount(0.3f).setAnimStyle(R.style.AnimTranslateBottom)
                .showAtBottom(getSupportFragmentManager());
    }

    /**
     * All three options close the dialog; only weixin_tv also shares.
     */
    private void bindShareDialog(ViewHolder holder, Dialog dialog) {
        holder.setOnClickListener(R.id.weixin_tv, v -> shareOnWeixin(dialog, v));
        holder.setOnClickListener(R.id.qq_tv, v -> dismissOnQq(dialog, v));
        holder.setOnClickListener(R.id.cancel_tv, v -> dismissOnCancel(dialog, v));
    }

    @SensorsDataInstrumented
    private void shareOnWeixin(Dialog dialog, View v) {
        if (payType == 14) {
            WeChatShare.create(this)
                    .setAppId(AppConstants.WECHAT_APP_ID)
                    .setSendToSession(true)
                    .shareWebpage(shareTitle, shareDesc, shareUrl, BitmapUtils2.toPngBytes(BitmapFactory.decodeFile(imagePath)));
        } else if (payType == 13) {
            WeChatShare.create(this)
                    .setAppId(AppConstants.WECHAT_APP_ID)
                    .setSendToSession(false)
                    .shareWebpage(shareTitle, shareDesc, shareUrl, BitmapUtils2.toPngBytes(BitmapFactory.decodeFile(imagePath)));
        } else if (payType == 12) {
            WeChatShare.create(this)
                    .setAppId(AppConstants.WECHAT_APP_ID)
                    .sendMiniProgram(shareTitle, shareSubtitle, shareDesc, shareUrl, BitmapFactory.decodeFile(imagePath));
        }
        // Runs for every payType, including values that match no branch.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void dismissOnQq(Dialog dialog, View v) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void dismissOnCancel(Dialog dialog, View v) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
