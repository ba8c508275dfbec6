/*
 * Lists the fund groups an order can draw on, each with the amount it can cover, and keeps one
 * selected position. A tap moves the selection, redraws all rows and passes the tapped group to
 * the listener.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;

import com.seldelin.hlga.mvp.bean.pay.newpay.SingleFundGroup;

import java.util.List;

/**
 * Fund groups an order can be paid from: name and the amount it covers, one chosen at a time. A
 * tap chooses the group and tells the listener.
 */
public class FundPayItemParentAdapter extends RowAdapter<SingleFundGroup> {

    public interface OnFundGroupChangeListener {
        void onFundGroupChanged(SingleFundGroup group);
    }

    private final int orderAmount;
    private final OnFundGroupChangeListener listener;
    /**
     * Starts at 0, so the first group shows selected before any tap.
     */
    private int selectedPosition;

    public FundPayItemParentAdapter(Context context, int orderAmount, List<SingleFundGroup> groups,
                                    OnFundGroupChangeListener listener) {
        super(context);
        this.orderAmount = orderAmount;
        this.listener = listener;
        setData(groups);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void bind(RowHolder holder, SingleFundGroup item, int position) {
        // Example: an order of 5000 with otherAmount 1200 covers 3800; with otherAmount 6000 the
        // difference is negative and 0 is shown.
        int covered = Math.max(0, orderAmount - item.getOtherAmount());
        holder.bind(null, item.getAccountFundingShowName(), "可抵扣 " + money(covered), null)
                .select(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time, since the row may have moved after binding; a row no longer in the
            // list gives NO_POSITION (-1), and then no row shows selected.
            selectedPosition = holder.getAdapterPosition();
            // A full refresh unmarks the old row as well as marking the new one.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onFundGroupChanged(item);
            }
        });
    }
}
