/*
 * Shows each item's name and balance. The amount used appears as a negative figure only when the
 * item is selected, and select marks the row. The adapter only reports taps; flipping the flag and
 * refreshing is the listener's job.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;

import com.seldelin.hlga.mvp.bean.pay.newpay.NewOrderInfo;

/**
 * General-purpose items to pay with, the chosen ones marked; a tap reports the position.
 */
public class NewPayItemAdapterForSelectGeneral extends RowAdapter<NewOrderInfo.ItemProductMatchingDTO> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener listener;

    public NewPayItemAdapterForSelectGeneral(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(RowHolder holder, NewOrderInfo.ItemProductMatchingDTO item, int position) {
        // money converts cents to two decimals: amount 1250 gives "余额 12.50", useAmount 300 gives
        // "-3.00".
        holder.bind(null, item.getItemName(), "余额 " + money(item.getAmount()),
                item.isSelect() ? "-" + money(item.getUseAmount()) : null).select(item.isSelect());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, so a moved row reports where it is now.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }
}
