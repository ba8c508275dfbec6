/*
 * Binds each record's description, time and amount into a row, and a tap opens BillDetailActivity
 * with the order number under the "orderN" extra.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;

import com.seldelin.hlga.mvp.bean.RecordInfoBean;
import com.seldelin.hlga.mvp.ui.user.BillDetailActivity;

/**
 * Pick-up/put records: description, time and signed amount; a row opens the bill's detail.
 */
public class RecordRecyAdapter extends RowAdapter<RecordInfoBean.ListBean> {

    public RecordRecyAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(RowHolder holder, RecordInfoBean.ListBean item, int position) {
        // No sign is added, so the sign comes from the data: -1500 cents shows as "-15.00".
        holder.bind(null, item.getTransDesc(), item.getTxTime(), money(item.getAmount()));
        holder.itemView.setOnClickListener(v -> context.startActivity(
                new Intent(context, BillDetailActivity.class).putExtra("orderN", item.getOrderNumber())));
    }
}
