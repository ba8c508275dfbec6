/*
 * Lists recommended brands by name only and reports taps to the listener as the row's adapter
 * position.
 */
package com.seldelin.hlga.mvp.ui.adapter.search;

import android.content.Context;

import com.seldelin.hlga.mvp.bean.shop.ShopBrand;
import com.seldelin.hlga.mvp.ui.adapter.RowAdapter;
import com.seldelin.hlga.mvp.ui.adapter.RowHolder;

/**
 * Brands recommended on the search page; a tap reports the index.
 */
public class SearchBrandAdapter extends RowAdapter<ShopBrand> {

    /**
     * The index is the adapter position read when the row is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    private OnItemClickListener listener;

    public SearchBrandAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(RowHolder holder, ShopBrand item, int position) {
        // Only the title is shown, so the icon, description and value views stay hidden.
        holder.bind(null, item.getBrandName(), null, null);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Taps made before setOnItemClickListener() is called are ignored.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }
}
