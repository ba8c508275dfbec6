/*
 * Shows each red packet's name, its expiry date if it has one, and its amount in yuan.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;

import com.seldelin.hlga.mvp.bean.redbag.RedBagInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The user's red packets: name, expiry date and amount.
 */
public class RedBagInfoRecyAdapter extends RowAdapter<RedBagInfo.ItemsDTO> {

    public RedBagInfoRecyAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(RowHolder holder, RedBagInfo.ItemsDTO item, int position) {
        // An expiry time of 0 or less shows no date; any other value is read as epoch milliseconds
        // and formatted as year-month-day.
        String expire = item.getExpireTime() > 0
                ? new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(item.getExpireTime())) + " 到期" : null;
        holder.bind(null, item.getRpItemName(), expire, "¥" + money(item.getAmount()));
    }
}
