/*
 * Shows each province's name in a row and reports the tapped row's current position to the
 * listener set through setmListener.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;

import com.seldelin.hlga.mvp.bean.Province;

/**
 * Province list; a tap reports the position.
 */
public class ProvinceAdapter extends RowAdapter<Province> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener mListener;

    public ProvinceAdapter(Context context) {
        super(context);
    }

    public void setmListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void bind(RowHolder holder, Province item, int position) {
        holder.bind(null, item.getProvinceName(), null, null);
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                // With no listener set, taps do nothing; the position is read when the tap
                // happens.
                mListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }
}
