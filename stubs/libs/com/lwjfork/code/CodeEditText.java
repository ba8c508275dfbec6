// Stand-in for CodeEditText (not served here): an EditText of N digits (N from android:maxLength, else 6),
// masked (input type 1) or shown plainly (input type 2).
package com.lwjfork.code;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

public class CodeEditText extends EditText {
    private int codeInputType = 1;

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        int length = 6;
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) length = ((InputFilter.LengthFilter) filter).getMax();
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        setCodeInputType(codeInputType);
    }

    public int getCodeInputType() {
        return codeInputType;
    }

    public void setCodeInputType(int type) {
        codeInputType = type;
        setInputType(type == 2 ? InputType.TYPE_CLASS_NUMBER
                : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setSelection(length());
    }

    public void clearContent() {
        setText("");
    }

    public void reset() {
        setText("");
        requestFocus();
    }
}
