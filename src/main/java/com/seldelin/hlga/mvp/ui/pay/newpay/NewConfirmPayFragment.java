/*
 * Confirm-pay screen for the NewOrderInfo passed in its arguments. initViews fills in item
 * balances, spends ordinary red-packet balance (itemType 1) and keeps what is still owed in
 * remainingAmount, in cents. That figure decides whether the third-party section appears, what
 * refreshPayButton shows and what commit does. If money remains, either the presenter is asked for
 * channels, which come back through showPayChannels, or type 1 is preselected; otherwise the host
 * activity is asked for its pay-password status. onClick keeps payType and the three row groups in
 * step and hands payment off to NewOrderPayActivity.
 */
package com.seldelin.hlga.mvp.ui.pay.newpay;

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
import com.seldelin.hlga.mvp.bean.pay.newpay.NewOrderInfo;
import com.seldelin.hlga.mvp.presenter.RechargePresenter;
import com.seldelin.hlga.mvp.ui.adapter.NewPayItemAdapter;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.DateUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.widget.PayTimeCounterTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import analytics.AnalyticsTracker;

import contract.RechargeView;

import constants.AppConstants;

/**
 * 确认支付页面
 **/
public class NewConfirmPayFragment extends BaseFragment implements View.OnClickListener, RechargeView {
    /**
     * The payment rows, selection icons, hints and amount texts come in three parallel groups, one
     * each for payType 1, 2 and 9; onClick and showPayChannels must update all three groups
     * together or the selection shown goes out of step.
     */
    @BindView(R.id.rl_wechat_pay)
    RelativeLayout layoutWeChat;//微信支付方式
    @BindView(R.id.rl_ccbc_pay)
    RelativeLayout layoutCCBC;//龙城码支付方式
    @BindView(R.id.rl_ali_pay)
    RelativeLayout layoutAli;//支付宝支付方式
    @BindView(R.id.rb_wechat)
    ImageView rbWeChat;//微信选择框
    @BindView(R.id.rb_ccbc)
    ImageView rbCCBC;//龙城码选择框
    @BindView(R.id.rb_ali)
    ImageView rbAli;//支付宝选择框
    @BindView(R.id.commit)
    Button mGoPayButton;//确认支付按钮
    @BindView(R.id.go_pay_cancel)
    ImageView mCloseImage;//取消按钮
    @BindView(R.id.money_num)
    TextView mMoneyNum;//应付金额
    @BindView(R.id.money_unit)
    TextView tvUnit;//货币单位
    @BindView(R.id.order_info)
    TextView mOrderInfo;//订单信息
    @BindView(R.id.time_out_layout)
    LinearLayout layoutTimeOut;//支付倒计时布局
    @BindView(R.id.recycle_item)
    RecyclerView itemRecycle;//普通商品列表
    @BindView(R.id.recycle_item_rp)
    RecyclerView itemRecycleRedBag;//普通红包列表
    @BindView(R.id.ll_setion_item)
    LinearLayout llSetionItem;//普通商品布局
    @BindView(R.id.ll_setion_general)
    LinearLayout llSetionGeneral;//普通红包布局
    @BindView(R.id.ll_setion_other)
    LinearLayout llSetionOther;//三方支付布局
    @BindView(R.id.pay_time_out_layout)
    PayTimeCounterTextView payTimeCounterTextView;//订单倒计时布局
    @BindView(R.id.tv_time_out)
    TextView tvTimeOut;//订单倒计时文本
    @BindView(R.id.tv_no_pay)
    TextView tvNoPay;//暂无付款方式提示
    @BindView(R.id.tv_wechat_hint)
    TextView tvWechtHint;//微信提示
    @BindView(R.id.tv_ccbc_hint)
    TextView tvCCBCHint;//龙城码提示
    @BindView(R.id.tv_ali_hint)
    TextView tvAliHint;//支付宝提示
    @BindView(R.id.tv_third_amount1)
    TextView tvThirdAmount1;//微信金额
    @BindView(R.id.tv_third_amount2)
    TextView tvThirdAmount2;//支付宝金额
    @BindView(R.id.tv_third_amount3)
    TextView tvThirdAmount3;//龙城码金额
    @BindView(R.id.tv_change)
    TextView tvChange;//切换卡
    @BindView(R.id.card_number_layout)
    LinearLayout selectCardLayout;//卡号布局
    /**
     * Filled by FragmentInjector in initInjector and returned from createPresenter; the
     * RechargeView callbacks below are this fragment's side of it.
     */
    @Inject
    RechargePresenter rechargePresenter;
    /**
     * 0 means no third-party row is chosen, and commit then pays through payActivity.startPay().
     */
    private int payType = 0;//1=微信，2=支付宝，9=龙城码
    NewPayItemAdapter itemAdapter, redBagAdapter;
    /**
     * Set in initViews as order amount minus all item use amounts minus the general red-packet use
     * amounts. For example, an order of 1000 with 300 from items and a 500 red packet leaves 200.
     */
    int remainingAmount;//剩余应付金额，单位：分
    /**
     * Cast from getActivity(), so the fragment must be hosted by NewOrderPayActivity or initViews
     * throws ClassCastException.
     */
    private NewOrderPayActivity payActivity;
    private NewOrderInfo orderInfo;
    List<NewOrderInfo.ItemProductMatchingDTO> generalMatchings;

