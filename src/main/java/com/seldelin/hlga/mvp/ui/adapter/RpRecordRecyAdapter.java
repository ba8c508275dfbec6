/*
 * Shows each red packet transaction as a row with no icon. The title is the packet name, the
 * description is the description and time joined by two spaces, and the value is the amount
 * formatted by the inherited money().
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;

import com.seldelin.hlga.mvp.bean.redbag.RedBagRecord;

/**
 * Red packet transactions: packet name, description with time, and amount.
 */
public class RpRecordRecyAdapter extends RowAdapter<RedBagRecord.TransactionsDTO> {

    public RpRecordRecyAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(RowHolder holder, RedBagRecord.TransactionsDTO item, int position) {
        // A null icon URL hides the icon view.
        holder.bind(null, item.getRpItemName(), item.getTransDesc() + "  " + item.getTxTime(), money(item.getAmount()));
    }
}
