/*
 * Typing tests for DecimalInputFilter. The type() helper appends keys one at a time to an EditText
 * that carries only this filter, so the filter judges each key against the text already entered,
 * as it would for a user typing.
 */
package com.seldelin.hlga.util;

import static org.junit.Assert.assertEquals;

import android.text.Editable;
import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DecimalInputFilterTest {

    private String type(String keys) {
        EditText input = new EditText(RuntimeEnvironment.getApplication());
        input.setFilters(new InputFilter[]{new DecimalInputFilter()});
        Editable text = input.getText();
        for (char c : keys.toCharArray()) {
            // Each append passes through the filter; a rejected key leaves the text as it was.
            text.append(String.valueOf(c));
        }
        return text.toString();
    }

    @Test
    public void amountKeepsTwoDecimals() {
        // The third decimal "5" is refused: "12.34" already has two digits after the point.
        assertEquals("12.34", type("12.345"));
    }

    @Test
    public void rejectsLeadingPointLettersSecondZeroAndTooLarge() {
        // A point as the first key and a letter are both dropped, leaving "5".
        assertEquals("5", type(".a5"));
        assertEquals("0", type("00"));
        assertEquals("0.5", type("0.5"));
        // The tenth digit is refused, so the nine-digit "300000000" remains.
        assertEquals("300000000", type("3000000000"));
    }
}
