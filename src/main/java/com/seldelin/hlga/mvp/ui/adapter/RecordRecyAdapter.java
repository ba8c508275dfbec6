package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;

import com.seldelin.hlga.mvp.bean.RecordInfoBean;

/**
 * Pick-up/put records: description, time and signed amount.
 */
public class RecordRecyAdapter extends RowAdapter<RecordInfoBean.ListBean> {

    public RecordRecyAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(RowHolder holder, RecordInfoBean.ListBean item, int position) {
        holder.bind(null, item.getTransDesc(), item.getTxTime(), money(item.getAmount()));
    }
}
