/*
 * Shows one fund group of an order, lets the user choose which items cover which part of the order
 * amount, and sends that choice back to the pay activity. initViews reads the order and group
 * index from the arguments, builds the product-set list and the general items (item type 1), and
 * then calls bindOrderData to work out remainingAmount and fill both lists. Ticking a product-set
 * item posts RefreshSelectPayItemEvent, which sends the unticked items to the presenter;
 * onOrderInfo copies the reply into fundGroup and binds again. Commit posts a ChangeFundType with
 * a new group and the index, then closes the activity. remainingAmount, usedAmount and the item
 * lists are shared by all of these steps.
 */
package com.seldelin.hlga.mvp.ui.pay.newpay.multi;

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
import com.seldelin.hlga.mvp.bean.event.ChangeFundType;
import com.seldelin.hlga.mvp.bean.event.OrderTimeOut;
import com.seldelin.hlga.mvp.bean.event.RefreshSelectPayItemEvent;
import com.seldelin.hlga.mvp.bean.pay.newpay.NewOrderInfo;
import com.seldelin.hlga.mvp.bean.pay.newpay.NewPayInfo;
import com.seldelin.hlga.mvp.bean.pay.newpay.SelectQuestPayItem;
import com.seldelin.hlga.mvp.bean.pay.newpay.SingleFundGroup;
import com.seldelin.hlga.mvp.presenter.NewPayPresenter;
import com.seldelin.hlga.mvp.ui.adapter.NewPayItemAdapterForSelectGeneral;
import com.seldelin.hlga.mvp.ui.adapter.NewPayItemAdapterForSelectV1;
import com.seldelin.hlga.mvp.ui.adapter.NewPayItemParentAdapterV1;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.mvp.ui.pay.ProductSetCodeSorter;
import com.seldelin.hlga.mvp.ui.pay.newpay.ShopPicListFragment;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.DateUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.widget.PayTimeCounterTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import constants.AppConstants;

import contract.NewPayView;

/**
 * Implements NewPayView so the injected presenter can deliver order replies and errors back to
 * this fragment.
 */
public class SelectNewConfirmPayFragmentV1 extends BaseFragment implements View.OnClickListener, NewPayView {

    @Inject
    NewPayPresenter presenter;

    private String confirmPayLabel = "确认付款";
    private ImageView goPayCancel;
    private TextView orderInfoText;
    private TextView moneyNumText;
    private LinearLayout cardNumberLayout;
    @BindView(R.id.recycle_item)
    RecyclerView itemRecycle;
    /**
     * Set to 1 by updatePayAmountViews whenever part of the amount is still unpaid.
     */
    private int selectedPayType = 0;

    @BindView(R.id.tv_time_out)
    TextView tvTimeOut;

    @BindView(R.id.rl_wechat_pay)
    RelativeLayout layoutWeChat;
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
    @BindView(R.id.money_unit)
    TextView tvUnit;
    @BindView(R.id.tv_no_pay)
    TextView tvNoPay;

    @BindView(R.id.ll_setion_general)
    LinearLayout llSetionGeneral;

    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @BindView(R.id.recycle_item_rp)
    RecyclerView itemRecycleRedBag;
    @BindView(R.id.ll_setion_other)
    LinearLayout llSetionOther;

    NewPayItemParentAdapterV1 parentAdapter;
    NewPayItemAdapterForSelectGeneral generalAdapter;//泛用编码商品

    /**
     * Part of the order amount not yet covered by selected items, in minor units (views divide it
     * by 100). When it is 0 or less, new ticks are refused and the leftover amount shows as 0.00.
     */
    public int remainingAmount;

    @BindView(R.id.tv_use)
    TextView tvUse;

    /**
     * Product sets of the current fund group, sorted in bindOrderData before they reach
     * parentAdapter.
     */
    List<NewOrderInfo.ProductSetCodeDTO> productSetCodes;
    /**
     * General items that are ticked. It may be the list from fundGroup or a list built here, and
     * it is rebuilt from generalItems on every general click and on commit.
     */
    List<NewOrderInfo.ItemProductMatchingDTO> selectedGeneralItems;
    List<NewOrderInfo.ItemProductMatchingDTO> generalItems;//泛用编码的所有的商品

    /**
     * Position of fundGroup in newOrderInfo.getOtherFunds(). It is sent back in ChangeFundType so
     * the receiver knows which group changed.
     */
    int fundIndex;
    private NewOrderInfo newOrderInfo;
    private SelectPayActivity payActivity;
    private SingleFundGroup fundGroup;

