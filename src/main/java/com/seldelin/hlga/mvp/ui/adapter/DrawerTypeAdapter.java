/*
 * Binds the drawer's filter options into a layout the caller supplies, writing each option's
 * content into tv_name and marking the row selected when its status is 1.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.DrawerTypeBean;

import java.util.List;

/**
 * Filter options of the bill drawer; the chosen one (status 1) is shown selected.
 */
public class DrawerTypeAdapter extends BaseQuickAdapter<DrawerTypeBean, BaseViewHolder> {

    public DrawerTypeAdapter(int layoutResId, List<DrawerTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DrawerTypeBean item) {
        RowHolder.setText(holder, R.id.tv_name, item.getContent());
        // Set on every bind, so any status other than 1 clears a selection left on a recycled row.
        holder.itemView.setSelected(item.getStatus() == 1);
    }
}
