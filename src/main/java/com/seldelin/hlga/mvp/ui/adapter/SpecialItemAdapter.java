/*
 * Shows each part of a special account with its amount as the title and, when an expiry time is
 * present, the expiry date as the description.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;

import com.seldelin.hlga.mvp.bean.pay.AccountFundingTypes;

/**
 * Parts of a special account: amount and the date it expires.
 */
public class SpecialItemAdapter extends RowAdapter<AccountFundingTypes.UserAccount.DetailsDTO> {

    public SpecialItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(RowHolder holder, AccountFundingTypes.UserAccount.DetailsDTO item, int position) {
        // The expiry time is in seconds, so it is multiplied by 1000 to get milliseconds. It is
        // formatted as year-month-day in the device time zone with the 到期 suffix. A value of 0 or
        // less gives null, which hides the description.
        String expire = item.getExpireTime() > 0
                ? new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date(item.getExpireTime() * 1000L)) + " 到期"
                : null;
        // A null amount is shown as money(0) rather than being left empty.
        holder.bind(null, money(item.getAmount() == null ? 0 : item.getAmount()), expire, null);
    }
}
