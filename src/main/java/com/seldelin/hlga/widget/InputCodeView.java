/*
 * A numeric edit text limited to six characters, with wide letter spacing to spread the code out.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input for a six-digit verification code.
 */
public class InputCodeView extends AppCompatEditText {

    public InputCodeView(Context context) {
        this(context, null);
    }

    public InputCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter caps both typed and pasted input at six characters. setFilters replaces any
        // filters set before it.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        setLetterSpacing(0.5f);
    }
}
