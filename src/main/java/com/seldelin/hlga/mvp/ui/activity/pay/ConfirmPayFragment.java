/*
 * Payment confirmation page shown inside OrderPayActivity. newInstance stores an Order in the
 * arguments, and initViews reads it back to fill in the description, the total, an optional
 * timeout and the pay item list, then uses the order's flags to pick which third-party channels to
 * show. The chosen channel lives in payType, which the channel rows update on click and the commit
 * button reads to call back into the host with otherAmount. The host must be an OrderPayActivity,
 * since getActivity is cast to it.
 */
package com.seldelin.hlga.mvp.ui.activity.pay;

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
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.bean.pay.Order;
import com.seldelin.hlga.mvp.ui.adapter.PayItemAdapter;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.util.BitmapUtil;
import com.seldelin.hlga.util.DateUtil;
import com.seldelin.hlga.util.ToastUtil;

import java.util.Iterator;
import java.util.List;

public class ConfirmPayFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The host activity, used for back navigation and for starting each payment flow.
     */
    private OrderPayActivity orderPayActivity;
    private Order order;
    private ImageView ivPayCancel;
    private Button btnCommit;
    private TextView tvOrderInfo, tvMoneyNum;
    private LinearLayout layoutCardNumber;
    /**
     * Set as the commit button text in onResume through refreshCommitText.
     */
    private String payButtonText = "确认支付";
    /**
     * Channel code: 0 means none is picked, so commit opens the pay type page; 1 pays by WeChat, 3
     * pays by Alipay, and 4 means no channel is available.
     */
    private int payType = 0;

    @BindView(R.id.rl_ali_pay)
    RelativeLayout layoutALi;
    @BindView(R.id.rl_wechat_pay)
    RelativeLayout layoutWeChat;
    @BindView(R.id.rb_ali)
    ImageView rbALi;
    @BindView(R.id.rb_wechat)
    ImageView rbWeChat;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * The order travels as a Serializable under "param1", so Order must stay serializable and
     * initViews must read the same key.
     */
    public static ConfirmPayFragment newInstance(Order reqOrder) {
        ConfirmPayFragment fragment = new ConfirmPayFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", reqOrder);
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshCommitText() {
        btnCommit.setText(payButtonText);
    }

    @BindView(R.id.tv_first_integral)
    TextView tvFirstIntegral;
    @BindView(R.id.tv_second_integral)
    TextView tvSecondIntegral;
    @BindView(R.id.tv_specail_name)
    TextView tvSpecialName;


    @BindView(R.id.recycle_item)
    RecyclerView itemRecycle;
    PayItemAdapter adapter;

    /**
     * Amount in cents left for a third-party channel; it stays 0 unless the order reports a
     * positive value.
     */
    private int otherAmount;
    @BindView(R.id.tv_third_amount1)
    TextView tvThirdAmount1;
    @BindView(R.id.tv_third_amount2)
    TextView tvThirdAmount2;

    @BindView(R.id.ll_first_integral)
    LinearLayout layoutIntegral1;
    @BindView(R.id.ll_second_integral)
    LinearLayout layoutIntegral2;
    @BindView(R.id.ll_uni_pay)
    LinearLayout layoutUniPay;

    @BindView(R.id.tv_time_out)
    TextView tvTimeOut;
    @BindView(R.id.time_out_layout)
    LinearLayout layoutTimeOut;
    @Override
    public void initViews(View root) {
        Bundle bundle = getArguments();
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        orderPayActivity = (OrderPayActivity) getActivity();
        if (bundle != null) {
            // Without arguments, order stays null and the reads of order below throw, so the
            // fragment must be created through newInstance.
            order = (Order) bundle.getSerializable("param1");
        }
        ivPayCancel = root.findViewById(R.id.go_pay_cancel);
        btnCommit = root.findViewById(R.id.commit);
        tvOrderInfo = root.findViewById(R.id.order_info);
        tvMoneyNum = root.findViewById(R.id.money_num);
        layoutCardNumber = root.findViewById(R.id.card_number_layout);
        layoutCardNumber.setOnClickListener(this);
        ivPayCancel.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        // The two channel rows are bound fields, so the binding must have run before initViews or
        // these calls find null.
        layoutALi.setOnClickListener(this);
        layoutWeChat.setOnClickListener(this);

        tvOrderInfo.setText(order.getDescription());
        // Amounts are stored in cents: 12345 becomes 123.45f before formatting, followed by 元.
        tvMoneyNum.setText(BitmapUtil.formatMoney(order.getAmount() / 100f) + "元");
        // A timeout of 0 hides the countdown row; any other value is formatted by
        // DateUtil.formatTime.
        if (order.getTimeOut() == 0){
            layoutTimeOut.setVisibility(View.GONE);
        }else {
            layoutTimeOut.setVisibility(View.VISIBLE);
            tvTimeOut.setText(DateUtil.formatTime(order.getTimeOut()));
        }

        adapter = new PayItemAdapter(getActivity());
        itemRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        itemRecycle.setAdapter(adapter);
        List<Order.PayItem> items = order.getPayItems();

        // A null list leaves the adapter untouched; otherwise items with id -1 are removed from
        // the list getPayItems returned before that list reaches the adapter.
        if (items != null){
            // drop placeholder items while iterating without invalidating the iterator
            Iterator<Order.PayItem> iterator = items.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getItemId() == -1) {
                    iterator.remove();
                }
            }
            adapter.setItems(items);
        }

        // Channels are offered only when part of the order must be paid outside; otherwise payType
        // keeps 0 and all three channel layouts are hidden.
        if (order.getOtherAmount() > 0){
            otherAmount = order.getOtherAmount();
            //三方支付显示
            if (order.getWeChatPay() == 1 && order.getAliPay() == 1) {   //微信支付宝全显示
                payType = 1;
                layoutWeChat.setVisibility(View.VISIBLE);
                layoutALi.setVisibility(View.VISIBLE);
                layoutUniPay.setVisibility(View.VISIBLE);
                rbWeChat.setImageResource(R.mipmap.icon_selected);
                rbALi.setImageResource(R.mipmap.icon_un_select);
            } else if (order.getWeChatPay() == 1 && order.getAliPay() == 0) {  //微信支付
                payType = 1;
                layoutWeChat.setVisibility(View.VISIBLE);
                layoutALi.setVisibility(View.GONE);
                layoutUniPay.setVisibility(View.VISIBLE);
                rbWeChat.setImageResource(R.mipmap.icon_selected);
                rbALi.setImageResource(R.mipmap.icon_un_select);
            } else if (order.getWeChatPay() == 0 && order.getAliPay() == 1) {    //支付宝支付
                payType = 3;
                layoutWeChat.setVisibility(View.GONE);
                layoutALi.setVisibility(View.VISIBLE);
                layoutUniPay.setVisibility(View.VISIBLE);
                rbWeChat.setImageResource(R.mipmap.icon_un_select);
                rbALi.setImageResource(R.mipmap.icon_selected);
            }else if (order.getWeChatPay() == 0 && order.getAliPay() == 0){
                payType = 4;
                layoutWeChat.setVisibility(View.GONE);
                layoutALi.setVisibility(View.GONE);
                layoutUniPay.setVisibility(View.GONE);
            }
            // Both labels show the same amount; for example, otherAmount 500 is passed to
            // formatMoney as 5.0 and wrapped in parentheses.
            tvThirdAmount1.setText("(" + BitmapUtil.formatMoney(otherAmount / 100f) + ")");
            tvThirdAmount2.setText("(" + BitmapUtil.formatMoney(otherAmount / 100f) + ")");
        } else {
            layoutWeChat.setVisibility(View.GONE);
            layoutALi.setVisibility(View.GONE);
            layoutUniPay.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_confirm_pay;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_pay_cancel:
                // Cancel goes through the host's back handling rather than removing this fragment
                // directly.
                orderPayActivity.onBackPressed();
                break;
            case R.id.commit:
                // Both pay calls receive otherAmount in cents, not the order total.
                if (payType == 0) {  //选择支付通道
                    orderPayActivity.showPayTypeFragment();
                } else if (payType == 3){  //支付宝支付
                    orderPayActivity.payByAli(otherAmount);
                }else if (payType == 1){  //微信支付
                    orderPayActivity.payByWechat(otherAmount);
                }else if (payType == 4){
                    //无可用通道
                    if (order.getWeChatPay() == 0) {
                        ToastUtil.showToast("余额不足，无法支付");
                    }
                }
                break;
            // Tapping a channel row only changes the selection and the mark images; payment starts
            // on commit.
            case R.id.rl_ali_pay:  //支付宝支付
                payType = 3;
                rbWeChat.setImageResource(R.mipmap.icon_un_select);
                rbALi.setImageResource(R.mipmap.icon_selected);
                break;
            case R.id.rl_wechat_pay:  //微信支付
                payType = 1;
                rbWeChat.setImageResource(R.mipmap.icon_selected);
                rbALi.setImageResource(R.mipmap.icon_un_select);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The button text is reapplied every time the fragment resumes.
        refreshCommitText();
    }
}
