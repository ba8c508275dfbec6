/*
 * Shows the detail of one bill. initData reads an order number from the launching intent and asks
 * the injected presenter for the record, which comes back through showDetail as a BillDetail.
 * showDetail reorders the bill's items so that entries with ids -2, -3 and -4 come first. It fills
 * the header from the transaction type code, then chooses the optional rows from the type's sign
 * ("+" or "-") and the type code itself. Items reach the shared recycler view through one of two
 * instances of the same adapter class. The presenter field is filled in initView2 and used in
 * initData, so injection has to run first.
 */
package com.seldelin.hlga.mvp.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.BillDetail;
import com.seldelin.hlga.mvp.bean.RecordInfoBean;
import com.seldelin.hlga.mvp.presenter.RecordPresenter;
import com.seldelin.hlga.mvp.ui.adapter.BillDetailItemAdapterV1;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.DateUtils2;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.AmountUnitView;

import contract.RecordView;

import java.util.Iterator;

import javax.inject.Inject;

public class BillDetailActivity extends BaseActivity implements RecordView {
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_amount)
    AmountUnitView tvAmount;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_flag)
    TextView tvPayFlag;
    @BindView(R.id.rl_pay_way)
    RelativeLayout layoutPay;
    @BindView(R.id.view_line)
    View line;
    @BindView(R.id.tv_merchant_no)
    TextView tvMerchantNo;
    @BindView(R.id.rl_merchant_no)
    RelativeLayout rlMerchantNo;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.rl_third_pay)
    RelativeLayout rlThirdPay;
    @BindView(R.id.tv_third_pay_no)
    TextView tvThirdNo;

    /**
     * Two instances of one adapter class: itemAdapterV1 is attached for PRF and DAD bills, with
     * the type set before the items, and itemAdapter is attached for every other type. Both are
     * created only in initData.
     */
    BillDetailItemAdapterV1 itemAdapterV1;
    BillDetailItemAdapterV1 itemAdapter;

    @Inject
    RecordPresenter presenter;

    /**
     * Taken from the intent extra "orderN". It is null when the extra is absent and is passed to
     * the presenter unchanged.
     */
    String orderNumber;
    /**
     * Left empty, so a failed load leaves the screen unchanged.
     */
    @Override
    public void onError(String code) {

    }

    /**
     * Not used here, so any RecordInfoBean result is ignored.
     */
    @Override
    public void onRecordInfo(RecordInfoBean data) {

    }

    /**
     * Receives the loaded bill and changes its item list in place, so the list object held by
     * billDetail ends up reordered.
     */
    @Override
    public void showDetail(BillDetail billDetail) {

        // itemAdapter gets the type here even when itemAdapterV1 is the adapter attached later.
        itemAdapter.setTransType(billDetail.getTransType());

        BillDetail.ItemsDTO itemUser = null;
        BillDetail.ItemsDTO itemTeam = null;
        BillDetail.ItemsDTO itemCode = null;
        // Items with ids -2, -3 and -4 are taken out through the iterator, so removing them inside
        // the loop is allowed. If an id appears twice, only the last match is kept and the earlier
        // ones are dropped from the list.
        if(ListUtils.isNotEmpty(billDetail.getItems())){
            Iterator<BillDetail.ItemsDTO> iterator = billDetail.getItems().iterator();
            while (iterator.hasNext()){
                BillDetail.ItemsDTO itemsDTO = iterator.next();
                if(itemsDTO.getItemId() == -2){
                    itemUser = itemsDTO;
                    iterator.remove();
                }else if(itemsDTO.getItemId() == -3){
                    itemTeam = itemsDTO;
                    iterator.remove();
                }else if(itemsDTO.getItemId() == -4){
                    itemCode = itemsDTO;
                    iterator.remove();
                }
            }
        }

        // inserted at the head in reverse, so the list starts with -2, -3, -4
        if(itemCode != null){
            // getItems() is non-null here, because a non-null item means the list was iterated
            // above.
            billDetail.getItems().add(0, itemCode);
        }
        if(itemTeam != null){
            billDetail.getItems().add(0, itemTeam);
        }
        if(itemUser != null){
            billDetail.getItems().add(0, itemUser);
        }
        ivLogo.setImageResource(TradeRecordHelper.getIconByCode(billDetail.getTransType()));
        String sign = TradeRecordHelper.getSignByCode(billDetail.getTransType());
        // The title is the type label, followed by "-" and the description when the description is
        // non-empty. For example, label L with an empty description gives just L. A null
        // description throws here.
        tvOrderNumber.setText(TradeRecordHelper.getLabelByCode(billDetail.getTransType()) + (billDetail.getTransDesc().isEmpty() ? "" : "-")+ billDetail.getTransDesc());

        tvState.setText("交易成功");

        // TAG, PRF and CPD hide the status line. CAC and CAD hide it again further down.
        if(billDetail.getTransType().equals("TAG")
                || billDetail.getTransType().equals("PRF")
                || billDetail.getTransType().equals("CPD")){
            tvState.setVisibility(View.GONE);
        }

        // The amount is held in cents, so 12345 becomes 123.45f before formatting and is prefixed
        // with the type's sign.
        tvAmount.setAmount(sign + MoneyUtils.formatAmount(billDetail.getAmount() / 100f), UserStore.getAmountUnit());
        tvTime.setText(DateUtils2.formatTime(billDetail.getTxTime()));
        tvOrderNo.setText(billDetail.getSerialNumber());

        // Income branch. The pay row is hidden first and shown again only for CAD and PRF. When
        // the sign is neither "+" nor "-", only the header fields above are filled.
        if(sign.equals("+")){//收入
            layoutPay.setVisibility(View.GONE);
            if(billDetail.getTransType().equals("PRF") || billDetail.getTransType().equals("CPD")){
                if(StringUtils.isNotEmpty(billDetail.getMerchantNumber())){
                    rlMerchantNo.setVisibility(View.VISIBLE);
                    tvMerchantNo.setText(billDetail.getOrderNumber());
                }

            }else if(billDetail.getTransType().equals("CAC")){
                rlMerchantNo.setVisibility(View.GONE);
                tvState.setVisibility(View.GONE);

            }else if(billDetail.getTransType().equals("CAD")){
                rlMerchantNo.setVisibility(View.GONE);
                tvState.setVisibility(View.GONE);
                rlThirdPay.setVisibility(View.VISIBLE);
                tvThirdNo.setText(billDetail.getOtherSerialNumber());

                layoutPay.setVisibility(View.VISIBLE);
                tvPayType.setText(billDetail.getPayName());

                if(ListUtils.isNotEmpty(billDetail.getItems())){
                    // For CAD the title is rebuilt from the first item's name. After the
                    // reordering above, that is the -2 item whenever one was present.
                    String wealthCompanyName = billDetail.getItems().get(0).getItemName();
                    billDetail.getItems().get(0).getShowName();
                    tvOrderNumber.setText(  TradeRecordHelper.getLabelByCode(billDetail.getTransType()) + (wealthCompanyName.isEmpty()?"":"-") + wealthCompanyName);
                }
            }
            // For PRF the pay row shows the signed order amount. The items go to itemAdapterV1
            // without the emptiness check used for the other types.
            if(billDetail.getTransType().equals("PRF")){
                layoutPay.setVisibility(View.VISIBLE);
                tvPayFlag.setText("订单金额");
                tvPayType.setText(TradeRecordHelper.getSignByCode(billDetail.getTransType()) + MoneyUtils.formatAmount(billDetail.getAmount() / 100f));
                itemAdapterV1.setTransType(billDetail.getTransType());
                recyclerView.setAdapter(itemAdapterV1);
                itemAdapterV1.setItems(billDetail.getItems());
                itemAdapterV1.notifyDataSetChanged();
                rlMerchantNo.setVisibility(View.VISIBLE);
                tvMerchantNo.setText(billDetail.getOrderNumber());
            }else if( ListUtils.isNotEmpty(billDetail.getItems())){
                recyclerView.setAdapter(itemAdapter);
                itemAdapter.setItems(billDetail.getItems());
                itemAdapter.notifyDataSetChanged();
                itemAdapter.setPayName(billDetail.getPayName());
            }

        }else if(sign.equals("-")){
            if(billDetail.getTransType().equals("DAD")){
                tvPayFlag.setText("订单金额");
                tvPayType.setText(TradeRecordHelper.getSignByCode(billDetail.getTransType()) + MoneyUtils.formatAmount(billDetail.getAmount() / 100f));
                layoutPay.setVisibility(View.VISIBLE);
                line.setVisibility(View.GONE);
            }else{
                tvPayType.setText(billDetail.getPayName());
                layoutPay.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }
            tvAmount.setTextColor(this.getResources().getColor(R.color.colorBlack));


            // The merchant row appears when a merchant number exists, except for TAH and TAR. Its
            // text is set from the order number.
            if(StringUtils.isNotEmpty(billDetail.getMerchantNumber()) && !billDetail.getTransType().equals("TAH") && !billDetail.getTransType().equals("TAR")){
                rlMerchantNo.setVisibility(View.VISIBLE);
                tvMerchantNo.setText(billDetail.getOrderNumber());
            }else{
                rlMerchantNo.setVisibility(View.GONE);
            }

            if(billDetail.getTransType().equals("DAD")){
                if( ListUtils.isNotEmpty(billDetail.getItems())){
                    itemAdapterV1.setTransType(billDetail.getTransType());
                    recyclerView.setAdapter(itemAdapterV1);
                    itemAdapterV1.setItems(billDetail.getItems());
                    itemAdapterV1.notifyDataSetChanged();
                }
            }else if( ListUtils.isNotEmpty(billDetail.getItems())){
                recyclerView.setAdapter(itemAdapter);
                itemAdapter.setItems(billDetail.getItems());
                itemAdapter.notifyDataSetChanged();
                itemAdapter.setPayName(billDetail.getPayName());
            }

            // Runs after the pay row was made visible above, so TAR and TAH end with it hidden.
            // Moving this earlier would let the row reappear.
            if(billDetail.getTransType().equals("TAR") || billDetail.getTransType().equals("TAH")){
                layoutPay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_detail;
    }

    @Override
    public void initView2() {
        // Fills the @Inject presenter field. createPresenter returns that field, so it stays null
        // until this runs.
        ClientInjector.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        orderNumber = getIntent().getStringExtra("orderN");
        // showDetail uses both adapters, so the result has to arrive after the two adapter lines
        // below have run.
        presenter.getDetailRecord(orderNumber);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        itemAdapter = new BillDetailItemAdapterV1(this);
        itemAdapterV1 = new BillDetailItemAdapterV1(this);
    }
}
