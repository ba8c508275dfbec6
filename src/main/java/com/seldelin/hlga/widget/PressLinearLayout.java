/*
 * Overrides setPressed so every pressed-state change also sets the alpha, 0.6 while pressed and
 * fully opaque otherwise; an alpha set elsewhere is replaced on the next change.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that dims while pressed, as touch feedback.
 */
public class PressLinearLayout extends LinearLayout {

    public PressLinearLayout(Context context) {
        super(context);
    }

    public PressLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? 0.6f : 1f);
    }
}
