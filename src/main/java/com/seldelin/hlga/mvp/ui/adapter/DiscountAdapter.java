package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;

/**
 * Discount descriptions of a store, one a row.
 */
public class DiscountAdapter extends RowAdapter<String> {

    /**
     * Implemented by whoever hosts the discount list.
     */
    public interface OnItemListener {
    }

    public DiscountAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(RowHolder holder, String item, int position) {
        holder.bind(null, item, null, null);
    }
}
