/*
 * Shows the confirm-payment screen for an order: merchant name, total amount, an item breakdown,
 * an optional countdown, and a choice of external channel rows. initView reads the order and
 * payment info from the arguments and fills the views. When otherAmount is positive it asks the
 * presenter for the enabled recharge channels; otherwise it tells the hosting activity the balance
 * suffices. onRechargeSwitch and the two row clicks set payMethod, which onClick reads on commit
 * to call the activity's wallet, Alipay or WeChat pay method. An OrderTimeOut event on RxBus stops
 * the countdown.
 */
package com.seldelin.hlga.mvp.ui.pay.saaspay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.PayPwdStatus;
import com.seldelin.hlga.mvp.bean.Recharge;
import com.seldelin.hlga.mvp.bean.event.OrderTimeOut;
import com.seldelin.hlga.mvp.bean.pay.Order;
import com.seldelin.hlga.mvp.bean.pay.OrderSaasPayInfo;
import com.seldelin.hlga.mvp.bean.pay.PaySaasInfo;
import com.seldelin.hlga.mvp.presenter.RechargePresenter;
import com.seldelin.hlga.mvp.ui.adapter.SaasPayItemAdapter;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.util.DateUtils;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.widget.PayTimeCounterTextView;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import constants.AppConstants;

import contract.RechargeView;

public class ConfirmSaasPayFragment extends BaseFragment implements View.OnClickListener, RechargeView {

    /**
     * Bundle key under which newInstance stores the OrderSaasPayInfo and initView reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    private OrderSaasPayActivity orderActivity;
    private Order order;
    private TextView orderInfoText;
    private TextView moneyNumText;
    private LinearLayout cardNumberLayout;
    private ImageView cancelButton;
    private Button commitButton;
    private String confirmText = "确认交易";
    /**
     * Forwarded unchanged to payByAli and payByWeChat on commit.
     */
    private int payTypeIndex;
    //支付方式：1 微信，3 支付宝
    private int payMethod = 0;
    /**
     * Amounts here are in hundredths. A positive getOtherAmount() selects the external-channel
     * path, and zero or less selects the onBalanceSufficient path.
     */
    private PaySaasInfo paySaasInfo;

    @BindView(R.id.recycle_item)
    RecyclerView itemRecycle;
    @BindView(R.id.tv_time_out)
    TextView tvTimeOut;

    @BindView(R.id.rl_ali_pay)
    RelativeLayout layoutALi;
    @BindView(R.id.rl_wechat_pay)
    RelativeLayout layoutWeChat;

    @BindView(R.id.rb_ali)
    ImageView rbALi;
    @BindView(R.id.rb_wechat)
    ImageView rbWeChat;

    @BindView(R.id.ll_uni_pay)
    LinearLayout layoutUniPay;
    @BindView(R.id.pay_time_out_layout)
    PayTimeCounterTextView payTimeCounterTextView;
    @BindView(R.id.time_out_layout)
    LinearLayout layoutTimeOut;
    @BindView(R.id.tv_third_amount1)
    TextView tvThirdAmount1;
    @BindView(R.id.tv_third_amount2)
    TextView tvThirdAmount2;
    @BindView(R.id.money_unit)
    TextView tvUnit;
    @BindView(R.id.tv_no_pay)
    TextView tvNoPay;
    @BindView(R.id.ll_redbag)
    LinearLayout layoutRedBag;

    SaasPayItemAdapter itemAdapter;

    @Inject
    RechargePresenter rechargePresenter;

    /**
     * Taken from the first item only. When it is null or empty the channel lookup is skipped and
     * the no-pay notice is shown instead.
     */
    String accountFundingType;