    /**
     * Sends the current product-set selection to the server as exclusions: for each set, the ids
     * of its items that are not ticked. For example, a set with item 11 ticked and item 12
     * unticked gives itemId [12]. A set with no item list still adds an empty exclusion entry. The
     * reply arrives in onOrderInfo or onError.
     */
    private void submitSelection() {
        if (parentAdapter != null) {

            List<NewOrderInfo.ProductSetCodeDTO> list = parentAdapter.getProductSetCodes();

            SelectQuestPayItem payItem = new SelectQuestPayItem();

            List<SelectQuestPayItem.ProductSetCodeExcludeDTO> productSetCodeExcludeDTOS = new ArrayList<>();

            for (NewOrderInfo.ProductSetCodeDTO dto : list) {

                SelectQuestPayItem.ProductSetCodeExcludeDTO productSetCodeExcludeDTO = new SelectQuestPayItem.ProductSetCodeExcludeDTO();

                List<NewOrderInfo.ItemProductMatchingDTO> itemsCoProductMatchings = dto.getItemCoupons();
                if (itemsCoProductMatchings != null) {

                    List<Integer> items = new ArrayList<>();

                    for (NewOrderInfo.ItemProductMatchingDTO coProductMatching : itemsCoProductMatchings) {
                        if (!coProductMatching.isSelect()) {
                            items.add(coProductMatching.getItemId());
                        }

                    }

                    productSetCodeExcludeDTO.setProductSetCode(dto.getProductSetCode());
                    productSetCodeExcludeDTO.setItemId(items);
                }

                productSetCodeExcludeDTOS.add(productSetCodeExcludeDTO);
            }

            payItem.setSerialNumber(newOrderInfo.getSerialNumber());
            payItem.setProductSetCodeExclude(productSetCodeExcludeDTOS);
            payItem.setAccountFundingType(fundGroup.getAccountFundingType());

            // The loading indicator is hidden again in onOrderInfo or onError.
            showLoading("请稍后...");

            presenter.fetchOrderBySelect(payItem);

        }
    }

    /**
     * Builds a ticked copy of a general item whose useAmount is capped by the current
     * remainingAmount. For example, remaining 300 and amount 500 give useAmount 300. It does not
     * change remainingAmount itself.
     */
    private NewOrderInfo.ItemProductMatchingDTO copyItemWithUseAmount(NewOrderInfo.ItemProductMatchingDTO dto) {
        NewOrderInfo.ItemProductMatchingDTO copy = new NewOrderInfo.ItemProductMatchingDTO();
        copy.setAmount(dto.getAmount());
        copy.setItemId(dto.getItemId());
        copy.setItemName(dto.getItemName());
        copy.setItemType(dto.getItemType());
        copy.setUseAmount(Math.min(remainingAmount, dto.getAmount()));
        copy.setSelect(true);
        return copy;
    }

    /**
     * Shows the product pictures of one set as a dialog on the activity's fragment manager, so
     * payActivity must already be set by initViews.
     */
    private void showShopPicList(NewOrderInfo.ProductSetCodeDTO productSetCodeDTO) {
        ShopPicListFragment shopPicListFragment = ShopPicListFragment.newInstance(productSetCodeDTO);
        shopPicListFragment.show(payActivity.getSupportFragmentManager(), "ShopPicListFragment");
    }

    /**
     * Runs on the main thread when an OrderTimeOut event arrives on the bus, and stops the
     * countdown.
     */
    private void onOrderTimeOut(OrderTimeOut out) throws Exception {
        payTimeCounterTextView.cancel();
    }

    /**
     * Posted by product-set item clicks, so every tick change sends the whole selection to the
     * server again.
     */
    private void onRefreshSelectPayItem(RefreshSelectPayItemEvent event) throws Exception {
        submitSelection();
    }

