/*
 * Runs checkout for the order passed in the "orderToPay" extra. The presenter first queries that
 * order, and onOrderCreated stores the resulting Order, fades in the overlay, places
 * ConfirmPayFragment in content_layout and slides it up. payByAli and payByWechat ask the
 * presenter for a payment order. Their callbacks then either run the Alipay SDK on a worker
 * thread, whose result comes back through PayResultHandler, or send a WeChat PayReq. A
 * PayResultEvent on RxBus stores the result, returns it with setResult and closes the screen at
 * once; ordinary finish calls play a slide-down and fade-out first. Meanwhile PayPwdPresenter
 * checks whether a payment password exists and, if not, prompts the user to set one.
 */
package com.seldelin.hlga.mvp.ui.activity.pay;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.seldelin.hlga.R;
import event.PayResultEvent;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.bean.Condition;
import com.seldelin.hlga.mvp.bean.PayOrderInfo;
import com.seldelin.hlga.mvp.bean.pay.PayResult;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.bean.pay.AliOrder;
import com.seldelin.hlga.mvp.bean.pay.HeXinPayOrder;
import com.seldelin.hlga.mvp.bean.pay.Order;
import com.seldelin.hlga.mvp.presenter.OrderPayPresenter;
import com.seldelin.hlga.mvp.presenter.PayPwdPresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.activity.setting.SetPayPwdActivity;
import com.seldelin.hlga.mvp.view.PayOrderView;
import com.seldelin.hlga.mvp.view.PayPwdView;
import com.seldelin.hlga.util.ActivityUtil;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.ToastUtil;
import com.seldelin.hlga.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.util.Map;

import javax.inject.Inject;

public class OrderPayActivity extends BaseActivity implements PayOrderView, PayPwdView {
    /**
     * Holds the most recently built dialog, either the cancel confirmation or the set-password
     * prompt. The cancel dialog's confirm button dismisses through this field, so building a
     * second dialog replaces the reference.
     */
    private AlertDialog dialog;
    private RelativeLayout hexinPayLayout;
    private RelativeLayout contentLayout;

    @Inject
    OrderPayPresenter presenter;
    @Inject
    PayPwdPresenter pagePresenter;

    // 支付结果
    public int payResult = -1;

    /**
     * Width of content_layout, written by the global layout listener added in onOrderCreated on
     * every layout pass.
     */
    public int contentWidth;

    /**
     * Order received from the launching screen; its order number is what queryOrderStatus sends to
     * the presenter.
     */
    private HeXinPayOrder payOrder;
    /**
     * Filled in by onOrderCreated. payByAli, payByWechat and showPayTypeFragment all dereference
     * it, so they must run only after the order query has answered.
     */
    private Order order;

    //付款类型
    private int wechatPayType = 1;
    /**
     * Channel codes sent with the create-order requests: Alipay gets this one as the string "2",
     * WeChat gets wechatPayType as the int 1.
     */
    private int aliPayType = 2;

