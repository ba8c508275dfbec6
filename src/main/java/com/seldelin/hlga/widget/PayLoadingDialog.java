/*
 * Builds its content in code, with a centred spinner above a label showing the amount in yuan, and
 * applies the cancelable flag both to the back key and to touches outside. showDialog and
 * dismissDialog check isShowing first, so repeated calls do nothing.
 */
package com.seldelin.hlga.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Waiting dialog while a payment of the given amount (in cents) is processed.
 */
public class PayLoadingDialog extends Dialog {

    public PayLoadingDialog(Context context, boolean cancelable, int amountCents) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(48, 48, 48, 48);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        // Float division keeps the fraction, e.g. 1999 cents is shown as 19.99.
        text.setText(String.format(Locale.CHINA, "正在支付 ¥%.2f", amountCents / 100f));
        box.addView(text);
        setContentView(box);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