    /**
     * Stores the info as a Serializable argument. initView expects getOrderInfo() to hold at least
     * one element and uses only the first.
     */
    public static ConfirmSaasPayFragment newInstance(OrderSaasPayInfo orderSaasPayInfo) {
        ConfirmSaasPayFragment fragment = new ConfirmSaasPayFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, orderSaasPayInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter2 getPresenter() {
        return rechargePresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_confirm_pay;
    }

    @Override
    public void initInjector() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initView(View parent) {
        Bundle bundle = getArguments();
        // The cast requires the host to be an OrderSaasPayActivity. onClick and
        // refreshConfirmButton rely on this reference.
        orderActivity = (OrderSaasPayActivity) getActivity();
        // Arguments are required: the code below dereferences order and paySaasInfo without
        // checking them.
        if (bundle != null) {
            OrderSaasPayInfo orderSaasPayInfo = (OrderSaasPayInfo) bundle.getSerializable(ARG_PARAM1);
            order = orderSaasPayInfo.getOrderInfo().get(0);
            paySaasInfo = orderSaasPayInfo.getPaySaasInfo();
        }
        cancelButton = parent.findViewById(R.id.go_pay_cancel);
        commitButton = parent.findViewById(R.id.commit);
        orderInfoText = parent.findViewById(R.id.order_info);
        moneyNumText = parent.findViewById(R.id.money_num);
        cardNumberLayout = parent.findViewById(R.id.card_number_layout);
        cardNumberLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);

        layoutALi.setOnClickListener(this);
        layoutWeChat.setOnClickListener(this);

        orderInfoText.setText(order.getMerchantName());
        // The stored amount is in hundredths, so 1250 becomes 12.5f before MoneyUtils.format.
        moneyNumText.setText(MoneyUtils.format(paySaasInfo.getAmount() / 100f));
        tvUnit.setText(ConfigStore.getInstance().getString(AppConstants.MONEY_UNIT_KEY));

        // An expiration time of 0 means no deadline, so the countdown row is hidden. Any other
        // value is turned by DateUtils into a remaining duration that the counter starts from.
        if (order.getExpirationTime() == 0) {
            layoutTimeOut.setVisibility(View.GONE);
        } else {
            long outTime = DateUtils.getRemainingTime(order.getExpirationTime());
            payTimeCounterTextView.setTime(outTime);
            payTimeCounterTextView.start();
            layoutTimeOut.setVisibility(View.VISIBLE);
            payTimeCounterTextView.setShowListener(new PayTimeCounterTextView.ShowListener() {
                @Override
                public void onShow() {
                }
            });
        }
        layoutRedBag.setVisibility(View.GONE);

        itemAdapter = new SaasPayItemAdapter(getActivity());
        itemRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        itemRecycle.setAdapter(itemAdapter);
        // Only the first item's funding type drives the channel lookup below.
        List<PaySaasInfo.Items> items = paySaasInfo.getItems();
        if (ListUtils.isNotEmpty(items)) {
            itemAdapter.setData(items);
            accountFundingType = items.get(0).getAccountFundingType();
        }

        // payMethod is preset to 1, so commit skips the wallet path even before the channel list
        // arrives. onRechargeSwitch or onRechargeSwitchFailed then settles the rows.
        if (paySaasInfo.getOtherAmount() > 0) {
            payMethod = 1;
            if (StringUtils.isNotEmpty(accountFundingType)) {
                rechargePresenter.getRechargeSwitch(accountFundingType);
            } else {
                tvNoPay.setVisibility(View.VISIBLE);
                layoutWeChat.setVisibility(View.GONE);
                layoutALi.setVisibility(View.GONE);
            }
        } else {

            // The balance covers the order, so payMethod stays 0 and commit goes to payByWallet.
            // All external channel rows are hidden.
            orderActivity.onBalanceSufficient();
            layoutWeChat.setVisibility(View.GONE);
            layoutALi.setVisibility(View.GONE);
            layoutUniPay.setVisibility(View.GONE);

        }

        // Events are observed on the main thread because onTimeOut touches a view. The
        // subscription is kept in the inherited disposables container.
        Disposable disposable = RxBus.getInstance().toObservable(OrderTimeOut.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onTimeOut);
        disposables.add(disposable);
    }

    private void onTimeOut(OrderTimeOut orderTimeOut) throws Exception {
        payTimeCounterTextView.stop();
    }