    /**
     * Events are delivered on the main thread because accept touches a view. DisposableManager
     * takes the subscription, so its disposal is handled there.
     */
    private void initRXBus() {
        Disposable disposable = RxBus.getInstance().toObservable(OrderTimeOut.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OrderTimeOut>() {
                    @Override
                    public void accept(OrderTimeOut orderTimeOut) throws Exception {
                        onOrderTimeOut(orderTimeOut);
                    }
                });
        DisposableManager.add(disposable);
    }

    /**
     * The event's contents are ignored; any OrderTimeOut stops this screen's countdown.
     */
    private void onOrderTimeOut(OrderTimeOut event) throws Exception {
        payTimeCounterTextView.stop();
    }

    //按itemId合并使用金额
    public static List<NewOrderInfo.ItemProductMatchingDTO> mergeItemMatching(List<NewOrderInfo.ItemProductMatchingDTO> itemProductMatchingDTOList) {
        List<NewOrderInfo.ItemProductMatchingDTO> resultList = new ArrayList<>();
        Map<Integer, NewOrderInfo.ItemProductMatchingDTO> tmpMap = new HashMap<>();
        for (NewOrderInfo.ItemProductMatchingDTO temp : itemProductMatchingDTOList) {
            // A new object is made on every pass, so the input entries are never modified and the
            // map value is replaced, not updated.
            NewOrderInfo.ItemProductMatchingDTO info = new NewOrderInfo.ItemProductMatchingDTO();
            if (tmpMap.containsKey(temp.getItemId())) {
                NewOrderInfo.ItemProductMatchingDTO infoOld = tmpMap.get(temp.getItemId());
                int sum = infoOld.getUseAmount() + temp.getUseAmount();
                info.setItemId(temp.getItemId());
                info.setItemName(temp.getItemName());
                info.setItemType(temp.getItemType());
                info.setUseAmount(sum);
            } else {
                info.setItemId(temp.getItemId());
                info.setItemName(temp.getItemName());
                info.setItemType(temp.getItemType());
                info.setUseAmount(temp.getUseAmount());
            }
            // amount and select are overwritten on each duplicate, so they come from the last
            // entry with that id, not a sum.
            info.setAmount(temp.getAmount());//可使用余额
            info.setSelect(temp.isSelect());
            tmpMap.put(temp.getItemId(), info);
        }

        for (Map.Entry<Integer, NewOrderInfo.ItemProductMatchingDTO> entry : tmpMap.entrySet()) {
            resultList.add(entry.getValue());
        }
        return resultList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_confirm_pay_new;
    }

    @Override
    public void initInjector() {
        FragmentInjector.inject(this);
    }

    @Override
    public BasePresenter2 createPresenter() {
        return rechargePresenter;
    }

