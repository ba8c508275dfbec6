/*
 * Fills the rows of a bill's detail list, one row per BillDetail.ItemsDTO. setItems and setPayName
 * rebind every row. The bill type, passed through TradeRecordHelper.getSignByCode, gives the sign
 * put before each amount and picks the flag text: "退款" when the sign is "+", "实付" otherwise.
 * onBindViewHolder checks positions 0 and 1 for red-packet ids and decides the flag of later rows
 * by looking back at the previous row through isRpRow.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.BillDetail;
import com.seldelin.hlga.mvp.ui.user.TradeRecordHelper;
import com.seldelin.hlga.util.MoneyUtils;

import java.util.List;

public class BillDetailItemAdapterV1 extends RecyclerView.Adapter {
    private Context context;
    private List<BillDetail.ItemsDTO> items;

    private String billType;
    /**
     * Shared by the whole adapter, not kept per row. A row at position 2 or later sets it from the
     * row before it, so it shows the flag only if that row is a red-packet row.
     */
    private boolean flagShown;
    private String payName;

    public BillDetailItemAdapterV1(Context context) {
        this.context = context;
    }

    public void setItems(List<BillDetail.ItemsDTO> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the list, so a new type shows only after rows are bound again, for example
     * by setItems or setPayName.
     */
    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setTransType(String transType) {
        setBillType(transType);
    }

    /**
     * The payment method's name, shown instead of the "实付" flag.
     */
    public void setPayName(String payName) {
        this.payName = payName;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * True only for position 0 or 1 when the item id is -2, -3 or -4; any position from 2 up
     * returns false without reading the list.
     */
    private boolean isRpRow(int i) {
        if (i >= 2) {
            return false;
        }
        BillDetail.ItemsDTO item = items.get(i);
        return item.getItemId() == -2 || item.getItemId() == -3 || item.getItemId() == -4;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder holder = (ItemHolder) viewHolder;
        BillDetail.ItemsDTO item = items.get(i);
        holder.tvTitle.setText(item.getItemName());
        // Amounts are in cents: 1990 becomes 19.9 before formatMoney, and the sign string is put
        // in front.
        holder.tvAmount.setText(TradeRecordHelper.getSignByCode(billType) + MoneyUtils.formatMoney(item.getAmount() / 100.0f));
        // Every branch below sets the visibility of rlPayRp, rlPayMethod and tvFlag, so a recycled
        // holder does not keep the layout of the row it showed before.
        if (TradeRecordHelper.getSignByCode(billType).equals("+")) {//是退款
            // At positions 0 and 1, a red-packet row shows its own title and amount in rlPayRp and
            // hides the flag and the pay-method block; any other row shows the pay-method block
            // with the "退款" flag.
            if (i < 2) {//小于2两是支付方式和红包
                if (item.getItemId() == -2 || item.getItemId() == -3 || item.getItemId() == -4) {//红包
                    holder.tvRpTitle.setText(item.getItemName());
                    holder.tvRpAmount.setText(TradeRecordHelper.getSignByCode(billType) + MoneyUtils.formatMoney(item.getAmount() / 100.0f));
                    holder.rlPayRp.setVisibility(View.VISIBLE);
                    holder.rlPayMethod.setVisibility(View.GONE);
                    holder.tvFlag.setVisibility(View.GONE);
                    flagShown = false;
                } else {
                    holder.rlPayRp.setVisibility(View.GONE);
                    holder.tvFlag.setVisibility(View.VISIBLE);
                    holder.tvFlag.setText("退款");
                    flagShown = true;
                    holder.rlPayMethod.setVisibility(View.VISIBLE);
                }

            } else {
                // Trace for the rows payment, red packet, item: row 2 looks at row 1, finds a red
                // packet and shows the flag; row 3 looks at row 2, which isRpRow rejects, so its
                // flag is hidden.
                flagShown = !isRpRow(i - 1);
                if (!flagShown) {
                    holder.tvFlag.setVisibility(View.VISIBLE);
                    holder.tvFlag.setText("退款");
                    flagShown = true;
                } else {
                    holder.tvFlag.setVisibility(View.GONE);
                }
                holder.rlPayMethod.setVisibility(View.VISIBLE);
                holder.rlPayRp.setVisibility(View.GONE);
            }

        } else {

            // Same layout rules as the refund branch above, with "实付" as the flag text.
            if (i < 2) {//小于2两是支付方式和红包
                if (item.getItemId() == -2 || item.getItemId() == -3 || item.getItemId() == -4) {//红包
                    holder.tvRpTitle.setText(item.getItemName());
                    holder.tvRpAmount.setText(TradeRecordHelper.getSignByCode(billType) + MoneyUtils.formatMoney(item.getAmount() / 100.0f));
                    holder.rlPayRp.setVisibility(View.VISIBLE);
                    holder.rlPayMethod.setVisibility(View.GONE);
                    holder.tvFlag.setVisibility(View.GONE);
                    flagShown = false;
                } else {
                    holder.rlPayRp.setVisibility(View.GONE);
                    holder.tvFlag.setVisibility(View.VISIBLE);
                    holder.tvFlag.setText("实付");
                    flagShown = true;
                    holder.rlPayMethod.setVisibility(View.VISIBLE);
                }

            } else {
                flagShown = !isRpRow(i - 1);
                if (!flagShown) {
                    holder.tvFlag.setVisibility(View.VISIBLE);
                    holder.tvFlag.setText("实付");
                    flagShown = true;
                } else {
                    holder.tvFlag.setVisibility(View.GONE);
                }
                holder.rlPayMethod.setVisibility(View.VISIBLE);
                holder.rlPayRp.setVisibility(View.GONE);
            }
        }
        // Only a "实付" flag is renamed; a "退款" flag keeps its text, and with payName null the fixed
        // text stays. A hidden flag that still holds "实付" from an earlier bind is renamed too,
        // with no visible effect.
        if (payName != null && "实付".contentEquals(holder.tvFlag.getText())) {
            holder.tvFlag.setText(payName);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the adapter's context and not attached to the parent yet, as RecyclerView
        // requires.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bill_detail_layout_v1, viewGroup, false);
        return new ItemHolder(view);
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_flag)
        TextView tvFlag;
        @BindView(R.id.rl_pay_rp)
        RelativeLayout rlPayRp;
        @BindView(R.id.tv_rp_title)
        TextView tvRpTitle;
        @BindView(R.id.tv_rp_amount)
        TextView tvRpAmount;
        @BindView(R.id.rl_pay_method)
        RelativeLayout rlPayMethod;

        public ItemHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

}
