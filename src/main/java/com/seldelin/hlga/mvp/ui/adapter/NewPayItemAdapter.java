package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;

import com.seldelin.hlga.mvp.bean.pay.newpay.NewOrderInfo;

/**
 * Items an order is paid with: name and the amount used.
 */
public class NewPayItemAdapter extends RowAdapter<NewOrderInfo.ItemProductMatchingDTO> {

    public NewPayItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(RowHolder holder, NewOrderInfo.ItemProductMatchingDTO item, int position) {
        holder.bind(null, item.getItemName(), "余额 " + money(item.getAmount()), "-" + money(item.getUseAmount()));
    }
}