    /**
     * Requires a NewOrderInfo under "param1"; with null arguments orderInfo stays null and the
     * first orderInfo call below throws NullPointerException.
     */
    @Override
    public void initViews(View contentView) {
        Bundle arguments = getArguments();
        payActivity = (NewOrderPayActivity) getActivity();
        if (arguments != null) {
            orderInfo = (NewOrderInfo) arguments.getSerializable("param1");
        }
        selectCardLayout.setOnClickListener(this);
        mCloseImage.setOnClickListener(this);
        mGoPayButton.setOnClickListener(this);
        layoutWeChat.setOnClickListener(this);
        layoutAli.setOnClickListener(this);
        tvChange.setOnClickListener(this);
        layoutCCBC.setOnClickListener(this);
        //设置页面显示数据
        String orderNumber = "";
        // Only the first order number is shown when there are several.
        if (ListUtils.isNotEmpty(orderInfo.getOrderNumber())) {
            orderNumber = orderInfo.getOrderNumber().get(0);
        }
        mOrderInfo.setText(orderInfo.getDescription() + orderNumber);
        // Amounts are in cents, so 1999 is displayed as 19.99 after the float division.
        mMoneyNum.setText(MoneyUtils.formatMoney((float) orderInfo.getAmount() / 100));
        tvUnit.setText(ConfigStore.getInstance().getString(AppConstants.KEY_CURRENCY_UNIT));//货币单位
        // An expiration time of 0 means the order has no deadline, so the countdown is hidden and
        // never started.
        if (orderInfo.getExpirationTime() == 0) {
            layoutTimeOut.setVisibility(View.GONE);
        } else {
            // The remaining seconds come from the expiration timestamp. The counter is stopped by
            // an OrderTimeOut event or in onDestroy.
            long orderTime = DateUtils.getRemainingSeconds(orderInfo.getExpirationTime());
            payTimeCounterTextView.setTime(orderTime);
            payTimeCounterTextView.start();
            layoutTimeOut.setVisibility(View.VISIBLE);
            payTimeCounterTextView.setShowListener(new PayTimeCounterTextView.OnTimeOutListener() {
                @Override
                public void onTimeOut() {
                }
            });
        }
        //初始化列表
        itemAdapter = new NewPayItemAdapter(getActivity());
        itemRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        itemRecycle.setAdapter(itemAdapter);
        redBagAdapter = new NewPayItemAdapter(getActivity());
        itemRecycleRedBag.setLayoutManager(new LinearLayoutManager(getContext()));
        itemRecycleRedBag.setAdapter(redBagAdapter);
        // Each matching is paired with the itemInfos entry with the same itemId, and that entry's
        // balance and name are copied onto the order's own matching DTOs. sum adds every
        // useAmount, duplicates included, before any merge.
        List<NewOrderInfo.ItemProductMatchingDTO> itemMatches = orderInfo.getItemProductMatching();
        List<NewOrderInfo.ItemInfosDTO> itemInfos = orderInfo.getItemInfos();
        int sum = 0;
        if (itemMatches != null) {
            for (int i = 0; i < itemMatches.size(); i++) {
                NewOrderInfo.ItemProductMatchingDTO itemProductMatchingDTO = itemMatches.get(i);
                sum += itemProductMatchingDTO.getUseAmount();
                for (int j = 0; itemInfos != null && j < itemInfos.size(); j++) {
                    if (itemProductMatchingDTO.getItemId() == itemInfos.get(j).getItemId()) {
                        itemProductMatchingDTO.setAmount(orderInfo.getItemInfos().get(j).getAmount());
                        itemProductMatchingDTO.setItemName(orderInfo.getItemInfos().get(j).getItemName());
                        // Stops at the first matching itemInfos entry, so later entries with the
                        // same id are ignored.
                        break;
                    }
                }
            }
        }
        // remainingAmount can be zero or negative here if item use amounts cover the whole order.
        remainingAmount = orderInfo.getAmount() - sum;
        //普通红包，如果为空，根据红包余额生成
        if (orderInfo.getGeneralProductMatching() == null) {
            //普通红包计算，生成两部分，一部分是普通红包列表，一部分是三方支付列表
            generalMatchings = new ArrayList<>();
            if (itemInfos != null) {
                for (NewOrderInfo.ItemInfosDTO itemInfosDTO : itemInfos) {
                    //如果是普通红包
                    if (itemInfosDTO.getItemType() == 1 && remainingAmount > 0) {
                        NewOrderInfo.ItemProductMatchingDTO generel = new NewOrderInfo.ItemProductMatchingDTO();
                        generel.setAmount(itemInfosDTO.getAmount());//余额单位分
                        generel.setItemId(itemInfosDTO.getItemId());
                        generel.setItemName(itemInfosDTO.getItemName());
                        generel.setItemType(itemInfosDTO.getItemType());
                        generel.setUseAmount(Math.min(remainingAmount, itemInfosDTO.getAmount()));//单位分
                        generel.setSelect(true);
                        generalMatchings.add(generel);
                        remainingAmount -= generel.getUseAmount();
                    }
                }
            }
        } else {
            // A supplied allocation is trimmed in place: unselected entries are removed from the
            // order's list, and only selected use amounts are subtracted.
            generalMatchings = orderInfo.getGeneralProductMatching();
            for (Iterator<NewOrderInfo.ItemProductMatchingDTO> iterator = generalMatchings.iterator(); iterator.hasNext(); ) {
                NewOrderInfo.ItemProductMatchingDTO generel = iterator.next();
                if (!generel.isSelect()) {//如果没有选中，去除
                    iterator.remove();
                } else {
                    remainingAmount -= generel.getUseAmount();
                }
            }
        }
        // Writes the computed or trimmed list back, so later reads of getGeneralProductMatching
        // see the same list that is displayed.
        orderInfo.setGeneralProductMatching(generalMatchings);

        if (ListUtils.isNotEmpty(itemMatches)) {
            llSetionItem.setVisibility(View.VISIBLE);
            // Merging only affects what is displayed; remainingAmount was already computed from
            // the unmerged list, which gives the same total.
            List<NewOrderInfo.ItemProductMatchingDTO> mergedItemMatches = mergeItemMatching(itemMatches);
            itemAdapter.setData(mergedItemMatches);
        } else {
            llSetionItem.setVisibility(View.GONE);
        }
        if (ListUtils.isNotEmpty(generalMatchings)) {
            llSetionGeneral.setVisibility(View.VISIBLE);
            redBagAdapter.setData(generalMatchings);
        } else {
            llSetionGeneral.setVisibility(View.GONE);
        }
        // With a funding type, channel rows appear later through showPayChannels. Without one,
        // type 1 is forced visible and selected. Either way the type-1 hint and amount are filled
        // now, and showPayChannels replaces them if it picks another type.
        if (remainingAmount > 0) {
            if (StringUtils.isNotEmpty(orderInfo.getAccountFundingType())) {
                rechargePresenter.getRechargeSwitch(orderInfo.getAccountFundingType());
            } else {
                llSetionOther.setVisibility(View.VISIBLE);
                payType = 1;
                layoutWeChat.setVisibility(View.VISIBLE);
                rbWeChat.setImageResource(R.mipmap.icon_selected);
                //如果没有传支付方式，默认加一个微信
            }
            tvWechtHint.setVisibility(View.VISIBLE);
            tvAliHint.setVisibility(View.GONE);
            tvThirdAmount1.setText(MoneyUtils.formatMoney((float) remainingAmount / 100));
            tvThirdAmount2.setText("");
        } else {
            // Items and red packets cover the whole order, so no third-party row is needed. The
            // pay-password status requested here is what refreshPayButton later reads from
            // payActivity.payPwdStatus.
            llSetionOther.setVisibility(View.GONE);
            payActivity.requestPayPwdStatus();
        }
        initRXBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check lets onDestroy run even when the counter view is not bound.
        if (payTimeCounterTextView != null) {
            payTimeCounterTextView.stop();
        }
    }

