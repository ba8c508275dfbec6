/*
 * Binds each merchant message into the layout passed to the constructor, writing the title into
 * its tv_name view and the content into its tv_content view.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.LoadByUserBean;

import java.util.List;

/**
 * Merchant messages: title and text.
 */
public class MerchantMsgAdapter extends BaseQuickAdapter<LoadByUserBean.ListBean, BaseViewHolder> {

    /**
     * BaseQuickAdapter builds every row from layoutResId, and convert then writes into that row's
     * views.
     */
    public MerchantMsgAdapter(int layoutResId, List<LoadByUserBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LoadByUserBean.ListBean item) {
        RowHolder.setText(holder, R.id.tv_name, item.getTitle());
        RowHolder.setText(holder, R.id.tv_content, item.getContent());
    }
}