    /**
     * Toggles one general item and recomputes the leftover amount from scratch. Example: order
     * 1000 with 600 already matched leaves 400; ticking A (300) gives A 300 and leaves 100;
     * ticking B (300) gives B only 100 and leaves 0.
     */
    private void onGeneralItemClick(int position) {
        NewOrderInfo.ItemProductMatchingDTO dto = generalItems.get(position);

        // 未勾选且无剩余可用金额时，阻止勾选
        if (!dto.isSelect() && remainingAmount <= 0) {
            ToastUtils.show("先取消已选项，再选择要使用的付款方式");
            return;
        }

        // 切换勾选状态
        dto.setSelect(!dto.isSelect());

        // A newly ticked item takes at most what is left, so the sum of useAmount can never go
        // past the order amount.
        if (dto.isSelect()) {
            // 从剩余金额中扣减，不超过 remainingAmount
            dto.setUseAmount(Math.min(remainingAmount, dto.getAmount()));
        } else {
            // 取消勾选：归还金额到池中
            dto.setUseAmount(0);
        }

        // 刷新界面
        generalAdapter.notifyDataSetChanged();

        // 重新计算剩余金额
        int usedAmount = 0;
        // The list is rebuilt from the tick flags, so it always matches what the adapter shows.
        if (selectedGeneralItems != null) {
            selectedGeneralItems.clear();
        }

        for (NewOrderInfo.ItemProductMatchingDTO itemDto : generalItems) {
            if (itemDto.isSelect()) {
                selectedGeneralItems.add(itemDto);
                usedAmount += itemDto.getUseAmount();
            }
        }

        // 总金额 - 累计已用，得到最新 remainingAmount
        remainingAmount = newOrderInfo.getAmount() - SelectNewConfirmPayFragmentV1.this.usedAmount - usedAmount;

        updatePayAmountViews();
    }