    /**
     * Receives the enabled channel codes. The first code becomes the default method (code 2,
     * Alipay, becomes method 3), and codes 1 and 2 reveal their rows. The icons change only when
     * the default is 1 or 3. An empty list keeps payMethod at 1 and still hides the notice.
     */
    @Override
    public void onRechargeSwitch(List<Integer> list) {
        for (int i = 0; i < list.size(); i++) {
            int type = list.get(i);
            if (i == 0) {
                // For example, the list [2, 1] sets payMethod to 3, shows both rows, and marks the
                // Alipay icon as selected.
                payMethod = type == 2 ? 3 : type;
            }
            if (type == 1) {
                layoutWeChat.setVisibility(View.VISIBLE);
            }
            if (type == 2) {
                layoutALi.setVisibility(View.VISIBLE);
            }
        }
        tvNoPay.setVisibility(View.GONE);
        if (payMethod == 1) {
            rbWeChat.setImageResource(R.mipmap.icon_selected);
            rbALi.setImageResource(R.mipmap.icon_unselect);
        } else if (payMethod == 3) {
            rbWeChat.setImageResource(R.mipmap.icon_unselect);
            rbALi.setImageResource(R.mipmap.icon_selected);
        }
    }

    @Override
    public void onRechargeSwitchFailed() {
        tvNoPay.setVisibility(View.VISIBLE);
        layoutWeChat.setVisibility(View.GONE);
        layoutALi.setVisibility(View.GONE);
    }

    @Override
    public void onRecharge(Recharge recharge) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.go_pay_cancel:
                orderActivity.onBackPressed();
                break;
            // Dispatches on payMethod: 0 pays by wallet, 3 by Alipay, 1 by WeChat. For 1, a
            // visible no-pay notice shows a toast instead of paying. Any other value does nothing.
            case R.id.commit://提交交易
                if (payMethod == 0) {//钱包支付
                    orderActivity.payByWallet();
                    break;
                }
                if (payMethod == 3) {
                    orderActivity.payByAli(payTypeIndex);
                    break;
                }
                if (payMethod == 1) {
                    if (tvNoPay.getVisibility() == View.VISIBLE) {
                        ToastUtils.show("可用余额不足");
                    } else {
                        orderActivity.payByWeChat(payTypeIndex);
                    }
                }
                break;
            // Row clicks switch payMethod and swap the two selection icons, using the same codes
            // as onRechargeSwitch.
            case R.id.rl_ali_pay:
                payMethod = 3;
                rbWeChat.setImageResource(R.mipmap.icon_unselect);
                rbALi.setImageResource(R.mipmap.icon_selected);
                break;
            case R.id.rl_wechat_pay:
                payMethod = 1;
                rbWeChat.setImageResource(R.mipmap.icon_selected);
                rbALi.setImageResource(R.mipmap.icon_unselect);
                break;
            default:
                break;
        }

    }

    /**
     * Picks the commit label. With an outstanding external amount it is always the confirm text.
     * Otherwise the other label appears only when the activity's status has paySwitch 1 and a
     * limit at least the raw order amount; for example, limit 50000 and amount 1250 qualify. A
     * null status or a lower limit falls back to the confirm text.
     */
    public void refreshConfirmButton() {
        if (paySaasInfo.getOtherAmount() > 0) {
            commitButton.setText("确认交易");
            return;
        }

        PayPwdStatus payPwdStatus = orderActivity.payPwdStatus;
        if (payPwdStatus != null
                && payPwdStatus.getPaySwitch() == 1
                && orderActivity.payPwdStatus.getLimitAmount() >= paySaasInfo.getAmount()) {
            commitButton.setText("免密支付");
            return;
        }
        commitButton.setText("确认交易");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluated on each resume, so changes to the activity's payPwdStatus are picked up.
        refreshConfirmButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind sets this field to null, hence the check. Stopping the counter here stops its
        // countdown when the fragment is destroyed.
        if (payTimeCounterTextView != null) {
            payTimeCounterTextView.stop();
        }
    }
}
