/*
 * An edit text whose own watcher regroups the digits into fours after every change. It also
 * handles backspace over a separator: when a single space is deleted, the digit before it is
 * removed too. Without that step, the regrouping would just put the space back.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Card-number input that groups the digits in fours with a space between the groups.
 */
public class ContentWithSpaceEditText extends AppCompatEditText {

    public ContentWithSpaceEditText(Context context) {
        this(context, null);
    }

    public ContentWithSpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            private boolean editing;
            // Index of a space the user just deleted, or -1. It is set in beforeTextChanged and
            // consumed in afterTextChanged.
            private int deletedSpaceAt = -1;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Counts only a single character removed with nothing inserted, where that
                // character was a space, and never during this watcher's own edits.
                deletedSpaceAt = (!editing && count == 1 && after == 0 && s.charAt(start) == ' ') ? start : -1;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editing) {
                    return;
                }
                // The test is greater than zero because a space at index 0 has no character before
                // it. Example: in "1234 5678", deleting the space leaves "12345678", delete(3, 4)
                // removes the 4, and regrouping gives "1235 678".
                if (deletedSpaceAt > 0) {
                    int pos = deletedSpaceAt;
                    deletedSpaceAt = -1;
                    editing = true;
                    s.delete(pos - 1, pos);
                    editing = false;
                }
                String digits = s.toString().replace(" ", "");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i > 0 && i % 4 == 0) {
                        sb.append(' ');
                    }
                    sb.append(digits.charAt(i));
                }
                // The cursor is not moved here, so the field's editor decides where it lands after
                // the replace.
                if (!sb.toString().equals(s.toString())) {
                    editing = true;
                    s.replace(0, s.length(), sb);
                    editing = false;
                }
            }
        });
    }
}
