/*
 * Lists the brand's other stores with the logo loaded by Glide, the name, the address, and the
 * distance when there is one. A tap reports both the row's adapter position and the store object.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;

import com.seldelin.hlga.mvp.bean.shop.ShopVO;
import com.seldelin.hlga.util.MoneyUtils;

/**
 * Other stores of the brand: logo, name, address and distance; a tap reports the store.
 */
public class StoreDetailRecyAdapter extends RowAdapter<ShopVO> {

    /**
     * The ShopVO is the object bound to the tapped row, so the receiver needs no lookup in the
     * list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, ShopVO shopVO);
    }

    private OnItemClickListener listener;

    public StoreDetailRecyAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(RowHolder holder, ShopVO item, int position) {
        // A distance of 0 or less hides the value; a positive one is formatted by
        // MoneyUtils.formatDistance(). An empty logo URL hides the icon.
        holder.bind(item.getBrandLogo(), item.getShopName(), item.getShopAddress(),
                item.getDistance() > 0 ? MoneyUtils.formatDistance(item.getDistance()) : null);
        // The listener is attached again on each bind so it captures this row's item.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // With no listener set, a tap does nothing.
                listener.onItemClick(holder.getAdapterPosition(), item);
            }
        });
    }
}
