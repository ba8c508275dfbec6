/*
 * A payment-confirmation screen that shows an order's amount and description, plus a countdown
 * when the order expires within the hour. For each fund group it works out how much of the order
 * the group's matchings cover, and lets the user pick a group and, if money is still owed, a
 * third-party channel. initView reads the order, selects a group and starts calculateFundGroups,
 * which runs computeGroupMatching on every group. refreshFundState then copies the selected group
 * into orderInfo and the host activity and decides whether to ask the presenter for channels
 * (answered in showRechargeSwitch) or to ask the activity for password status. otherAmount and
 * selectedPayType are shared by these steps, and onClick reads them to route the commit to the
 * activity.
 */
package com.seldelin.hlga.mvp.ui.pay.newpay.multi;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.Recharge;
import com.seldelin.hlga.mvp.bean.event.ChangeFundType;
import com.seldelin.hlga.mvp.bean.event.OrderTimeOut;
import com.seldelin.hlga.mvp.bean.pay.newpay.NewOrderInfo;
import com.seldelin.hlga.mvp.bean.pay.newpay.SingleFundGroup;
import com.seldelin.hlga.mvp.presenter.RechargePresenter;
import com.seldelin.hlga.mvp.ui.adapter.FundPayItemParentAdapter;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.mvp.ui.pay.newpay.NewOrderPayActivity;
import com.seldelin.hlga.util.AppHelper;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.DateUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.widget.PayTimeCounterTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import analytics.AnalyticsTracker;
import constants.AppConstants;
import contract.RechargeView;

/**
 * Amounts are integer hundredths that are divided by 100 only for display. The host must be a
 * NewOrderPayActivity, because initView casts getActivity() to that type.
 */
public class NewConfirmPayFragmentV1 extends BaseFragment implements View.OnClickListener, RechargeView {

    @BindView(R.id.go_pay_cancel)
    ImageView mCloseImage;
    @BindView(R.id.commit)
    Button mGoPayButton;
    @BindView(R.id.money_num)
    TextView mMoneyNum;
    @BindView(R.id.order_info)
    TextView mOrderInfo;

