/*
 * Lists merchants or stores to choose from by writing each merchant's name into the tv_name view
 * of the layout passed to the constructor. The adapter sets no click handling of its own, so
 * choosing an entry is handled outside it.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.MerchantInfoBean;

import java.util.List;

/**
 * Merchants or stores to choose from, by name.
 */
public class MerchantSelectAdapter extends BaseQuickAdapter<MerchantInfoBean, BaseViewHolder> {

    public MerchantSelectAdapter(int layoutResId, List<MerchantInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MerchantInfoBean item) {
        RowHolder.setText(holder, R.id.tv_name, item.getMerchantName());
    }
}
