/*
 * Shows each pay-order option by its title, marked as chosen when its own isSelect flag is set,
 * and reports taps by adapter position to the listener.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;

import com.seldelin.hlga.mvp.bean.MyFgitem;

/**
 * Pay-order options, the chosen one marked; a tap reports the position.
 */
public class SelectPaySequenceItemAdapter extends RowAdapter<MyFgitem> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener listener;

    public SelectPaySequenceItemAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(RowHolder holder, MyFgitem item, int position) {
        // The adapter keeps no selected index of its own. To move the mark, isSelect must change
        // on the items and the rows must be rebound.
        holder.bind(null, item.title, null, null).select(item.isSelect);
        // The click listener is set again on every bind, so it always refers to this holder.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // With no listener set, a tap does nothing.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }
}
