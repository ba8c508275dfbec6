/*
 * Drives the order payment confirmation sheet: it shows the merchant, the amount and an optional
 * countdown, and lists account balances and red packets that the user can combine to pay. On start
 * it picks red packets first and then accounts. If that selection cannot cover the amount, it asks
 * the presenter for third-party channels; otherwise it asks the host activity for the pay-password
 * status. Each tap on an item changes the selection and posts a CollectAmount event on RxBus. The
 * subscriber recounts the shared sum fields and switches payType between balance payment and the
 * third-party row. The confirm button then hands off to OrderPayActivity according to payType.
 */
package com.seldelin.hlga.mvp.ui.pay.normalpay;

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
import com.seldelin.hlga.mvp.bean.event.CollectAmount;
import com.seldelin.hlga.mvp.bean.event.OrderTimeOut;
import com.seldelin.hlga.mvp.bean.pay.AccountFundingTypes;
import com.seldelin.hlga.mvp.bean.pay.Order;
import com.seldelin.hlga.mvp.bean.pay.OrderPayInfo;
import com.seldelin.hlga.mvp.bean.pay.PayInfo;
import com.seldelin.hlga.mvp.bean.pay.RedBagPayInfo;
import com.seldelin.hlga.mvp.presenter.RechargePresenter;
import com.seldelin.hlga.mvp.ui.adapter.PayItemAdapter;
import com.seldelin.hlga.mvp.ui.adapter.PayItemParentAdapter;
import com.seldelin.hlga.mvp.ui.adapter.PayRpItemAdapter;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.DateUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.widget.PayTimeCounterTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import constants.AppConstants;

import contract.RechargeView;

import analytics.AnalyticsTracker;

/**
 * Implements RechargeView so the presenter can report channels through showPayChannels and
 * showNoPayMethod. It also serves as the click listener for the close image, the confirm button,
 * the card layout and both channel rows.
 */
public class ConfirmPayFragment extends BaseFragment implements View.OnClickListener, RechargeView {
    @BindView(R.id.pay_time_out_layout)
    PayTimeCounterTextView payTimeCounterTextView;
    @BindView(R.id.time_out_layout)
    LinearLayout layoutTimeOut;
    @BindView(R.id.order_info)
    TextView mOrderInfo;
    @BindView(R.id.money_num)
    TextView mMoneyNum;
    @BindView(R.id.money_unit)
    TextView tvUnit;
    @BindView(R.id.card_number_layout)
    LinearLayout selectCardLayout;
    @BindView(R.id.go_pay_cancel)
    ImageView mCloseImage;
    @BindView(R.id.commit)
    Button mGoPayButton;
    @BindView(R.id.recycle_item_rp)
    RecyclerView recycleRp;
    @BindView(R.id.recycle_item)
    RecyclerView itemRecycle;
    @BindView(R.id.rl_wechat_pay)
    RelativeLayout layoutWeChat;
    @BindView(R.id.tv_no_pay)
    TextView tvNoPay;
    @BindView(R.id.rl_ali_pay)
    RelativeLayout layoutALi;
    @BindView(R.id.ll_uni_pay)
    LinearLayout layoutUniPay;
    @BindView(R.id.rb_wechat)
    ImageView rbWeChat;
    @BindView(R.id.rb_ali)
    ImageView rbALi;
    @BindView(R.id.ll_redbag)
    LinearLayout llReaBag;
    @BindView(R.id.ll_other_hint)
    LinearLayout llOtherHint;
    @BindView(R.id.tv_third_amount1)
    TextView tvThirdAmount1;
    @BindView(R.id.tv_third_amount2)
    TextView tvThirdAmount2;
    @BindView(R.id.tv_time_out)
    TextView tvTimeOut;
    /**
     * Filled by injectDependencies and returned from createPresenter; its getRechargeSwitch reply
     * arrives through showPayChannels or showNoPayMethod.
     */
    @Inject
    RechargePresenter rechargePresenter;
    PayItemParentAdapter parentAdapter;
    PayRpItemAdapter rpAdapter;
    private String defaultTitle = "确认交易";
    private Order order;
    /**
     * 0 means paying from the selected balances, 1 the layoutWeChat row and 3 the layoutALi row;
     * onClick dispatches on exactly these three values.
     */
    private int payType = 0;
    private PayInfo payInfo;
    private int extraPayType;
    /**
     * Set by casting getActivity() in initViews, so the fragment must be hosted by
     * OrderPayActivity or that cast throws.
     */
    private OrderPayActivity orderPayActivity;
    /**
     * The first entry of the funding type list, set by autoSelectAccounts; its type is what
     * initViews passes to getRechargeSwitch.
     */
    AccountFundingTypes selectedFundingType;

