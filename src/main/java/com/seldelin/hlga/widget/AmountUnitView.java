package com.seldelin.hlga.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.seldelin.hlga.mvp.bean.AccountUnit;
import com.seldelin.hlga.util.UserStore;

/**
 * Shows an amount with its unit after it, the unit in a smaller size.
 */
public class AmountUnitView extends AppCompatTextView {

    public AmountUnitView(Context context) {
        super(context);
    }

    public AmountUnitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The amount with its decimal part in a smaller size, e.g. "12" big and ".50" small.
     */
    public static CharSequence formatAmount(String amount) {
        if (amount == null) {
            return "";
        }
        SpannableString span = new SpannableString(amount);
        int dot = amount.indexOf('.');
        if (dot >= 0) {
            span.setSpan(new RelativeSizeSpan(0.7f), dot, amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * The amount followed by the user's amount unit, the unit smaller.
     */
    public static CharSequence formatWithUnit(String amount) {
        return withUnit(amount, UserStore.getAmountUnit());
    }

    private static CharSequence withUnit(String amount, String unit) {
        String a = amount == null ? "" : amount;
        String u = unit == null ? "" : unit;
        SpannableString span = new SpannableString(a + u);
        span.setSpan(new RelativeSizeSpan(0.6f), a.length(), a.length() + u.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * The second argument is a unit text ("折"), or an account id or "" for the user's own amount
     * unit.
     */
    public void setAmount(String amount, String unitOrAccount) {
        boolean isUnit = unitOrAccount != null && !unitOrAccount.isEmpty() && !unitOrAccount.matches("\\d+");
        setText(withUnit(amount, isUnit ? unitOrAccount : UserStore.getAmountUnit()));
    }

    public void setAmountText(String amount, String unit) {
        setAmount(amount, unit);
    }

    public void setAmountUnit(String amount, AccountUnit unit) {
        setAmount(amount, unit == null ? "" : unit.getUserFundUnit());
    }

    /**
     * Puts the given drawable after the amount, e.g. an arrow to a detail page.
     */
    public void setArrowDrawable(int resId) {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    /**
     * Switches between the bold amount font and the normal one.
     */
    public void setFontChange(boolean change) {
        setTypeface(change ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
