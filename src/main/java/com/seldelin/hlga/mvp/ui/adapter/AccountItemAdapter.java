/*
 * Shows each user account as a row of icon, name and balance, with no sub line between them.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;

import com.seldelin.hlga.mvp.bean.pay.AccountFundingTypes;

/**
 * The user's accounts: icon, name, expiry note and balance.
 */
public class AccountItemAdapter extends RowAdapter<AccountFundingTypes.UserAccount> {

    public AccountItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(RowHolder holder, AccountFundingTypes.UserAccount item, int position) {
        // An account whose amount is null shows the same as one holding 0.
        holder.bind(item.getImg(), item.getItemName(), null,
                money(item.getAmount() == null ? 0 : item.getAmount()));
    }
}
