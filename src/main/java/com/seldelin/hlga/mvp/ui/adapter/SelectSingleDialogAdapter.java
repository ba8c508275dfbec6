/*
 * Lists map apps by name in the given row layout. On a tap it passes the tapped ThirdMap object
 * itself to the listener, rather than its position.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.shop.ThirdMap;

import java.util.List;

/**
 * Map apps to navigate with; a tap hands the chosen app to the listener.
 */
public class SelectSingleDialogAdapter extends BaseQuickAdapter<ThirdMap, BaseViewHolder> {

    /**
     * Receives the item the tapped row was showing.
     */
    public interface OnItemClickerListener {
        void onItemClick(ThirdMap map);
    }

    private OnItemClickerListener listener;

    /**
     * The data list is given to BaseQuickAdapter as the adapter's items.
     */
    public SelectSingleDialogAdapter(int layoutResId, List<ThirdMap> data) {
        super(layoutResId, data);
    }

    public void setOnItemClickerListener(OnItemClickerListener listener) {
        this.listener = listener;
    }

    /**
     * Runs for every bind, including recycled rows.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, ThirdMap item) {
        RowHolder.setText(holder, R.id.tv_name, item.getName());
        // The listener is attached again in each convert and captures this item, so a recycled row
        // reports the map it shows now, not an earlier one.
        holder.itemView.setOnClickListener(v -> {
            // Taps before setOnItemClickerListener() is called are ignored.
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }
}
