/*
 * Shows each red packet as a row titled "红包" with its amount in yuan and marks the chosen one from
 * its isSelect flag. Taps only report the position; changing the flag and redrawing is the
 * listener's job.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;

import com.seldelin.hlga.mvp.bean.pay.RedBagPayInfo;

/**
 * Red packets usable for a payment, the chosen one marked; a tap reports the position.
 */
public class PayRpItemAdapter extends RowAdapter<RedBagPayInfo> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener listener;

    public PayRpItemAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(RowHolder holder, RedBagPayInfo item, int position) {
        // rpAmount is in cents: 880 shows as "¥8.80".
        holder.bind(null, "红包", null, "¥" + money(item.getRpAmount())).select(item.isSelect());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time and is -1 while the row is being removed.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }
}
