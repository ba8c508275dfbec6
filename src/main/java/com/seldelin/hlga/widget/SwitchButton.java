/*
 * Adds nothing to SwitchCompat: both constructors pass straight to the parent, so it behaves as
 * that widget does.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * On/off switch.
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
