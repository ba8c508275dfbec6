/*
 * Fills name and amount in the caller-supplied layout by view id through RowHolder.setText, and
 * shows the tick for the selected card. Selection is read from each item, so moving the tick means
 * changing isSelect and notifying.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.User;

import java.util.List;

/**
 * Cards the payment code can use: name and balance, the chosen one ticked.
 */
public class PaymentCardAdapter extends BaseQuickAdapter<User.ItemsBean, BaseViewHolder> {

    public PaymentCardAdapter(int layoutResId, List<User.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, User.ItemsBean item) {
        RowHolder.setText(holder, R.id.tv_name, item.getItemName());
        // amountX is in cents: 12345 shows as 123.45.
        RowHolder.setText(holder, R.id.tv_amount, RowAdapter.money(item.getAmountX()));
        // The tick view is optional in the layout; getViewOrNull returns null when the id is
        // absent, which keeps setVisible from being called on a missing view.
        if (holder.getViewOrNull(R.id.img_select) != null) {
            holder.setVisible(R.id.img_select, item.isSelect());
        }
    }
}
