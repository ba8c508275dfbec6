package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;

import com.seldelin.hlga.mvp.bean.pay.PaySaasInfo;

/**
 * Accounts a SaaS order is paid from, with the amount taken from each.
 */
public class SaasPayItemAdapter extends RowAdapter<PaySaasInfo.Items> {

    public SaasPayItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(RowHolder holder, PaySaasInfo.Items item, int position) {
        holder.bind(null, item.getItemName(), null, "-" + money(item.getAmount()));
    }
}