    private NewOrderInfo orderInfo;
    private NewOrderPayActivity activity;
    @Inject
    RechargePresenter rechargePresenter;
    @BindView(R.id.pay_time_out_layout)
    PayTimeCounterTextView payTimeCounterTextView;
    @BindView(R.id.time_out_layout)
    LinearLayout layoutTimeOut;
    @BindView(R.id.rb_wechat)
    ImageView rbWeChat;
    @BindView(R.id.rb_ali)
    ImageView rbAli;
    @BindView(R.id.rl_wechat_pay)
    RelativeLayout layoutWeChat;
    @BindView(R.id.rl_ali_pay)
    RelativeLayout layoutAli;
    @BindView(R.id.rb_ccbc)
    ImageView rbCCBC;
    @BindView(R.id.rl_ccbc_pay)
    RelativeLayout layoutCCBC;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_select_desc)
    TextView tvSelectDesc;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.money_unit)
    TextView tvUnit;
    /**
     * The part of the order amount, in hundredths, that the selected group leaves unpaid. It is
     * set only in refreshFundState, from the first selected group, and any value of zero or less
     * means no third-party channel is needed.
     */
    int otherAmount;
    @BindView(R.id.pay_type_layout)
    LinearLayout payTypeLayout;
    @BindView(R.id.tv_wechat_hint)
    TextView tvWechtHint;
    @BindView(R.id.tv_ali_hint)
    TextView tvAliHint;
    @BindView(R.id.tv_ccbc_hint)
    TextView tvCCBCHint;
    @BindView(R.id.tv_time_out)
    TextView tvTimeOut;
    @BindView(R.id.tv_no_pay)
    TextView tvNoPay;
    @BindView(R.id.ll_setion_other)
    LinearLayout llSetionOther;
    @BindView(R.id.tv_show_other_amount)
    TextView tvShowOtherAmount;
    @BindView(R.id.tv_third_amount1)
    TextView tvThirdAmount1;
    @BindView(R.id.tv_third_amount2)
    TextView tvThirdAmount2;
    @BindView(R.id.tv_third_amount3)
    TextView tvThirdAmount3;

    /**
     * The bundle key under which newInstance stores the serialized order and initView reads it
     * back.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Created in initView only when the order has at least one fund group, and refilled by
     * onFundGroupsCalculated.
     */
    FundPayItemParentAdapter fundAdapter;

    public NewConfirmPayFragmentV1() {
    }

    /**
     * Stores the order as a Serializable argument so the fragment system can recreate the fragment
     * with the same order. initView reads it back under the same key.
     */
    public static NewConfirmPayFragmentV1 newInstance(NewOrderInfo orderInfo) {
        NewConfirmPayFragmentV1 fragment = new NewConfirmPayFragmentV1();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, orderInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_confirm_pay_new_v1;
    }

    @Override
    public void initInject() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            //订单信息和金额
            orderInfo = (NewOrderInfo) getArguments().getSerializable(ARG_PARAM1);
        }

        // The activity reference is used from here on to read and write accountFundingType and
        // payPwdStatus, and to start each kind of payment.
        activity = (NewOrderPayActivity) getActivity();
        mCloseImage.setOnClickListener(this);
        mGoPayButton.setOnClickListener(this);
        layoutWeChat.setOnClickListener(this);
        layoutAli.setOnClickListener(this);
        layoutCCBC.setOnClickListener(this);

        String orderNumber = "";
        // Only the first order number is appended to the description, and nothing is appended when
        // the list is empty.
        if (ListUtils.isNotEmpty(orderInfo.getOrderNumber())) {
            orderNumber = orderInfo.getOrderNumber().get(0);
        }

        mOrderInfo.setText(orderInfo.getDescription() + orderNumber);
        // Casting to float before dividing keeps the fraction: an amount of 1250 becomes 12.5
        // rather than 12 before formatting.
        mMoneyNum.setText(MoneyUtils.formatMoney((float) orderInfo.getAmount() / 100));

        tvUnit.setText(ConfigStore.getInstance().getString(AppConstants.KEY_MONEY_UNIT));

        // An expiration time of 0 is treated as having no deadline, so the countdown row stays
        // hidden.
        if (orderInfo.getExpirationTime() == 0) {
            layoutTimeOut.setVisibility(View.GONE);
        } else {
            long l = DateUtils.getRemainingSeconds(orderInfo.getExpirationTime());
            //大于一小时就隐藏支付状态栏
            if (l > 3600) {
                layoutTimeOut.setVisibility(View.GONE);
            } else {
                // The counter is given the remaining seconds and started before the row is made
                // visible. Its time-out listener does nothing here; stopping on time-out goes
                // through the OrderTimeOut event instead.
                payTimeCounterTextView.setTime(l);
                payTimeCounterTextView.startCountDown();
                layoutTimeOut.setVisibility(View.VISIBLE);
                payTimeCounterTextView.setShowListener(new PayTimeCounterTextView.OnTimeOutListener() {
                    @Override
                    public void onTimeOut() {

                    }
                });
            }
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item gets a 10 dp gap below it and no other offset.
                outRect.set(0, 0, 0, AppHelper.dp2px(10));
            }
        });

        List<SingleFundGroup> groups = orderInfo.getOtherFunds();
        if (ListUtils.isNotEmpty(groups)) {
            // The selection title and description only appear when there is a choice, that is,
            // more than one group.
            if (groups.size() > 1) {
                tvSelect.setVisibility(View.VISIBLE);
                tvSelectDesc.setVisibility(View.VISIBLE);
            } else {
                tvSelect.setVisibility(View.GONE);
                tvSelectDesc.setVisibility(View.GONE);
            }

            // A funding type already held by the activity wins, and the first group whose type
            // equals it is marked. If none equals it, no group is marked and refreshFundState
            // keeps the previous otherAmount. Without a stored type, the first group is the
            // default.
            if (!StringUtils.isEmpty(activity.accountFundingType)) {
                for (SingleFundGroup group : groups) {
                    if (group.getAccountFundingType().equals(activity.accountFundingType)) {
                        group.setSelected(true);
                        break;
                    }
                }
            } else {
                groups.get(0).setSelected(true);
            }

            calculateFundGroups(groups);

            // The adapter receives the order amount, the same group list held by orderInfo, and
            // onFundGroupChanged as its change callback.
            fundAdapter = new FundPayItemParentAdapter(activity, orderInfo.getAmount(), orderInfo.getOtherFunds(), this::onFundGroupChanged);
            recyclerView.setAdapter(fundAdapter);
        }

        // Order time-out events are delivered on the main thread and stop the countdown, and the
        // subscription is kept with the fragment's other disposables.
        Disposable orderSubscribe = RxBus.getInstance().toObservable(OrderTimeOut.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onOrderTimeOut);
        disposables.add(orderSubscribe);

        Disposable changeFundTypeSubscribe = RxBus.getInstance().toObservable(ChangeFundType.class).observeOn(AndroidSchedulers.mainThread()).subscribe(NewConfirmPayFragmentV1::onChangeFundType);
        disposables.add(changeFundTypeSubscribe);

    }

    /**
     * Each group is mapped in place and the results are collected into one list. Because the work
     * is scheduled on the main thread, onFundGroupsCalculated runs after initView has finished and
     * created fundAdapter. A failure in any group goes to onCalculateError, which only logs and
     * leaves the adapter as it was.
     */
    private void calculateFundGroups(List<SingleFundGroup> groups) {
        disposables.add(io.reactivex.Observable.fromIterable(groups)
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(this::computeGroupMatching) // 转换每个 SingleFundGroup
                .toList() // 收集结果
                .observeOn(AndroidSchedulers.mainThread()) // 切回主线程
                .subscribe(this::onFundGroupsCalculated, NewConfirmPayFragmentV1::onCalculateError)); // 处理结果或错误
    }

    /**
     * Mutates the group and returns that same object, so orderInfo.getOtherFunds() sees the
     * computed otherAmount and matchings as well. The returned list given to the adapter holds
     * those objects too.
     */
    private SingleFundGroup computeGroupMatching(SingleFundGroup group) {
        List<NewOrderInfo.ItemProductMatchingDTO> productMatchings = group.getItemProductMatching();
        List<NewOrderInfo.ItemInfosDTO> itemInfos = group.getItemInfos();

        // consumeAmount adds up every item matching's useAmount, whether or not an item info with
        // the same itemId exists.
        int consumeAmount = 0;
        // Each matching copies the amount and name of the item info with the same itemId, if any.
        if (productMatchings != null) {
            for (int i = 0; i < productMatchings.size(); i++) {
                NewOrderInfo.ItemProductMatchingDTO productMatching = productMatchings.get(i);
                consumeAmount += productMatching.getUseAmount();
                for (int j = 0; itemInfos != null && j < itemInfos.size(); j++) {
                    if (productMatching.getItemId() == itemInfos.get(j).getItemId()) {
                        productMatching.setAmount(group.getItemInfos().get(j).getAmount());
                        productMatching.setItemName(group.getItemInfos().get(j).getItemName());
                        break;
                    }
                }
            }
        }

        // Example with no general matching: the order is 10000 and the item matchings use 3000 and
        // 2000, so surplus is 5000. Type-1 items of 4000 and 3000 then take min(5000, 4000) = 4000
        // and min(1000, 3000) = 1000, which leaves an otherAmount of 0.
        int surplus = orderInfo.getAmount() - consumeAmount;
        List<NewOrderInfo.ItemProductMatchingDTO> productMatchingDTOS;
        // When the group has no general matching, new selected entries are built only for items of
        // type 1. They are built only while surplus stays positive, so a surplus that starts at
        // zero or below adds none and stays as it is.
        if (group.getGeneralProductMatching() == null) {
            productMatchingDTOS = new ArrayList<>();
            if (itemInfos != null) {
                for (NewOrderInfo.ItemInfosDTO item : itemInfos) {
                    if (item.getItemType() == 1) {
                        if (surplus > 0) {
                            NewOrderInfo.ItemProductMatchingDTO productMatching = new NewOrderInfo.ItemProductMatchingDTO();
                            productMatching.setAmount(item.getAmount());
                            productMatching.setItemId(item.getItemId());
                            productMatching.setItemName(item.getItemName());
                            productMatching.setItemType(item.getItemType());
                            productMatching.setUseAmount(Math.min(surplus, item.getAmount())); // 使用 Math.min
                            productMatching.setSelect(true);
                            productMatchingDTOS.add(productMatching);
                            surplus -= productMatching.getUseAmount();
                        }
                    }
                }
            }
        } else {
            // 使用 ArrayList 构造函数进行拷贝
            productMatchingDTOS = new ArrayList<>(group.getGeneralProductMatching());
            // 使用索引，倒序遍历并删除
            for (int i = productMatchingDTOS.size() - 1; i >= 0; i--) {
                // Walking the copy from the end keeps indices that have not been visited yet
                // stable when an entry is removed. Unselected entries are dropped, and each
                // selected entry's useAmount is taken off surplus.
                NewOrderInfo.ItemProductMatchingDTO productMatching = productMatchingDTOS.get(i);
                if (!productMatching.isSelect()) {
                    productMatchingDTOS.remove(i);
                } else {
                    surplus -= productMatching.getUseAmount();
                }
            }
        }
        // The filtered or newly built list replaces the group's general matching, and surplus
        // becomes the group's otherAmount.
        group.setGeneralProductMatching(productMatchingDTOS);
        group.setOtherAmount(surplus);

        return group;
    }

    /**
     * Swaps the computed groups into the adapter and redraws the whole list. refreshFundState then
     * updates the amounts and the channel area from the now-filled groups.
     */
    private void onFundGroupsCalculated(List<SingleFundGroup> processedGroups) throws Exception {
        fundAdapter.setData(processedGroups);
        fundAdapter.notifyDataSetChanged();
        refreshFundState();
    }

    private static void onCalculateError(Throwable e) throws Exception {
        Log.e("CalculateFundGroups", "Error during calculation", e);
    }

    /**
     * The changed group passed in is ignored, and the selection is read again from orderInfo's
     * groups.
     */
    private void onFundGroupChanged(SingleFundGroup group) {
        refreshFundState();
    }

    /**
     * The first selected group's funding type and matchings are copied into both orderInfo and the
     * activity. productSetCode is only replaced when the group's code is non-empty, so an earlier
     * code is otherwise kept. The pay-type footer depends on whether any group at all has item
     * infos, not only the selected one.
     */
    private void refreshFundState() {
        boolean isShowFooter = false;
        List<SingleFundGroup> groups = orderInfo.getOtherFunds();
        for (SingleFundGroup group : groups) {
            if (group.isSelected()) {
                otherAmount = group.getOtherAmount();
                activity.accountFundingType = group.getAccountFundingType();
                orderInfo.setAccountFundingType(group.getAccountFundingType());
                orderInfo.setGeneralProductMatching(group.getGeneralProductMatching());
                if (ListUtils.isNotEmpty(group.getProductSetCode()))
                    orderInfo.setProductSetCode(group.getProductSetCode());
                orderInfo.setItemProductMatching(group.getItemProductMatching());
                break;
            }
        }

        for (SingleFundGroup group : orderInfo.getOtherFunds()) {
            if (ListUtils.isNotEmpty(group.getItemInfos())) {
                isShowFooter = true;
                break;
            }
        }

        payTypeLayout.setVisibility(isShowFooter ? View.VISIBLE : View.GONE);


        // A positive remainder with a known funding type asks the presenter for allowed channels,
        // and showRechargeSwitch finishes the layout. Without a funding type, channel 1 is chosen
        // directly. Example: an otherAmount of 2550 shows 25.5 in the summary and in the first
        // amount column.
        if (otherAmount > 0) {
            tvShowOtherAmount.setText(String.format(getString(R.string.other_amount), (float) otherAmount / 100));
            if (StringUtils.isNotEmpty(orderInfo.getAccountFundingType())) {
                rechargePresenter.getRechargeSwitch(orderInfo.getAccountFundingType());
            } else {
                llSetionOther.setVisibility(View.VISIBLE);
                selectedPayType = 1;
                layoutWeChat.setVisibility(View.VISIBLE);
                rbWeChat.setImageResource(R.mipmap.ic_cb_seletec_yellow);
                rbAli.setImageResource(R.mipmap.icon_unselect);
            }

            tvWechtHint.setVisibility(View.VISIBLE);
            tvAliHint.setVisibility(View.GONE);

            tvThirdAmount1.setText(MoneyUtils.formatMoney((float) otherAmount / 100));
            tvThirdAmount2.setText("");
        } else {
            // When nothing is left to pay, the channel section is hidden and selectedPayType 0
            // makes commit call activity.startPay. The activity is also asked for its pay-password
            // status.
            llSetionOther.setVisibility(View.GONE);
            selectedPayType = 0;
            activity.requestPayPwdStatus();
        }

        updatePayButton();

    }

    /**
     * The password-free label appears only when otherAmount is at most 0, payPwdStatus is present
     * with paySwitch 1, and its limitAmount is at least the order amount. For example, a limit of
     * 50000 covers an order of 30000. Every other case gets the standard confirm label.
     */
    public void updatePayButton() {
        if (otherAmount > 0) {
            mGoPayButton.setText("确认付款");
        } else {
            if (activity.payPwdStatus != null) {

                if (activity.payPwdStatus.getPaySwitch() == 1) {
                    if (activity.payPwdStatus.getLimitAmount() >= orderInfo.getAmount()) {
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
    public void showRechargeSwitch(List<Integer> list) {
        if (ListUtils.isNotEmpty(list)) {
            llSetionOther.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                int type = list.get(i);
                if (i == 0) {
                    this.selectedPayType = type;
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

            // Each channel owns one amount column: 1 uses the first, 2 the second and 9 the third.
            // The remaining columns are cleared so that only the chosen channel shows the amount.
            if (this.selectedPayType == 1) {
                rbWeChat.setImageResource(R.mipmap.ic_cb_seletec_yellow);
                rbAli.setImageResource(R.mipmap.icon_unselect);

                tvWechtHint.setVisibility(View.VISIBLE);
                tvAliHint.setVisibility(View.GONE);
                tvCCBCHint.setVisibility(View.GONE);
                rbCCBC.setImageResource(R.mipmap.icon_unselect);
                tvCCBCHint.setVisibility(View.GONE);

                tvThirdAmount1.setText(MoneyUtils.formatMoney((float) otherAmount / 100));
                tvThirdAmount2.setText("");
                tvThirdAmount3.setText("");
            } else if (this.selectedPayType == 2) {
                rbWeChat.setImageResource(R.mipmap.icon_unselect);
                rbAli.setImageResource(R.mipmap.ic_cb_seletec_yellow);

                tvWechtHint.setVisibility(View.GONE);
                tvAliHint.setVisibility(View.VISIBLE);
                tvCCBCHint.setVisibility(View.GONE);
                rbCCBC.setImageResource(R.mipmap.icon_unselect);
                tvCCBCHint.setVisibility(View.GONE);

                tvThirdAmount2.setText(MoneyUtils.formatMoney((float) otherAmount / 100));
                tvThirdAmount1.setText("");
                tvThirdAmount3.setText("");
            } else if (this.selectedPayType == 9) {
                rbCCBC.setImageResource(R.mipmap.ic_cb_seletec_yellow);
                rbWeChat.setImageResource(R.mipmap.icon_unselect);
                rbAli.setImageResource(R.mipmap.icon_unselect);

                tvCCBCHint.setVisibility(View.VISIBLE);
                tvWechtHint.setVisibility(View.GONE);
                tvAliHint.setVisibility(View.GONE);

                tvThirdAmount3.setText(MoneyUtils.formatMoney((float) otherAmount / 100));
                tvThirdAmount1.setText("");
                tvThirdAmount2.setText("");
            }
        } else {
            llSetionOther.setVisibility(View.VISIBLE);
            tvNoPay.setVisibility(View.VISIBLE);

            layoutWeChat.setVisibility(View.GONE);
            layoutAli.setVisibility(View.GONE);
        }

    }

    @Override
    public void showRecharge(Recharge type) {

    }

    /**
     * Returns the injected presenter so the base fragment can work with the same instance that
     * answers showRechargeSwitch.
     */
    @Override
    public BasePresenter2 getPresenter() {
        return rechargePresenter;
    }


    @Override
    public void onRequestComplete() {

    }

    /**
     * 0 means the fund covers the order. 1, 2 and 9 match the WeChat, Ali and CCBC rows according
     * to the layouts they reveal. It is set by refreshFundState, showRechargeSwitch and the row
     * clicks.
     */
    private int selectedPayType = 0;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown when the fragment is destroyed, so the counter stops ticking once
        // the screen is gone.
        if (payTimeCounterTextView != null) {
            payTimeCounterTextView.stopCountDown();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread through the RxBus subscription made in initView.
     */
    private void onOrderTimeOut(OrderTimeOut orderTimeOut) throws Exception {
        payTimeCounterTextView.stopCountDown();
    }

    private static void onChangeFundType(ChangeFundType changeFundType) throws Exception {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The three row cases repeat the selection layout of showRechargeSwitch for the tapped
        // channel and change only selectedPayType and the visible state. Commit reads that state
        // when choosing which activity method to call.
        switch (v.getId()) {
            case R.id.go_pay_cancel:
                activity.onBackPressed();
                break;
            case R.id.rl_ali_pay:
                this.selectedPayType = 2;
                rbWeChat.setImageResource(R.mipmap.icon_unselect);
                rbAli.setImageResource(R.mipmap.ic_cb_seletec_yellow);

                tvWechtHint.setVisibility(View.GONE);
                tvAliHint.setVisibility(View.VISIBLE);

                tvThirdAmount2.setText(MoneyUtils.formatMoney((float) otherAmount / 100));
                tvThirdAmount1.setText("");
                rbCCBC.setImageResource(R.mipmap.icon_unselect);
                tvCCBCHint.setVisibility(View.GONE);

                tvThirdAmount3.setText("");
                break;
            case R.id.rl_wechat_pay:
                this.selectedPayType = 1;
                rbWeChat.setImageResource(R.mipmap.ic_cb_seletec_yellow);
                rbAli.setImageResource(R.mipmap.icon_unselect);

                tvWechtHint.setVisibility(View.VISIBLE);
                tvAliHint.setVisibility(View.GONE);

                tvThirdAmount1.setText(MoneyUtils.formatMoney((float) otherAmount / 100));
                tvThirdAmount2.setText("");
                rbCCBC.setImageResource(R.mipmap.icon_unselect);
                tvCCBCHint.setVisibility(View.GONE);

                tvThirdAmount3.setText("");
                break;
            case R.id.rl_ccbc_pay:
                this.selectedPayType = 9;
                rbCCBC.setImageResource(R.mipmap.ic_cb_seletec_yellow);
                rbWeChat.setImageResource(R.mipmap.icon_unselect);
                rbAli.setImageResource(R.mipmap.icon_unselect);

                tvCCBCHint.setVisibility(View.VISIBLE);
                tvWechtHint.setVisibility(View.GONE);
                tvAliHint.setVisibility(View.GONE);
                tvThirdAmount3.setText(MoneyUtils.formatMoney((float) otherAmount / 100));
                tvThirdAmount1.setText("");
                tvThirdAmount2.setText("");
                break;
            case R.id.commit:
                // Joins the serial numbers with commas and then drops the trailing comma, so ["A",
                // "B"] becomes "A,B". The length check keeps an empty list from calling
                // deleteCharAt(-1).
                StringBuffer order = new StringBuffer();
                for (int i = 0; i < orderInfo.getSerialNumber().size(); i++) {
                    order.append(orderInfo.getSerialNumber().get(i) + ",");
                }

                if (order.toString().length() > 0) {
                    order.deleteCharAt(order.toString().length() - 1);
                }

                AnalyticsTracker.track("确认支付", order.toString(), "2", "线上");

                // For channels 1, 2 and 9, payment is refused with a toast when the no-pay text is
                // visible or the button shows the insufficient-balance label. Each early return
                // records the click itself, because returning skips the tracking call at the end
                // of the method.
                if (selectedPayType == 0) {
                    activity.startPay();
                } else if (selectedPayType == 1) {
                    if (tvNoPay.getVisibility() == View.VISIBLE) {
                        ToastUtils.show("可用余额不足");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (mGoPayButton.getText().toString().equals("余额不足")) {
                        ToastUtils.show("可用余额不足");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    activity.requestWechatOrder(1);
                } else if (selectedPayType == 2) {
                    if (tvNoPay.getVisibility() == View.VISIBLE) {
                        ToastUtils.show("可用余额不足");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (mGoPayButton.getText().toString().equals("余额不足")) {
                        ToastUtils.show("可用余额不足");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    activity.requestWechatOrder(2);
                } else if (selectedPayType == 9) {
                    if (tvNoPay.getVisibility() == View.VISIBLE) {
                        ToastUtils.show("可用余额不足");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (mGoPayButton.getText().toString().equals("余额不足")) {
                        ToastUtils.show("可用余额不足");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    activity.requestOtherPayOrder(9);
                }
                break;
            case R.id.tv_change:
                // Passes the adapter's currently selected position to the activity's selection
                // screen.
                int position = fundAdapter.getSelectedPosition();
                activity.openSelectPay(position);
                break;
        }

        // Every path that does not return early records the click once here, after its case has
        // run.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


}
