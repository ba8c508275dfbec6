/*
 * Reformats a card-number field after each edit. It removes every space and puts one back before
 * each fourth digit, so "12345678" becomes "1234 5678". It writes the result back only when it
 * differs from the current text, then moves the cursor to the end.
 */
package com.seldelin.hlga.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches a card-number field and keeps its digits in groups of four separated by spaces.
 */
public class CardNoTextWatcher implements TextWatcher {

    private final EditText editText;
    /**
     * Set only while this watcher rewrites the text, so the callback that the rewrite itself
     * triggers returns at once instead of looping.
     */
    private boolean editing;

    public CardNoTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editing) {
            return;
        }
        String digits = s.toString().replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        // Skipping the write when nothing changed also stops the cursor from jumping to the end on
        // edits that keep the grouping.
        if (!sb.toString().equals(s.toString())) {
            editing = true;
            s.replace(0, s.length(), sb);
            editText.setSelection(s.length());
            editing = false;
        }
    }
}