    /**
     * Running sums in the same units as payInfo.getAmount(), shared by every method here and
     * rebuilt by the count and auto-select methods before any decision reads them.
     */
    int selectedAccountAmount = 0;
    int totalAccountAmount = 0;
    int selectedRpAmount = 0;

    /**
     * initViews reads the info back under the same "param1" key, so both places must keep that key
     * in step.
     */
    public static ConfirmPayFragment newInstance(OrderPayInfo orderPayInfo) {
        ConfirmPayFragment fragment = new ConfirmPayFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", orderPayInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 清除所有账户选中状态
     */
    private void clearAccountSelection() {
        // Only the account sum is zeroed here; selectedRpAmount keeps its value until the next
        // countSelectedRpItems call.
        selectedAccountAmount = 0;
        List<AccountFundingTypes> accountFundingTypes = payInfo.getAccountFundingTypes();
        if (ListUtils.isNotEmpty(accountFundingTypes)) {
            for (int i = 0; i < accountFundingTypes.size(); i++) {
                AccountFundingTypes fundingTypes = accountFundingTypes.get(i);
                List<AccountFundingTypes.UserAccount> userAccounts = fundingTypes.getUserAccounts();
                for (int j = 0; j < userAccounts.size(); j++) {
                    AccountFundingTypes.UserAccount userAccount = userAccounts.get(j);
                    userAccount.setSelect(false);
                }
            }
        }
        parentAdapter.notifyDataSetChanged();
    }

    /**
     * 清除所有红包选中状态
     */
    private void clearRpSelection() {
        // The list has no null check because initViews replaces a null list with an empty one
        // before any click can arrive.
        List<RedBagPayInfo> rpItems = payInfo.getRpItems();
        for (int j = 0; j < rpItems.size(); j++) {
            RedBagPayInfo redBagPayInfo = rpItems.get(j);
            redBagPayInfo.setSelect(false);
        }
        // rpAdapter is null until initViews builds it.
        if (rpAdapter != null) {
            rpAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 统计选中的账户数量
     */
    private int countSelectedAccounts() {
        // Besides returning the count, this rebuilds selectedAccountAmount from scratch, and the
        // click handlers depend on that side effect when they compare the sum to the order amount.
        selectedAccountAmount = 0;
        int count = 0;

        List<AccountFundingTypes> accountFundingTypes = payInfo.getAccountFundingTypes();
        if (ListUtils.isNotEmpty(accountFundingTypes)) {
            for (int i = 0; i < accountFundingTypes.size(); i++) {
                AccountFundingTypes fundingTypes = accountFundingTypes.get(i);
                List<AccountFundingTypes.UserAccount> userAccounts = fundingTypes.getUserAccounts();
                for (int j = 0; j < userAccounts.size(); j++) {
                    AccountFundingTypes.UserAccount userAccount = userAccounts.get(j);
                    if (userAccount.isSelect()) {
                        count++;
                        selectedAccountAmount += userAccount.getAmount();
                    }
                }
            }
        }
        return count;
    }

    /**
     * 统计选中的红包数量
     */
    private int countSelectedRpItems() {
        // Like countSelectedAccounts, this rebuilds selectedRpAmount as a side effect, summing
        // getRpAmount of the selected packets.
        selectedRpAmount = 0;
        int selectedRpItemNum = 0;
        for (int j = 0; j < payInfo.getRpItems().size(); j++) {
            RedBagPayInfo redBagPayInfo = payInfo.getRpItems().get(j);
            if (redBagPayInfo.isSelect()) {
                selectedRpItemNum++;
                selectedRpAmount += redBagPayInfo.getRpAmount();
            }
        }
        return selectedRpItemNum;
    }


    /**
     * 自动选择红包
     *
     * @return 返回选中的红包数量
     */
    private int autoSelectRpItems() {
        // Example with amount 1000 and packets of 300, 1200 and 1500: 300 fits and is picked (sum
        // 300); 1200 is larger than the amount but the flag is still set and 300 is within it, so
        // it is picked (sum 1500, flag cleared); 1500 is skipped, giving a count of 2.
        selectedRpAmount = 0;
        int selectedRpItemNum = 0;
        List<RedBagPayInfo> rpItems = payInfo.getRpItems();
        if (ListUtils.isNotEmpty(rpItems)) {
            boolean clearNoRp = true;
            for (int i = 0; i < rpItems.size(); i++) {
                RedBagPayInfo rp = rpItems.get(i);
                // Each packet is compared with the whole order amount on its own, not with the
                // amount that is still unpaid.
                if (rp.getRpAmount() <= payInfo.getAmount()) {
                    rp.setSelect(true);
                    selectedRpAmount += rp.getRpAmount();
                    selectedRpItemNum++;
                } else if (clearNoRp && selectedRpAmount <= payInfo.getAmount()) {
                    rp.setSelect(true);
                    selectedRpAmount += rp.getRpAmount();
                    clearNoRp = false;
                    selectedRpItemNum++;
                }
            }
        }
        // Called from initViews only after rpAdapter has been created.
        rpAdapter.notifyDataSetChanged();
        return selectedRpItemNum;
    }

    /**
     * 自动选择账户
     */
    private void autoSelectAccounts() {
        // Example with amount 1000, no packets and accounts of 600, 600 and 300: the first is
        // picked (sum 600); 600 is within 1000, so the second is picked (sum 1200); 1200 exceeds
        // 1000, so the third is not picked. totalAccountAmount ends at 1500.
        selectedAccountAmount = 0;
        totalAccountAmount = 0;
        List<AccountFundingTypes> accountFundingTypes = payInfo.getAccountFundingTypes();
        if (ListUtils.isNotEmpty(accountFundingTypes)) {
            for (int i = 0; i < accountFundingTypes.size(); i++) {
                AccountFundingTypes fundingTypes = accountFundingTypes.get(i);
                List<AccountFundingTypes.UserAccount> userAccounts = fundingTypes.getUserAccounts();
                // Selection can span several funding types, but only the first type is remembered
                // for the recharge query.
                if (i == 0) {
                    selectedFundingType = fundingTypes;
                }
                boolean clearNoAmount = true;
                for (int j = 0; j < userAccounts.size(); j++) {
                    AccountFundingTypes.UserAccount userAccount = userAccounts.get(j);
                    // The check happens before the amount is added, so the account that pushes the
                    // sum past the order amount is still picked.
                    if (selectedAccountAmount + selectedRpAmount <= payInfo.getAmount()) {
                        userAccount.setSelect(true);
                        selectedAccountAmount += userAccount.getAmount();
                    } else if (clearNoAmount && selectedAccountAmount + selectedRpAmount <= payInfo.getAmount()) {
                        userAccount.setSelect(true);
                        selectedAccountAmount += userAccount.getAmount();
                        clearNoAmount = false;
                    }
                    // Counts every account, picked or not, so initViews can tell whether the
                    // balances could cover the order at all.
                    totalAccountAmount += userAccount.getAmount();
                }
            }
        }
    }

    /**
     * 处理账户项点击
     */
    private void onAccountItemClick(int i, int j, PayItemAdapter payItemAdapter) {
        AccountFundingTypes accountFundingTypes = payInfo.getAccountFundingTypes().get(i);
        selectedAccountAmount = 0;
        List<AccountFundingTypes.UserAccount> userAccounts = accountFundingTypes.getUserAccounts();
        AccountFundingTypes.UserAccount userAccount = userAccounts.get(j);
        // Both counts are rebuilt here so that the sums below reflect the selection state before
        // this click.
        int selectedAccountItemNum = countSelectedAccounts();
        int selectedRpItemNum = countSelectedRpItems();

        // While the selection is still short of the amount, any account may be toggled freely.
        if (selectedAccountAmount + selectedRpAmount < payInfo.getAmount()) {
            if (!userAccount.isSelect()) {
                userAccount.setSelect(true);
            } else {
                userAccount.setSelect(false);
            }
            payItemAdapter.notifyDataSetChanged();
            RxBus.getInstance().post(new CollectAmount(1000001));
            return;
        }

        int totalSelected = selectedAccountItemNum + selectedRpItemNum;
        // From here on the current selection already covers the amount.
        if (totalSelected == 1) {
            // Example with amount 1000, where account A (1200) is the only selection and the user
            // taps account B (1500) in the same funding type: B is selected, A and the other
            // accounts of that type are cleared, and all packets are dropped. Accounts of other
            // funding types are left as they are.
            if (userAccount.getAmount() >= payInfo.getAmount()) {
                for (int k = 0; k < userAccounts.size(); k++) {
                    AccountFundingTypes.UserAccount accountItem = userAccounts.get(k);
                    if (k == j) {
                        if (!accountItem.isSelect()) {
                            accountItem.setSelect(true);
                        } else {
                            accountItem.setSelect(false);
                        }
                    } else {
                        accountItem.setSelect(false);
                    }
                }
                payItemAdapter.notifyDataSetChanged();
                RxBus.getInstance().post(new CollectAmount(1000001));
                clearRpSelection();
                rpAdapter.notifyDataSetChanged();
            } else {
                // Tapping an unselected account that cannot cover the amount on its own is
                // refused, while tapping the selected one deselects it.
                if (selectedAccountAmount + selectedRpAmount >= payInfo.getAmount() && !userAccount.isSelect()) {
                    ToastUtils.show("已选金额充足，请取消后重选");
                    return;
                }
                if (!userAccount.isSelect()) {
                    userAccount.setSelect(true);
                } else {
                    userAccount.setSelect(false);
                }
                payItemAdapter.notifyDataSetChanged();
                RxBus.getInstance().post(new CollectAmount(1000001));
            }
        } else if (totalSelected > 1) {
            // With two or more items selected and the amount covered, new picks are refused and
            // deselecting stays allowed.
            if (selectedAccountAmount + selectedRpAmount >= payInfo.getAmount()) {
                if (!userAccount.isSelect()) {
                    ToastUtils.show("已选金额充足，请取消后重选");
                    return;
                }
            }
            if (!userAccount.isSelect()) {
                userAccount.setSelect(true);
            } else {
                userAccount.setSelect(false);
            }
            payItemAdapter.notifyDataSetChanged();
            RxBus.getInstance().post(new CollectAmount(1000001));
        } else {
            // Nothing is selected, yet the empty sum of 0 still covered the amount, which happens
            // only when the order amount is 0 or less; the tap simply toggles.
            if (!userAccount.isSelect()) {
                userAccount.setSelect(true);
            } else {
                userAccount.setSelect(false);
            }
            payItemAdapter.notifyDataSetChanged();
            RxBus.getInstance().post(new CollectAmount(1000001));
        }
    }

    /**
     * 处理红包项点击
     */
    private void onRpItemClick(int i) {
        RedBagPayInfo rpItem = payInfo.getRpItems().get(i);
        // Same rules as onAccountItemClick, applied to a red packet, with a different code in the
        // posted event.
        int selectedAccountItemNum = countSelectedAccounts();
        int selectedRpItemNum = countSelectedRpItems();

        // The selection is still short of the amount, so the packet toggles freely.
        if (selectedAccountAmount + selectedRpAmount < payInfo.getAmount()) {
            rpItem.setSelect(!rpItem.isSelect());
            rpAdapter.notifyDataSetChanged();
            RxBus.getInstance().post(new CollectAmount(1000000));
            return;
        }

        int totalSelected = selectedAccountItemNum + selectedRpItemNum;
        if (totalSelected == 1) {
            // Example with amount 1000, where account X (1200) is the only selection and the user
            // taps a packet of 1000: the packet is selected and every account is cleared. Only the
            // tapped packet is toggled; other packets keep their state.
            if (rpItem.getRpAmount() >= payInfo.getAmount()) {
                for (int k = 0; k < payInfo.getRpItems().size(); k++) {
                    RedBagPayInfo rpInfo = payInfo.getRpItems().get(k);
                    if (k == i) {
                        if (rpInfo.isSelect()) {
                            rpInfo.setSelect(false);
                        } else {
                            rpInfo.setSelect(true);
                        }
                    }
                }
                rpAdapter.notifyDataSetChanged();
                RxBus.getInstance().post(new CollectAmount(1000000));

                clearAccountSelection();
                parentAdapter.notifyDataSetChanged();
            } else {
                // A packet smaller than the amount cannot be added once the single selected item
                // already covers it.
                if (selectedAccountAmount + selectedRpAmount >= payInfo.getAmount() && !rpItem.isSelect()) {
                    ToastUtils.show("已选金额充足，请取消后重选");
                    return;
                }
                if (rpItem.isSelect()) {
                    rpItem.setSelect(false);
                } else {
                    rpItem.setSelect(true);
                }
                rpAdapter.notifyDataSetChanged();
                RxBus.getInstance().post(new CollectAmount(1000000));
            }
        } else if (totalSelected > 1) {
            // With several items selected and the amount covered, only deselecting is allowed.
            if (selectedAccountAmount + selectedRpAmount >= payInfo.getAmount() && !rpItem.isSelect()) {
                ToastUtils.show("已选金额充足，请取消后重选");
                return;
            }
            if (!rpItem.isSelect()) {
                rpItem.setSelect(true);
            } else {
                rpItem.setSelect(false);
            }
            rpAdapter.notifyDataSetChanged();
            RxBus.getInstance().post(new CollectAmount(1000000));
        } else {
            // Reached only when nothing is selected and the amount is 0 or less, as in the account
            // handler.
            if (rpItem.isSelect()) {
                rpItem.setSelect(false);
            } else {
                rpItem.setSelect(true);
            }
            rpAdapter.notifyDataSetChanged();
            RxBus.getInstance().post(new CollectAmount(1000000));
        }
    }

    /**
     * 处理金额收集事件
     */
    private void onAmountCollected(CollectAmount collectAmount) throws Exception {
        // The event's code is not read; the method recounts both sums and decides from them alone.
        countSelectedAccounts();
        countSelectedRpItems();

        if (selectedAccountAmount + selectedRpAmount >= payInfo.getAmount()) {
            PayPwdStatus payPwdStatus = orderPayActivity.payPwdStatus;
            // Password-free payment is offered when the switch is 1 and the limit is at least the
            // order amount.
            if (payPwdStatus != null && payPwdStatus.getPaySwitch() == 1 && payPwdStatus.getLimitAmount() >= payInfo.getAmount()) {
                mGoPayButton.setText("免密支付");
            } else {
                mGoPayButton.setText("确认付款");
            }
            // The balances cover the amount, so confirm pays from balance and the third-party rows
            // are hidden.
            payType = 0;
            llOtherHint.setVisibility(View.GONE);
            layoutWeChat.setVisibility(View.GONE);
        } else {
            // The balances fall short, so the remainder goes to the layoutWeChat row. layoutALi is
            // hidden here, whatever showPayChannels had shown earlier.
            payType = 1;
            layoutWeChat.setVisibility(View.VISIBLE);
            layoutALi.setVisibility(View.GONE);
            llOtherHint.setVisibility(View.VISIBLE);
            rbWeChat.setImageResource(R.mipmap.icon_selected);
            rbALi.setImageResource(R.mipmap.icon_unselect);
            mGoPayButton.setText("确认付款");
        }
    }

    /**
     * 处理订单超时事件
     */
    private void onOrderTimeOut(OrderTimeOut orderTimeOut) throws Exception {
        // Stops the on-screen countdown when another part of the app posts OrderTimeOut; the
        // fragment's own timeout listener does nothing.
        payTimeCounterTextView.stop();
    }

    public void updatePayButtonText() {
        // Uses the cached sums without recounting, so it relies on the last count or auto-select
        // call. onResume runs it so the label follows the current payPwdStatus.
        if (selectedAccountAmount + selectedRpAmount >= payInfo.getAmount()) {
            PayPwdStatus payPwdStatus = orderPayActivity.payPwdStatus;
            if (payPwdStatus != null
                    && payPwdStatus.getPaySwitch() == 1
                    && orderPayActivity.payPwdStatus.getLimitAmount() >= payInfo.getAmount()) {
                mGoPayButton.setText("免密支付");
            } else {
                mGoPayButton.setText("确认付款");
            }
        } else {
            mGoPayButton.setText("确认付款");
        }
    }

    @Override
    public void onRecharge(Recharge recharge) {

    }

    @Override
    public void showPayChannels(List<Integer> payChannels) {
        // The first channel sets the default payType, and channel 2 maps to payType 3. For
        // example, [2, 1] shows both rows and marks layoutALi, with payType 3.
        if (ListUtils.isNotEmpty(payChannels)) {
            for (int i = 0; i < payChannels.size(); i++) {
                int channel = payChannels.get(i);
                if (i == 0) {
                    // Any first channel other than 2 is used as payType unchanged, so values other
                    // than 1 and 3 leave both markers as they were.
                    payType = channel == 2 ? 3 : channel;
                }
                if (channel == 1) {
                    layoutWeChat.setVisibility(View.VISIBLE);
                }
                if (channel == 2) {
                    layoutALi.setVisibility(View.VISIBLE);
                }
            }
            tvNoPay.setVisibility(View.GONE);
            if (payType == 1) {
                rbWeChat.setImageResource(R.mipmap.icon_selected);
                rbALi.setImageResource(R.mipmap.icon_unselect);
            } else if (payType == 3) {
                rbWeChat.setImageResource(R.mipmap.icon_unselect);
                rbALi.setImageResource(R.mipmap.icon_selected);
            }
        } else {
            // With a null or empty list, tvNoPay is shown; onClick then refuses confirmation while
            // payType is 1.
            tvNoPay.setVisibility(View.VISIBLE);
            layoutWeChat.setVisibility(View.GONE);
            layoutALi.setVisibility(View.GONE);
        }
    }

    @Override
    public BasePresenter2 createPresenter() {
        return rechargePresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_confirm_pay;
    }

    @Override
    public void injectDependencies() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initViews(View root) {

        // Requires the arguments set by newInstance. Without them, order and payInfo stay null and
        // the dereferences below fail.
        Bundle arguments = getArguments();
        orderPayActivity = (OrderPayActivity) getActivity();
        if (null != arguments) {
            OrderPayInfo orderPayInfo = (OrderPayInfo) arguments.getSerializable("param1");
            // Only the first order of the list is shown, so the list must not be empty.
            order = orderPayInfo.getOrderInfo().get(0);
            payInfo = orderPayInfo.getPayInfo();
        }

        selectCardLayout.setOnClickListener(this);
        mCloseImage.setOnClickListener(this);
        mGoPayButton.setOnClickListener(this);

        layoutALi.setOnClickListener(this);
        layoutWeChat.setOnClickListener(this);

        //展示金额信息
        mOrderInfo.setText(order.getMerchantName());
        // The amount is stored in hundredths, so 1999 is passed to formatMoney as 19.99.
        mMoneyNum.setText(MoneyUtils.formatMoney(payInfo.getAmount() * 1f / 100f));
        tvUnit.setText(ConfigStore.getInstance().getString(AppConstants.KEY_MONEY_UNIT));

        //展示订单时间超时
        if (order.getExpirationTime() == 0) {
            // An expiration time of 0 means there is no deadline, so the countdown row stays
            // hidden.
            layoutTimeOut.setVisibility(View.GONE);
        } else {
            // The counter is seeded with the seconds left until the expiration time and started
            // right away.
            long paySecond = DateUtils.getRemainingSeconds(order.getExpirationTime());
            payTimeCounterTextView.setTime(paySecond);
            payTimeCounterTextView.start();
            layoutTimeOut.setVisibility(View.VISIBLE);
            // The timeout listener is empty; the countdown is stopped only by the OrderTimeOut
            // subscription or by onDestroy.
            payTimeCounterTextView.setShowListener(new PayTimeCounterTextView.OnTimeOutListener() {
                @Override
                public void onTimeOut() {
                }
            });
        }

        //展示需要的付款方items
        parentAdapter = new PayItemParentAdapter(getActivity());
        itemRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        itemRecycle.setAdapter(parentAdapter);
        List<AccountFundingTypes> accountFundingTypes = payInfo.getAccountFundingTypes();
        parentAdapter.setPayAmount(payInfo.getAmount());
        parentAdapter.setData(accountFundingTypes);
        // The adapter reports the funding type index, the account index and the child adapter,
        // which onAccountItemClick uses to notify that child list.
        parentAdapter.setOnItemClickListener((i, j, payItemAdapter) -> onAccountItemClick(i, j, payItemAdapter));

        // 展示红包信息
        if (payInfo.getRpItems() == null) {
            // A null list is replaced so that the red packet loops and the adapter always have a
            // list to iterate.
            payInfo.setRpItems(new ArrayList<>());
        }

        rpAdapter = new PayRpItemAdapter(context);
        rpAdapter.setData(payInfo.getRpItems());
        recycleRp.setLayoutManager(new LinearLayoutManager(context));
        recycleRp.setAdapter(rpAdapter);
        rpAdapter.notifyDataSetChanged();
        rpAdapter.setOnItemClickListener(i -> onRpItemClick(i));

        //选择默认选中项
        if (payInfo.getUseRpAmount() > 0) {
            // Red packets are shown and auto-picked only when useRpAmount is positive; otherwise
            // selectedRpAmount stays 0.
            llReaBag.setVisibility(View.VISIBLE);
            autoSelectRpItems();
        } else {
            llReaBag.setVisibility(View.GONE);
        }

        // Accounts are auto-picked only if the packets alone fall short, so a fully covered order
        // leaves every account unselected.
        if (selectedRpAmount < payInfo.getAmount()) {
            autoSelectAccounts();
        }

        // Example with amount 1000, no packets and accounts totalling 700: 700 < 1000, so the
        // order needs a third-party channel and payType becomes 1.
        if (totalAccountAmount + selectedRpAmount < payInfo.getAmount()) {
            payType = 1;
            if (null != selectedFundingType) {
                // The reply comes back through showPayChannels or showNoPayMethod.
                rechargePresenter.getRechargeSwitch(selectedFundingType.getAccountFundingType());
            } else {
                // Without any funding type there is nothing to query channels for, so the no-pay
                // hint is shown directly.
                tvNoPay.setVisibility(View.VISIBLE);
                layoutWeChat.setVisibility(View.GONE);
                layoutALi.setVisibility(View.GONE);
                llOtherHint.setVisibility(View.VISIBLE);
            }


        } else {
            // Balance covers the order; the pay-password status is fetched so updatePayButtonText
            // can offer password-free payment.
            layoutWeChat.setVisibility(View.GONE);
            layoutALi.setVisibility(View.GONE);
            llOtherHint.setVisibility(View.GONE);
            orderPayActivity.queryPayPwdStatus();
        }

        // Subscribing after the defaults are set means the auto-selection posts no events; only
        // later taps trigger onAmountCollected, on the main thread.
        Disposable disposable = RxBus.getInstance().toObservable(CollectAmount.class).observeOn(AndroidSchedulers.mainThread()).subscribe(collectAmount -> onAmountCollected(collectAmount));


        Disposable orderTimeOutDisposable = RxBus.getInstance().toObservable(OrderTimeOut.class).observeOn(AndroidSchedulers.mainThread()).subscribe(
                orderTimeOut -> onOrderTimeOut(orderTimeOut));

        // Both subscriptions go into the base class's compositeDisposable so they share its
        // lifetime.
        compositeDisposable.add(orderTimeOutDisposable);

        compositeDisposable.add(disposable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // trackViewOnClick runs once on every path, including the early return for a missing
        // channel.
        switch (v.getId()) {
            case R.id.go_pay_cancel:
                orderPayActivity.onBackPressed();
                break;
            case R.id.commit:
                AnalyticsTracker.trackEvent(
                        "确认支付", order.getSerialNumber(),"2", "线上");
                // payType 0 pays from balance, 3 goes to the layoutALi flow and 1 to the
                // layoutWeChat flow.
                if (payType == 0) {
                    orderPayActivity.payWithBalance();
                } else if (payType == 3) {
                    orderPayActivity.showAlipayLoading(extraPayType);
                } else if (payType == 1) {
                    // tvNoPay is visible when no channel is available, so a third-party payment is
                    // refused with a toast.
                    if (tvNoPay.getVisibility() == View.VISIBLE) {
                        ToastUtils.show("可用余额不足");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    orderPayActivity.payWeChatThird(payType);
                }
                break;
            case R.id.rl_wechat_pay:
                // Picking a row only sets payType and swaps the two markers; nothing is paid until
                // confirm.
                payType = 1;
                rbWeChat.setImageResource(R.mipmap.icon_selected);
                rbALi.setImageResource(R.mipmap.icon_unselect);
                break;
            case R.id.rl_ali_pay:
                payType = 3;
                rbWeChat.setImageResource(R.mipmap.icon_unselect);
                rbALi.setImageResource(R.mipmap.icon_selected);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep running after the fragment is gone, with a guard
        // for an unbound view.
        if (payTimeCounterTextView != null) {
            payTimeCounterTextView.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the confirm label, since the pay-password status on the activity may have
        // changed while the fragment was paused.
        updatePayButtonText();
    }

    @Override
    public void showNoPayMethod() {
        // Same handling as an empty channel list in showPayChannels.
        tvNoPay.setVisibility(View.VISIBLE);
        layoutWeChat.setVisibility(View.GONE);
        layoutALi.setVisibility(View.GONE);
    }

}
