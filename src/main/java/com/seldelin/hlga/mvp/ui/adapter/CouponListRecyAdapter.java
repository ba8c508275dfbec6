/*
 * Binds coupon rows: the name on top, a usage rule and end date on the sub line, and the amount
 * after a ¥ sign on the right.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;

import com.seldelin.hlga.mvp.bean.scan.PayResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Coupons: name, threshold and expiry date, with the amount at the right.
 */
public class CouponListRecyAdapter extends RowAdapter<PayResponse.GetCoupon> {

    public CouponListRecyAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(RowHolder holder, PayResponse.GetCoupon item, int position) {
        // A threshold of 0 or less reads "无门槛"; a threshold of 3000 reads "满", then money(3000),
        // then "可用".
        String rule = item.getThreshold() > 0 ? "满" + money(item.getThreshold()) + "可用" : "无门槛";
        // endTime is taken as epoch milliseconds and printed as a day in the device's default time
        // zone.
        String end = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(item.getEndTime()));
        holder.bind(null, item.getName(), rule + "  " + end + "到期", "¥" + money(item.getAmount()));
    }
}