    /**
     * The keys "param0" and "index" are read back in initViews. The order must be Serializable,
     * because it is stored with putSerializable.
     */
    public static SelectNewConfirmPayFragmentV1 newInstance(NewOrderInfo orderInfo, int index) {
        SelectNewConfirmPayFragmentV1 fragment = new SelectNewConfirmPayFragmentV1();
        Bundle args = new Bundle();
        args.putSerializable("param0", orderInfo);
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sum of useAmount over fundGroup's itemProductMatching, recomputed on every bindOrderData.
     */
    int usedAmount = 0;
    List<NewOrderInfo.ItemInfosDTO> itemInfos;

    /**
     * Rebuilds both lists and remainingAmount from fundGroup. It is called once from initViews and
     * again after each server reply, so it must work when generalItems and selectedGeneralItems
     * already hold ticks.
     */
    private void bindOrderData() {
        ProductSetCodeSorter.sortAndMoveValidSets(fundGroup.getProductSetCode());
        productSetCodes = fundGroup.getProductSetCode();
        // The adapter gets the full order amount along with the group.
        parentAdapter.bindFundGroup(fundGroup, newOrderInfo.getAmount());

        // With an empty set list, the adapter keeps the sets it already had.
        if (ListUtils.isNotEmpty(productSetCodes)) {
            parentAdapter.setProductSetCodes(productSetCodes);
        }

        List<NewOrderInfo.ItemProductMatchingDTO> selectedItems = fundGroup.getItemProductMatching();
        usedAmount = 0;
        if (ListUtils.isNotEmpty(selectedItems)) {
            for (int i = 0; i < selectedItems.size(); i++) {
                NewOrderInfo.ItemProductMatchingDTO dto = selectedItems.get(i);
                usedAmount = usedAmount + dto.getUseAmount();

                // 绑定商品名等信息
                List<NewOrderInfo.ItemInfosDTO> currentInfos = fundGroup.getItemInfos();
                for (int j = 0; currentInfos != null && j < currentInfos.size(); j++) {
                    // Each matched item takes its amount and name from the first itemInfos entry
                    // with the same itemId. Items with no match keep their own values.
                    if (dto.getItemId() == currentInfos.get(j).getItemId()) {
                        dto.setAmount(fundGroup.getItemInfos().get(j).getAmount());
                        dto.setItemName(fundGroup.getItemInfos().get(j).getItemName());
                        break;
                    }
                }
            }
        }

        // 初次：剩余 = 总金额 - 已从 itemProductMatching 扣除
        remainingAmount = newOrderInfo.getAmount() - usedAmount;

        // ===== 通用商品剩余分配：若后端未返回 generalProductMatching，则前端自动分配 =====
        if (fundGroup.getGeneralProductMatching() != null) {
            // A list returned by the server is used as it stands. Auto-filling happens only when
            // neither that list nor an earlier local list exists, so later rebinds keep the user's
            // ticks.
            selectedGeneralItems = fundGroup.getGeneralProductMatching();
        } else if (selectedGeneralItems == null) {
            selectedGeneralItems = new ArrayList<>();
            if (ListUtils.isNotEmpty(generalItems)) {
                for (NewOrderInfo.ItemProductMatchingDTO dto : generalItems) {
                    if (remainingAmount <= 0) break;

                    NewOrderInfo.ItemProductMatchingDTO copy = copyItemWithUseAmount(dto);
                    selectedGeneralItems.add(copy);

                    // 将 useAmount 与选中状态同步回 generalItems
                    dto.setUseAmount(copy.getUseAmount());
                    dto.setSelect(true);
                }
            }
        }

        // ===== 剩余金额兜底：剩余<=0 则清空通用商品的选中状态 =====
        remainingAmount = newOrderInfo.getAmount() - usedAmount;
        // If matched items already cover the order, every general tick and its amount are cleared.
        if (remainingAmount <= 0) {
            // 保险：把通用可选项的选中状态回收（避免“以为可选但实际已被占满”的错觉）
            for (NewOrderInfo.ItemProductMatchingDTO dto : generalItems) {
                dto.setSelect(false);
                dto.setUseAmount(0);
            }
            if (selectedGeneralItems != null) selectedGeneralItems.clear();
        }

        // ===== 同步“剩余分配后的通用商品”回到 generalItems（用于对钩与 useAmount 显示）=====
        if (ListUtils.isNotEmpty(selectedGeneralItems)) {
            for (NewOrderInfo.ItemProductMatchingDTO sel : selectedGeneralItems) {
                // Items are matched to generalItems by itemId, and each ticked one takes from what
                // is left, in list order. Example: 1000 - 600 = 400; A(300) takes 300, then B(300)
                // takes 100, leaving 0.
                if (!sel.isSelect()) continue;
                for (NewOrderInfo.ItemProductMatchingDTO g : generalItems) {
                    if (g.getItemId() == sel.getItemId()) {
                        g.setSelect(true);
                        // 剩余分配额不能超过当前剩余
                        g.setUseAmount(Math.min(remainingAmount, g.getAmount()));
                        remainingAmount -= g.getUseAmount();
                        break;
                    }
                }
            }
        }

        // ===== 绑定并设置点击响应（复用 adapter，不要每次 new）=====
        if (ListUtils.isNotEmpty(generalItems)) {
            llSetionGeneral.setVisibility(View.VISIBLE);
            generalAdapter.setData(generalItems);
            generalAdapter.setOnItemClickListener(positon -> onGeneralItemClick(positon));
        } else {
            llSetionGeneral.setVisibility(View.GONE);
        }

        // 最终：UI 状态
        updatePayAmountViews();
    }

    /**
     * Shows the leftover amount, for example 150 shown as formatMoney(1.5). The other-pay section
     * and the layoutWeChat row stay visible in both branches; only the tick icon and the amount
     * change.
     */
    private void updatePayAmountViews() {
        if (remainingAmount > 0) {
            selectedPayType = 1;
            llSetionOther.setVisibility(View.VISIBLE);
            layoutWeChat.setVisibility(View.VISIBLE);
            rbWeChat.setImageResource(R.mipmap.icon_selected);
            tvThirdAmount1.setText(MoneyUtils.formatMoney(remainingAmount / 100f));
        } else {
            llSetionOther.setVisibility(View.VISIBLE);
            layoutWeChat.setVisibility(View.VISIBLE);
            rbWeChat.setImageDrawable(null);
            tvThirdAmount1.setText("0.00");

            llSetionOther.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reply to fetchOrderBySelect. It writes four fields into fundGroup, the same object taken
     * from newOrderInfo's otherFunds, then binds again. A null reply only hides the loading
     * indicator.
     */
    @Override
    public void onOrderInfo(NewOrderInfo orderInfo) {
        hideLoading();
        if (orderInfo == null)
            return;

        fundGroup.setItemInfos(orderInfo.getItemInfos());
        fundGroup.setItemProductMatching(orderInfo.getItemProductMatching());
        fundGroup.setProductSetCode(orderInfo.getProductSetCode());
        fundGroup.setAccountFundingShowName(orderInfo.getAccountFundingShowName());

        bindOrderData();
    }

    @Override
    public void onPayInfo(NewPayInfo payInfo) {

    }

    @Override
    public BasePresenter2 getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_common_confirm_pay_new_select;
    }

    @Override
    public void initInjection() {
        fragmentComponent.inject(this);
    }

    /**
     * The order of steps matters: the arguments come first, then the views and adapters, then
     * generalItems, because bindOrderData walks generalItems and uses both adapters. The bus
     * subscriptions come last and are added to compositeDisposable.
     */
    @Override
    public void initViews(View rootView) {
        Bundle bundle = getArguments();
        payActivity = (SelectPayActivity) getActivity();
        if (bundle != null) {
            newOrderInfo = (NewOrderInfo) bundle.getSerializable("param0");
            fundIndex = bundle.getInt("index");
            // fundGroup is the entry at fundIndex in the order's other funds, cast to
            // SingleFundGroup.
            fundGroup = (SingleFundGroup) newOrderInfo.getOtherFunds().get(fundIndex);
        }

        goPayCancel = (ImageView) rootView.findViewById(R.id.go_pay_cancel);
        orderInfoText = (TextView) rootView.findViewById(R.id.order_info);
        moneyNumText = (TextView) rootView.findViewById(R.id.money_num);
        cardNumberLayout = (LinearLayout) rootView.findViewById(R.id.card_number_layout);
        btnCommit = (Button) rootView.findViewById(R.id.btn_commit);
        btnCancel = (Button) rootView.findViewById(R.id.btn_cancel);

        cardNumberLayout.setOnClickListener(this);
        goPayCancel.setOnClickListener(this);
        layoutWeChat.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnCommit.setOnClickListener(this);

        // Only the first order number is shown; with no order numbers, the description stands
        // alone.
        String ordernum = ListUtils.isNotEmpty(newOrderInfo.getOrderNumber()) ? newOrderInfo.getOrderNumber().get(0) : "";
        orderInfoText.setText(newOrderInfo.getDescription() + ordernum);
        moneyNumText.setText(MoneyUtils.formatMoney(newOrderInfo.getAmount() / 100f));

        tvUnit.setText(ConfigStore.getInstance().getString(AppConstants.MONEY_UNIT));

        // An expiration time of 0 hides the countdown. Otherwise it counts down the seconds left,
        // as given by DateUtils.
        if (newOrderInfo.getExpirationTime() == 0) {
            layoutTimeOut.setVisibility(View.GONE);
        } else {
            long time = DateUtils.getRemainingSeconds(newOrderInfo.getExpirationTime());
            payTimeCounterTextView.setTime(time);
            payTimeCounterTextView.start();

            layoutTimeOut.setVisibility(View.VISIBLE);
            payTimeCounterTextView.setShowListener(new PayTimeCounterTextView.OnTimeOutListener() {
                @Override
                public void onTimeOut() {

                }
            });
        }

        parentAdapter = new NewPayItemParentAdapterV1(getActivity());
        itemRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        itemRecycle.setAdapter(parentAdapter);
        parentAdapter.setOnPicItemClickListener(productSetCode -> showShopPicList(productSetCode));

        // A product-set tick may use at most the set's own amount. Example: set amount 500 with
        // 300 already used, and a new item of 400, gives useAmount min(200, 400) = 200. A new tick
        // is refused when the set is already full or nothing of the order is left. Unticking is
        // always allowed.
        parentAdapter.setOnItemClickListener(new NewPayItemParentAdapterV1.OnItemClickListener() {
            @Override
            public void onItemClick(NewPayItemAdapterForSelectV1 adapter, int itemIndex, int selectPosition) {

                NewOrderInfo.ItemProductMatchingDTO itemSelect = parentAdapter.getProductSetCodes().get(itemIndex).getItemCoupons().get(selectPosition);
                int itemUseAmount = parentAdapter.getProductSetCodes().get(itemIndex).getAmount();

                int itemUsedAmount = 0;

                for (NewOrderInfo.ItemProductMatchingDTO itemProductMatchingDTO : adapter.getItems()) {
                    if (itemProductMatchingDTO.isSelect()) {
                        itemUsedAmount = itemUsedAmount + itemProductMatchingDTO.getUseAmount();
                    }
                }


                if (!itemSelect.isSelect()) {
                    //未选中
                    if (itemUsedAmount >= itemUseAmount) {
                        ToastUtils.show("先取消已选项，再选择要使用的付款方式");
                        return;
                    }
                    if (remainingAmount <= 0) {
                        ToastUtils.show("先取消已选项，再选择要使用的付款方式");
                        return;
                    }
                }

                itemSelect.setSelect(!itemSelect.isSelect());

                if (itemSelect.isSelect()) {
                    itemSelect.setUseAmount(Math.min(itemUseAmount - itemUsedAmount, itemSelect.getAmount()));
                } else {
                    itemSelect.setUseAmount(0);
                }

                adapter.notifyDataSetChanged();

                // Picked up by onRefreshSelectPayItem, which goes through submitSelection, the
                // presenter and onOrderInfo to bindOrderData.
                RxBus.getDefault().post(new RefreshSelectPayItemEvent());
            }
        });


        // Only items of type 1 become general entries. They start unticked with useAmount 0 and
        // are fresh objects, not the itemInfos entries.
        itemInfos = fundGroup.getItemInfos();
        generalItems = new ArrayList<>();
        if (itemInfos != null) {
            for (NewOrderInfo.ItemInfosDTO itemsInfosDTO : itemInfos) {
                if (itemsInfosDTO.getItemType() == 1) {

                    NewOrderInfo.ItemProductMatchingDTO itemProductMatchingDTO = new NewOrderInfo.ItemProductMatchingDTO();
                    itemProductMatchingDTO.setAmount(itemsInfosDTO.getAmount());
                    itemProductMatchingDTO.setItemId(itemsInfosDTO.getItemId());
                    itemProductMatchingDTO.setItemName(itemsInfosDTO.getItemName());
                    itemProductMatchingDTO.setItemType(itemsInfosDTO.getItemType());
                    itemProductMatchingDTO.setUseAmount(0);
                    itemProductMatchingDTO.setSelect(false);

                    generalItems.add(itemProductMatchingDTO);
                }
            }
        }

        generalAdapter = new NewPayItemAdapterForSelectGeneral(getActivity());
        itemRecycleRedBag.setLayoutManager(new LinearLayoutManager(getContext()));
        itemRecycleRedBag.setAdapter(generalAdapter);

        bindOrderData();

        // Observed on the main thread because the handlers touch views.
        Disposable timeOutDis = RxBus.getDefault().toObservable(OrderTimeOut.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> onOrderTimeOut(event));

        compositeDisposable.add(timeOutDis);

        Disposable selectChangeDis = RxBus.getDefault().toObservable(RefreshSelectPayItemEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> onRefreshSelectPayItem(event));
        compositeDisposable.add(selectChangeDis);


    }

    /**
     * Cancel closes the activity without posting anything.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel: {
                //支付取消
                payActivity.finish();
                break;
            }
            case R.id.btn_commit: {
                // 重新从 generalItems 聚合当前勾选结果，避免遗漏
                if (selectedGeneralItems != null) selectedGeneralItems.clear();
                for (NewOrderInfo.ItemProductMatchingDTO g : generalItems) {
                    if (g.isSelect()) selectedGeneralItems.add(g);
                }
                // A new group is built rather than the shared fundGroup being posted. Optional
                // lists are copied only when they are non-empty; the general matching is always
                // set.
                SingleFundGroup newfuncGroup = new SingleFundGroup();
                newfuncGroup.setAccountFundingType(fundGroup.getAccountFundingType());
                newfuncGroup.setAccountFundingShowName(fundGroup.getAccountFundingShowName());
                newfuncGroup.setSelected(true);
                if (ListUtils.isNotEmpty(fundGroup.getItemProductMatching()))
                    newfuncGroup.setItemProductMatching(fundGroup.getItemProductMatching());
                newfuncGroup.setGeneralProductMatching(selectedGeneralItems);
                if (ListUtils.isNotEmpty(fundGroup.getProductSetCode()))
                    newfuncGroup.setProductSetCode(fundGroup.getProductSetCode());
                if (ListUtils.isNotEmpty(fundGroup.getItemInfos()))
                    newfuncGroup.setItemInfos(fundGroup.getItemInfos());

                // The receiver uses fundIndex to tell which of the order's other funds was
                // changed.
                ChangeFundType changeFundType = new ChangeFundType(newfuncGroup, fundIndex);
                RxBus.getDefault().post(changeFundType);

                payActivity.finish();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown is stopped here in case it is still running when the fragment is
        // destroyed.
        if (payTimeCounterTextView != null) {
            payTimeCounterTextView.cancel();
        }
    }

    @Override
    public void onError(String msg) {
        // Also hides the loading indicator that submitSelection showed.
        showError(msg);
        hideLoading();
    }

    @Override
    public void onEmpty() {

    }
}
