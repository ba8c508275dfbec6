/*
 * Lets only digits and points into a text field, limits what may follow an existing point, and
 * rejects edits whose result does not parse or exceeds 2.147483647E9. filter returns sourceText to
 * accept an edit, "" to drop the inserted text, or the replaced span of dest to leave the field
 * unchanged. The checks run in order: character set, then point rules, then parsing the text the
 * edit would produce.
 */
package com.seldelin.hlga.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {
    /**
     * Matches any run of digits and points, including the empty string, so "1.2.3" passes here and
     * is caught only by the parse below.
     */
    Pattern numberPattern;
    public DecimalInputFilter(){
        numberPattern = Pattern.compile("([0-9]|\\.)*");
    }
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // Deletions arrive with an empty source, and returning "" lets the removal stand.
            return "";
        }
        Matcher matcher = numberPattern.matcher(source);
        // 已经存在小数点的情况下，判断小数点后是否超过两位
        if (destText.contains(".")) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (".".equals(source.toString())) {
                    return "";
                }
                //验证小数点精度，保证小数点后只能输入两位
                int index = destText.indexOf(".");
                // Counts from the point to the end of the replaced range. For dest "12.3" with the
                // caret at the end, dend 4 minus index 2 gives 2 and the digit is accepted; at
                // "12.35" it gives 3 and the edit is refused.
                int length = dend - index;
                if (length > 2) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            //没有输入小数点的情况下，只能输入小数点和数字
            if (!matcher.matches()) {
                return "";
            } else {
                // A point typed into an empty field is refused, and a digit after a lone "0" is
                // refused, so "05" cannot be typed while "0." can.
                if (".".equals(source.toString()) && TextUtils.isEmpty(destText)) {
                    return "";
                }
                if (!".".equals(source.toString()) && "0".equals(destText)) {
                    return "";
                }
            }
        }
        //验证输入金额的大小
        String resultText = destText.substring(0, dstart) + sourceText + destText.substring(dend);
        double sumText;
        try {
            sumText = Double.parseDouble(resultText);
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        if (sumText > 2.147483647E9) {
            return dest.subSequence(dstart, dend);
        }
        return sourceText;
    }
}
