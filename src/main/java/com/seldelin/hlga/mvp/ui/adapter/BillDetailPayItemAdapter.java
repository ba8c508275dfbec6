/*
 * Lists the pay items of a PaySaasInfo, one row per item, set through setItems, which rebinds
 * every row. Each row shows the item's name and its amount, converted from cents, in an
 * AmountUnitView. The amount and the flag are colored by whether the name contains "红包".
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.pay.PaySaasInfo;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.AmountUnitView;

import java.util.List;

public class BillDetailPayItemAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PaySaasInfo.Items> items;


    public BillDetailPayItemAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<PaySaasInfo.Items> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding before setItems shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder holder = (ItemHolder) viewHolder;
        PaySaasInfo.Items item = items.get(i);
        holder.tvTitle.setText(item.getItemName());
        // The amount is in cents: 1990 is passed on as formatMoney(19.9), together with the saved
        // account id.
        holder.tvAmount.setAmount(MoneyUtils.formatMoney(item.getAmount() / 100.0f),UserStore.getSavedAccountId());
        // Both branches set both colors, so a recycled row does not keep the previous item's
        // color; a null item name throws here.
        if (item.getItemName().contains("红包")) {
            // Colors come from ActivityNavigator's context, not from the adapter's own context.
            holder.tvAmount.setTextColor(ActivityNavigator.getContext().getResources().getColor(R.color.important_color));
            holder.tvFlag.setTextColor(ActivityNavigator.getContext().getResources().getColor(R.color.important_color));
        } else {
            holder.tvAmount.setTextColor(ActivityNavigator.getContext().getResources().getColor(R.color.text_title));
            holder.tvFlag.setTextColor(ActivityNavigator.getContext().getResources().getColor(R.color.text_title));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Each row uses item_bill_detail_pay_layout; ItemHolder binds its three views through
        // ButterKnife.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bill_detail_pay_layout, viewGroup, false);
        return new ItemHolder(view);
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_amount)
        AmountUnitView tvAmount;
        @BindView(R.id.tv_flag)
        TextView tvFlag;

        public ItemHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
