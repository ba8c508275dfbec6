/*
 * newInstance packs the period code, both prices, the note and the end time into the arguments.
 * bind reads them back into one multi-line text, and the button only acknowledges.
 */
package com.seldelin.hlga.mvp.ui.fragment.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.seldelin.hlga.util.DateUtils;
import com.seldelin.hlga.util.MoneyUtils;

/**
 * Price details of the membership: period, original and current price (fen), the note and the
 * offer's end time.
 */
public class BelcomeVipAmountAlertFragment extends AlertDialogFragment {

    public static BelcomeVipAmountAlertFragment newInstance(int dateType, int crossPrice, int price, String textMsg, long endTime) {
        BelcomeVipAmountAlertFragment fragment = new BelcomeVipAmountAlertFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("dateType", dateType);
        bundle.putInt("crossPrice", crossPrice);
        bundle.putInt("price", price);
        bundle.putString("textMsg", textMsg);
        bundle.putLong("endTime", endTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bind(View view) {
        // When there are no arguments an empty Bundle stands in, giving 0 for the numbers and null
        // for the note, so bind still builds the text.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // 1 gives month, 2 gives quarter, and any other value, including 0, gives year.
        String period = args.getInt("dateType") == 1 ? "月" : args.getInt("dateType") == 2 ? "季" : "年";
        tvTitle.setText("价格说明");
        // Dividing by 100f turns fen into yuan, e.g. a price of 2990 becomes 29.9 before
        // formatAmount.
        StringBuilder text = new StringBuilder()
                .append("会员价：").append(MoneyUtils.formatAmount(args.getInt("price") / 100f)).append("元/").append(period)
                .append("\n原价：").append(MoneyUtils.formatAmount(args.getInt("crossPrice") / 100f)).append("元/").append(period);
        // An end time of 0 or below leaves out the deadline line.
        if (args.getLong("endTime") > 0) {
            text.append("\n优惠截止：").append(DateUtils.formatTime(args.getLong("endTime"), "yyyy-MM-dd HH:mm"));
        }
        // The note is appended last, and only when it is non-empty.
        if (!TextUtils.isEmpty(args.getString("textMsg"))) {
            text.append("\n").append(args.getString("textMsg"));
        }
        tvContent.setText(text);
        btnConfirm.setText("我知道了");
    }
}