    /**
     * Receives the Alipay result message posted from the worker thread started in startAliPay.
     */
    private PayResultHandler handler;
    /**
     * Set when the fade-in animation starts and a new ConfirmPayFragment is put into
     * content_layout.
     */
    private ConfirmPayFragment confirmPayFragment = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hexin_pay;
    }

    @Override
    public void injectDependencies() {
        activityComponent.inject(this);
    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must exist before any Alipay request, because the worker thread posts to it. Its
        // implicit Handler() super call binds it to the looper of the thread running initData.
        handler = new PayResultHandler(this);
        hexinPayLayout = findViewById(R.id.hexin_pay);
        contentLayout = findViewById(R.id.content_layout);
        //获取待支付订单
        Intent intent = getIntent();
        if (intent != null) {
            // The whereFrom value is read but not kept; only orderToPay affects this screen.
            intent.getIntExtra("whereFrom", -1);
            payOrder = (HeXinPayOrder) getIntent().getSerializableExtra("orderToPay");
            // The answer comes back through onOrderCreated, which starts the confirm page.
            queryOrderStatus();
        }
        // Every BaseBean posted on the bus lands in handleError. It is observed on the main thread
        // because handling it touches the loading view and may start the login screen.
        Subscription payErrorSubscription = RxBus.getInstance().toObservable(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> handleError(bean));
        //监听支付事件
        Subscription payEventSubscription = RxBus.getInstance().toObservable(PayResultEvent.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(event -> handlePayEvent(event));
        // Both subscriptions go into compositeSubscription so that the single unsubscribe in
        // onDestroy stops them together.
        compositeSubscription.add(payEventSubscription);
        compositeSubscription.add(payErrorSubscription);
        // pagePresenter is not the one returned by createPresenter, so this activity initialises
        // and attaches it itself and releases it in onDestroy. checkPayCondition answers through
        // onPayConditionChecked.
        pagePresenter.init();
        pagePresenter.attachView(this);
        pagePresenter.checkPayCondition();
    }

    private void handleError(BaseBean bean) {
        hideLoading();
        // Every error hides the loading view. Only error code 80049 also opens the login screen; a
        // null bean or any other code does nothing more.
        if (bean != null && bean.errorCode == 80049) {
            ActivityUtil.startLogin(OrderPayActivity.this);
        }
    }

    private void handlePayEvent(PayResultEvent event) {
        // The result is stored before returnPayResult packs it. The close goes through
        // closeActivity, so no exit animation plays on this path.
        payResult = event.result;
        returnPayResult();
        closeActivity();
    }

    private void queryOrderStatus() {
        presenter.queryOrder(payOrder.getOrderNumber());
    }

    //返回支付结果
    private void returnPayResult() {
        // RESULT_OK is set on every path. The caller must read the payResult extra, which stays -1
        // when no pay event has arrived, for example when the user backs out.
        Intent intent = new Intent();
        intent.putExtra("payResult", payResult);
        setResult(RESULT_OK, intent);
    }


    private void closeActivity() {
        // Calls super.finish directly, because the overridden finish would start the exit
        // animation again. animateOutAndClose ends here, so going through finish would loop.
        super.finish();
    }

    public void payByAli(int activity_id) {
        // The loading view is hidden again by onAliOrder on success or by handleError on a bus
        // error.
        showLoading("正在请求支付宝...");
        presenter.createAliOrder(order.getOrderId(), order.getOtherOrderId(), activity_id, aliPayType + "");
    }


    public void payByWechat(int activity_id) {
        showLoading("正在请求微信...");
        // The WeChat channel code is sent as an int, unlike the Alipay request, which sends it as
        // a string.
        presenter.createWechatOrder(order.getOrderId(), order.getOtherOrderId(), activity_id, wechatPayType);
    }

    @Override
    public void onWechatOrder(AliOrder order) {
        hideLoading();
        // For WeChat, the pay order info is a JSON string parsed with Gson into the PayReq fields.
        // For Alipay, the same getter's value is passed unparsed to payV2.
        String payOrderInfo = order.getPayOrderInfo();
        Gson gson = new Gson();
        PayOrderInfo info = gson.fromJson(payOrderInfo, PayOrderInfo.class);
        // Gson returns null for empty input, so an empty pay order info sends no request and shows
        // nothing; the loading view is already hidden.
        if (info != null) {
            IWXAPI wxAPI = WXAPIFactory.createWXAPI(this, null);
            // The app id is registered before sendReq and repeated in req.appId.
            wxAPI.registerApp("YOUR_WECHAT_APP_ID");
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = info.getPartnerId();
            req.prepayId = info.getPrepayId();
            req.packageValue = info.getmPackage();
            req.nonceStr = info.getNonceStr();
            req.timeStamp = info.getTimeStamp();
            req.sign = info.getSign();
            // sendReq only reports whether the request was handed to WeChat, and that flag is just
            // logged. The payment outcome is not read here.
            boolean b = wxAPI.sendReq(req);
            Log.e("wechat", "微信调用sendReq:" + b);
        }
    }

    /**
     * The PayPwdView callbacks below need no handling on this screen, so they are left empty.
     */
    @Override
    public void onPayCanceled() {
    }

    @Override
    public void onPaySucceeded() {
    }

    @Override
    public void onPayPwdWrong() {
    }

    @Override
    public void onPayPwdVerified() {
    }

    @Override
    public void onPayPwdLocked() {
    }

    @Override
    public void onPayFailed() {
    }

    private void startAliPay(final String payInfo) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the user leaves the Alipay flow, which is why it runs on the
                // thread started below. The true flag asks the SDK to show its own loading
                // indicator.
                PayTask alipay = new PayTask(OrderPayActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);


                Message msg = new Message();
                // 1000 is the code PayResultHandler switches on for an Alipay result.
                msg.what = 1000;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        // The thread is not kept, and its only output is the message sent to handler.
        payThread.start();
    }

    @Override
    public void onAliOrder(AliOrder order) {
        hideLoading();
        // The pay order info string from the server is handed unchanged to the Alipay SDK.
        startAliPay(order.getPayOrderInfo());
    }

    @Override
    public void onPayLog(String str) {
        Log.e("wechat", str);
    }

    /**
     * An inner, non-static class, so it can show toasts and start activities on the enclosing
     * activity. The context argument is not stored.
     */
    public class PayResultHandler extends Handler {
        public PayResultHandler(Context context) {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    // The payResult here is a local PayResult wrapping the SDK's map; it is
                    // separate from the activity's int field of the same name, which stays
                    // unchanged.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(OrderPayActivity.this, "支付宝支付成功", Toast.LENGTH_SHORT).show();
                        // Success and failure both open WXPayEntryActivity with whereFrom 50 and
                        // result 1 or 0, and this activity stays open underneath.
                        startActivity(new Intent(OrderPayActivity.this, WXPayEntryActivity.class)
                                .putExtra("whereFrom", 50)
                                .putExtra("result", 1));
                    } else {
                        Toast.makeText(OrderPayActivity.this, "支付宝支付失败", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(OrderPayActivity.this, WXPayEntryActivity.class)
                                .putExtra("whereFrom", 50)
                                .putExtra("result", 0));

                    }
                    break;
                // No sender in this class posts what 1; only 1000 comes from startAliPay.
                case 1:
                    ToastUtil.show("取消支付");
                    break;
            }
        }
    }

    @Override
    public void onOrderCreated(Order order) {
        this.order = order;
        //显示支付费用
        showConfirmPayPage(order);
        // The listener is never removed, so contentWidth is refreshed on every layout pass.
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentWidth = contentLayout.getWidth();
            }
        });
    }

    public void showPayTypeFragment() {
        // The type fragment is pushed onto the back stack through showFragment, so a back press
        // returns to the previous content.
        Fragment fragment = PayTypeFragment.newInstance(order.getOrderId(), 0);
        showFragment(fragment);
    }

    /**
     * 显示支付信息
     */
    private void showConfirmPayPage(final Order order) {
        // Without a duration, the fade runs for the ObjectAnimator default of 300 ms.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(hexinPayLayout, "alpha", 0f, 1f);
        fadeIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Putting the fragment in at fade start lets it be attached before onAnimationEnd
                // reads contentLayout's height. commitAllowingStateLoss avoids the exception a
                // plain commit throws once state is saved.
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                confirmPayFragment = ConfirmPayFragment.newInstance(order);
                fragmentTransaction.replace(R.id.content_layout, confirmPayFragment);
                fragmentTransaction.commitAllowingStateLoss();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The view is made visible, then slides up from one height below its rest
                // position. With height 600 and translationY 0, it moves from 600 to 0 over 500
                // ms.
                contentLayout.setVisibility(View.VISIBLE);
                ObjectAnimator slideUp = ObjectAnimator.ofFloat(
                        contentLayout,
                        "translationY",
                        contentLayout.getTranslationY() + contentLayout.getHeight(),
                        contentLayout.getTranslationY())
                        .setDuration(500);
                slideUp.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        fadeIn.start();
    }


    @Override
    public void finish() {
        // Every finish, including the cancel dialog and back after a successful pay, plays the
        // exit animation. Its end listener returns the result and calls super.finish.
        animateOutAndClose();
    }


    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_layout, fragment);
        // Being on the back stack is what lets onBackPressed pop the fragment instead of asking to
        // cancel.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void animateOutAndClose() {
        // Slides the panel down by its own height in 300 ms, then fades the overlay out in 300 ms,
        // about 600 ms in total.
        ObjectAnimator slideDown = ObjectAnimator.ofFloat(
                contentLayout,
                "translationY",
                contentLayout.getTranslationY(),
                contentLayout.getTranslationY() + contentLayout.getHeight())
                .setDuration(300);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(hexinPayLayout, "alpha", 1f, 0f).setDuration(300);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(slideDown)
                .before(fadeOut);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The result is returned only after the animation ends, immediately before the
                // real finish.
                returnPayResult();
                closeActivity();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    @Override
    public void onBackPressed() {
        // When payResult is 1, back just plays the exit animation. Otherwise back pops a pushed
        // fragment first and asks for cancel confirmation only when the stack is empty.
        if (payResult != 1) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                showCancelPayDialog();
            }
        } else {
            finish();

        }

    }

    private void showCancelPayDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确认放弃付款？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog field still points at this dialog because showCancelPayDialog stored
                // it just before show.
                OrderPayActivity.this.dialog.dismiss();
                finish();
            }
        });
        // The negative button has no listener, so it only closes the dialog and leaves the payment
        // screen open.
        builder.setNegativeButton("取消", null);
        dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // pagePresenter was attached manually in initData, so it is released here.
        pagePresenter.onDestroy();
        // Unsubscribing stops RxBus events from reaching a destroyed activity.
        compositeSubscription.unsubscribe();
    }

    @Override
    protected void onPause() {
        super.onPause();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(ConfirmPayFragment.newInstance(order));
        fragmentTransaction.commit();
    }

    @Override
    public void onPayConditionChecked(Condition data) {
        // A value of 0 from getPayPasswordEmpty shows the prompt; any other value does nothing.
        if (data.getPayPasswordEmpty() == 0) {
            showSetPayPwdDialog();
        }
    }

    public void showSetPayPwdDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("您尚未设置支付密码，请先设置");
        builder.setPositiveButton("立即设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The prompt cannot be dismissed by back or outside touch, so the user leaves it
                // only by tapping this button, which opens SetPayPwdActivity.
                ActivityUtil.startActivity(OrderPayActivity.this, SetPayPwdActivity.class);
            }
        });
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }
}