    @Override
    public void onResume() {
        // The button label is recomputed on every resume because payActivity.payPwdStatus may have
        // been filled in since initViews requested it.
        super.onResume();
        //重置后按钮状态
        refreshPayButton();
    }

    /**
     * 免密支付 is shown only when nothing remains, a status exists, paySwitch is 1 and the limit is at
     * least the order amount. For example, a limit of 5000 with an order of 3000 shows 免密支付, and
     * an order of 6000 falls back to 确认付款. The limit is compared directly with the amount in
     * cents.
     */
    public void refreshPayButton() {
        if (remainingAmount > 0) {
            mGoPayButton.setText("确认付款");
        } else {
            //查看是否可以开通免密支付
            PayPwdStatus payPwdStatus = payActivity.payPwdStatus;
            if (payPwdStatus != null) {
                if (payPwdStatus.getPaySwitch() == 1) {
                    //查看是否达到了免密支付限额
                    double nopwdLimit = payPwdStatus.getLimitAmount();
                    if (nopwdLimit >= orderInfo.getAmount()) {
                        mGoPayButton.setText("免密支付");
                    } else {
                        mGoPayButton.setText("确认付款");
                    }
                } else {
                    mGoPayButton.setText("确认付款");
                }
            } else {
                mGoPayButton.setText("确认付款");
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each row case selects its icon, shows its hint, puts remainingAmount into its own
            // amount text and blanks the other two groups, so only one row ever looks selected.
            case R.id.rl_wechat_pay:
                payType = 1;
                rbWeChat.setImageResource(R.mipmap.icon_selected);
                rbAli.setImageResource(R.mipmap.icon_unselect);
                tvWechtHint.setVisibility(View.VISIBLE);
                tvAliHint.setVisibility(View.GONE);
                tvThirdAmount1.setText(MoneyUtils.formatMoney((float) remainingAmount / 100));
                tvThirdAmount2.setText("");
                rbCCBC.setImageResource(R.mipmap.icon_unselect);
                tvCCBCHint.setVisibility(View.GONE);
                tvThirdAmount3.setText("");
                break;
            case R.id.rl_ali_pay:
                payType = 2;
                rbWeChat.setImageResource(R.mipmap.icon_unselect);
                rbAli.setImageResource(R.mipmap.icon_selected);
                tvWechtHint.setVisibility(View.GONE);
                tvAliHint.setVisibility(View.VISIBLE);
                tvThirdAmount2.setText(MoneyUtils.formatMoney((float) remainingAmount / 100));
                tvThirdAmount1.setText("");
                rbCCBC.setImageResource(R.mipmap.icon_unselect);
                tvCCBCHint.setVisibility(View.GONE);
                tvThirdAmount3.setText("");
                break;
            case R.id.rl_ccbc_pay:
                payType = 9;
                rbCCBC.setImageResource(R.mipmap.icon_selected);
                rbWeChat.setImageResource(R.mipmap.icon_unselect);
                rbAli.setImageResource(R.mipmap.icon_unselect);
                tvCCBCHint.setVisibility(View.VISIBLE);
                tvWechtHint.setVisibility(View.GONE);
                tvAliHint.setVisibility(View.GONE);
                tvThirdAmount3.setText(MoneyUtils.formatMoney((float) remainingAmount / 100));
                tvThirdAmount1.setText("");
                tvThirdAmount2.setText("");
                break;
            case R.id.go_pay_cancel://关闭
                payActivity.onBackPressed();
                break;
            case R.id.commit:
                // tvNoPay is visible only after showPayChannels received no channels.
                if (tvNoPay.getVisibility() == View.VISIBLE) {//暂无可选项
                    ToastUtils.show("暂无付款方式");
                    return;
                }
                //神策统计，拼接订单流水号
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < orderInfo.getSerialNumber().size(); i++) {
                    sb.append(orderInfo.getSerialNumber().get(i) + ",");
                }
                if (sb.toString().length() > 0) {
                    sb.deleteCharAt(sb.toString().length() - 1);
                }
                AnalyticsTracker.track("确认支付", sb.toString(), "2", "线上");

                // A payType outside 0, 1, 2 and 9, which showPayChannels can set from the first
                // channel, matches no case, so the tap only records the tracking event. Types 1
                // and 2 both go through requestWechatOrder, which is passed the type.
                switch (payType) {
                    case 0://是红包
                        payActivity.startPay();
                        break;
                    case 1://是微信
                        // The same two guards are repeated before each third-party request, so no
                        // order request is made when there is no channel or the button reads 余额不足.
                        if (tvNoPay.getVisibility() == View.VISIBLE) {
                            ToastUtils.show("可用余额不足");
                            return;
                        }
                        if (mGoPayButton.getText().toString().equals("余额不足")) {
                            ToastUtils.show("可用余额不足");
                            return;
                        }
                        payActivity.requestWechatOrder(1);
                        break;
                    case 2://是支付宝
                        if (tvNoPay.getVisibility() == View.VISIBLE) {
                            ToastUtils.show("可用余额不足");
                            return;
                        }
                        if (mGoPayButton.getText().toString().equals("余额不足")) {
                            ToastUtils.show("可用余额不足");
                            return;
                        }
                        payActivity.requestWechatOrder(2);
                        break;
                    case 9://是银行龙城码
                        if (tvNoPay.getVisibility() == View.VISIBLE) {
                            ToastUtils.show("可用余额不足");
                            return;
                        }
                        if (mGoPayButton.getText().toString().equals("余额不足")) {
                            ToastUtils.show("可用余额不足");
                            return;
                        }
                        payActivity.requestOtherPayOrder(9);
                        break;
                }
                break;
            case R.id.tv_change:
                payActivity.openSelectPay(0);
                break;
        }
    }

