/*
 * Lists store categories by name, marking the one whose selected field equals 1, and reports taps
 * with the tapped row view and its adapter position.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import com.seldelin.hlga.mvp.bean.shop.CategoryModel;

/**
 * Store categories, the selected one marked; a tap reports the view and position.
 */
public class StoreCategoryAdapter extends RowAdapter<CategoryModel> {

    /**
     * view is the row itself (holder.itemView), which the receiver can use for positioning or
     * animation.
     */
    public interface CategoryClickListener {
        void onItemClick(View view, int position);
    }

    private CategoryClickListener listener;

    public StoreCategoryAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(CategoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(RowHolder holder, CategoryModel item, int position) {
        // Only the value 1 counts as selected; any other value leaves the row plain.
        holder.bind(null, item.getName(), null, null).select(item.getSelected() == 1);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, so it stays correct after items move.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }
}
