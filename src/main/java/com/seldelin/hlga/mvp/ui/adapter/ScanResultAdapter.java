/*
 * Fills each scanned payment item's row, inflated from the given layout, with text built by
 * PropertyLayout.describe() and written into the R.id.tv_name view.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.scan.PayResponse;
import com.seldelin.hlga.widget.PropertyLayout;

/**
 * Parts of a scanned payment, each with its details.
 */
public class ScanResultAdapter extends BaseQuickAdapter<PayResponse.Item, BaseViewHolder> {

    /**
     * layoutResId is the row layout that BaseQuickAdapter inflates for every item.
     */
    public ScanResultAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PayResponse.Item item) {
        // If the layout has no tv_name view, the row is left as inflated.
        RowHolder.setText(holder, R.id.tv_name, PropertyLayout.describe(item));
    }
}
