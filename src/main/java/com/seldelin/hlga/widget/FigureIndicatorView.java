/*
 * A text indicator that shows the page as "current/total" on a rounded shape background. The
 * colour and corner radius of that background can be changed after creation.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.zhpan.indicator.base.IIndicator;

/**
 * Page indicator as text, "current/total", on a rounded background.
 */
public class FigureIndicatorView extends AppCompatTextView implements IIndicator {

    /**
     * The one background drawable: colour and radius changes edit it in place instead of replacing
     * the background.
     */
    private final GradientDrawable bg = new GradientDrawable();

    public FigureIndicatorView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setPadding(16, 4, 16, 4);
        bg.setColor(Color.parseColor("#80000000"));
        super.setBackground(bg);
    }

    @Override
    public void setBackgroundColor(int color) {
        bg.setColor(color);
        invalidate();
    }

    @Override
    public void setBackground(Drawable background) {
        // A plain colour is applied to the rounded drawable so the corners are kept. Any other
        // drawable replaces the background outright.
        if (background instanceof ColorDrawable) {
            setBackgroundColor(((ColorDrawable) background).getColor());
        } else {
            super.setBackground(background);
        }
    }

    public void setRadius(float radius) {
        bg.setCornerRadius(radius);
        invalidate();
    }

    public void setPage(int current, int total) {
        // current is zero-based: setPage(0, 5) shows "1/5".
        setText((current + 1) + "/" + total);
    }
}
