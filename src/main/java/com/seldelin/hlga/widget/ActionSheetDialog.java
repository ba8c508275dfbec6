/*
 * Builds its rows in show from the amounts and flags set before it through the chained setters, so
 * setters called later count only at the next show. The first row shows the amount and takes no
 * clicks. Each enabled channel adds a row whose tap dismisses the sheet and then reports that
 * channel's index to the listener.
 */
package com.seldelin.hlga.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Bottom sheet for choosing a pay channel: 0 WeChat, 1 Alipay, 2 balance. It shows the amount to
 * pay and the balance; a disabled channel is not offered.
 */
public class ActionSheetDialog extends Dialog {

    public interface OnPayTypeClickListener {
        void onPayTypeClick(int index);
    }

    private double amount;
    private double balance;
    /**
     * All channels start disabled. If none is enabled, the sheet shows only the amount row.
     */
    private boolean weChatEnabled;
    private boolean alipayEnabled;
    private boolean balanceEnabled;
    private OnPayTypeClickListener listener;

    public ActionSheetDialog(Context context) {
        super(context);
    }

    public ActionSheetDialog setAmounts(double amount, double balance) {
        this.amount = amount;
        this.balance = balance;
        return this;
    }

    public ActionSheetDialog setWeChatEnabled(boolean enabled) {
        weChatEnabled = enabled;
        return this;
    }

    public ActionSheetDialog setAlipayEnabled(boolean enabled) {
        alipayEnabled = enabled;
        return this;
    }

    public ActionSheetDialog setBalanceEnabled(boolean enabled) {
        balanceEnabled = enabled;
        return this;
    }

    public ActionSheetDialog setOnPayTypeClickListener(OnPayTypeClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        // A new layout on each show replaces the previous rows through setContentView.
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        // Two decimals, so an amount of 12.5 shows as ¥12.50. Index -1 gives this row no click
        // handler.
        box.addView(row(String.format(Locale.CHINA, "支付金额 ¥%.2f", amount), -1));
        if (weChatEnabled) {
            box.addView(row("微信支付", 0));
        }
        if (alipayEnabled) {
            box.addView(row("支付宝支付", 1));
        }
        if (balanceEnabled) {
            box.addView(row(String.format(Locale.CHINA, "余额支付（¥%.2f）", balance), 2));
        }
        setContentView(box);
        Window window = getWindow();
        // The window is checked first because getWindow may return null. Without it the sheet
        // shows at the default position.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        super.show();
    }

    private TextView row(String text, int index) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        // Padding is in raw pixels, not dp.
        row.setPadding(0, 36, 0, 36);
        if (index >= 0) {
            row.setOnClickListener(v -> {
                // The sheet closes before the listener runs. With no listener set, a tap only
                // closes it.
                dismiss();
                if (listener != null) {
                    listener.onPayTypeClick(index);
                }
            });
        }
        return row;
    }
}
