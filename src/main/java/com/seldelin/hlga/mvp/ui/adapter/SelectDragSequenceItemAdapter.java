package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;

import com.seldelin.hlga.mvp.bean.PaySequence;

/**
 * Wallets in their pay order, numbered; the screen reorders the shared list by dragging.
 */
public class SelectDragSequenceItemAdapter extends RowAdapter<PaySequence.WalletListDTO> {

    public SelectDragSequenceItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(RowHolder holder, PaySequence.WalletListDTO item, int position) {
        holder.bind(null, (position + 1) + ". " + item.getAccountFundingShowName(), null, "\u2261");
    }
}
