/*
 * Binds merchant bill rows into a layout the caller supplies, with the serial number in tv_name,
 * the status in tv_status and the refund part hidden. LoadMoreModule turns on BaseQuickAdapter's
 * load-more support for the list.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.MerchantBillBean;

import java.util.List;

/**
 * Merchant bills with load-more: serial number and status; the refund part stays folded until the
 * screen fills it.
 */
public class MerchantBillAdapter extends BaseQuickAdapter<MerchantBillBean.ListBean, BaseViewHolder>
        implements LoadMoreModule {

    public MerchantBillAdapter(int layoutResId, List<MerchantBillBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MerchantBillBean.ListBean item) {
        RowHolder.setText(holder, R.id.tv_name, item.getPlatformSerial());
        RowHolder.setText(holder, R.id.tv_status, item.getStatus());
        // A layout without an ll_refund view is left alone instead of failing. Where that view
        // exists, it is hidden on every bind, so recycled rows are folded too.
        if (holder.getViewOrNull(R.id.ll_refund) != null) {
            holder.setGone(R.id.ll_refund, true);
        }
    }
}