    @Override
    public void onRechargeSuccess(Recharge recharge) {

    }

    @Override
    public void showPayChannels(List<Integer> channels) {
        if (ListUtils.isNotEmpty(channels)) {
            for (int i = 0; i < channels.size(); i++) {
                int type = channels.get(i);
                if (i == 0) {
                    payType = type;//默认
                }
                if (type == 1) {
                    layoutWeChat.setVisibility(View.VISIBLE);
                }
                if (type == 2) {
                    layoutAli.setVisibility(View.VISIBLE);
                }
                if (type == 9) {
                    layoutCCBC.setVisibility(View.VISIBLE);
                }
            }
            tvNoPay.setVisibility(View.GONE);
            if (payType == 1) {
                rbWeChat.setImageResource(R.mipmap.icon_selected);
                rbAli.setImageResource(R.mipmap.icon_unselect);
                tvWechtHint.setVisibility(View.VISIBLE);
                tvAliHint.setVisibility(View.GONE);
                tvCCBCHint.setVisibility(View.GONE);
                rbCCBC.setImageResource(R.mipmap.icon_unselect);
                tvCCBCHint.setVisibility(View.GONE);
                tvThirdAmount1.setText(MoneyUtils.formatMoney((float) remainingAmount / 100));
                tvThirdAmount2.setText("");
                tvThirdAmount3.setText("");
            } else if (payType == 2) {
                rbWeChat.setImageResource(R.mipmap.icon_unselect);
                rbAli.setImageResource(R.mipmap.icon_selected);
                tvWechtHint.setVisibility(View.GONE);
                tvAliHint.setVisibility(View.VISIBLE);
                tvCCBCHint.setVisibility(View.GONE);
                rbCCBC.setImageResource(R.mipmap.icon_unselect);
                tvCCBCHint.setVisibility(View.GONE);
                tvThirdAmount2.setText(MoneyUtils.formatMoney((float) remainingAmount / 100));
                tvThirdAmount1.setText("");
                tvThirdAmount3.setText("");
            } else if (payType == 9) {
                rbCCBC.setImageResource(R.mipmap.icon_selected);
                rbWeChat.setImageResource(R.mipmap.icon_unselect);
                rbAli.setImageResource(R.mipmap.icon_unselect);
                tvCCBCHint.setVisibility(View.VISIBLE);
                tvWechtHint.setVisibility(View.GONE);
                tvAliHint.setVisibility(View.GONE);
                tvThirdAmount3.setText(MoneyUtils.formatMoney((float) remainingAmount / 100));
                tvThirdAmount1.setText("");
                tvThirdAmount2.setText("");
            }
        } else {
            //无可用支付方式
            tvNoPay.setVisibility(View.VISIBLE);
            layoutWeChat.setVisibility(View.GONE);
            layoutAli.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadFinished() {
    }
}
