/*
 * String checks and formatting: joining IDs with commas, grouping bank card digits, testing digit
 * steps, Chinese characters, blank text, the leading character, and links or long digit runs.
 */
package com.seldelin.hlga.util;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidateUtils {

    /**
     * Commas go only between items: ["7","8","9"] gives "7,8,9"; null or empty gives "".
     */
    public static String join(List<String> userIds) {
        if (null == userIds || userIds.size() == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < userIds.size(); i++) {
            sb.append(userIds.get(i));
            if (i < (userIds.size() - 1)) {
                sb.append(",");
            }
        }

        return sb.toString();
    }

    /**
     * Puts spaces after the 5th, 10th and 15th digit of each 16-digit run, e.g. "1234567890123456"
     * becomes "12345 67890 12345 6"; text with no 16-digit run comes back unchanged.
     */
    public static String formatBankCard(String bankCard) {
        //xxxxx xxxxx xxxxx x
        return bankCard.replaceAll("(\\d{5})(\\d{5})(\\d{5})(\\d{1})", "$1 $2 $3 $4");
    }

    /**
     * Compares absolute gaps between neighbouring digits, so direction is ignored: "1357" and
     * "1111" are true, and "1232" (gaps 1, 1, 1) is true too. A single digit has no gaps and gives
     * true; a non-digit throws NumberFormatException and "" throws NegativeArraySizeException.
     */
    public static boolean isArithmeticSequence(String number) {
        int inumber[] = new int[number.length()];
        int k[] = new int[number.length() - 1];
        int b = number.length() - 1;
        boolean flag = true;
        for (int i = 0; i < number.length(); i++) {
            inumber[i] = Integer.parseInt(String.valueOf(number.charAt(i)));
        }

        for (int j = 0; j < number.length() - 1; j++) {
            k[j] = Math.abs(inumber[j] - inumber[j + 1]);
        }
        if (k.length != 0) {
            int temp = k[0];
            for (int i = 1; i < b; i++) {
                if (temp != k[i]) {
                    flag = false;
                    break;
                }
            }
        }
        if (flag) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean containsChinese(String str) {
        // Matches any character from U+4E00 to U+9FA5 anywhere in str.
        String regex = "[\u4e00-\u9fa5]";
        Pattern r = Pattern.compile(regex);
        Matcher m = r.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * True for null, "" or text made only of whitespace.
     */
    public static boolean isBlank(String str) {
        int strLen;
        if (str == null || (strLen = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if ((Character.isWhitespace(str.charAt(i)) == false)) {
                return false;
            }
        }
        return true;
    }


    public static boolean startsWithDigitOrUrl(String str) {
        // Only the first character is tested: it matches one digit or one 'h', 't' or 'p', since
        // [http] is a character class, so "tree" gives true; an empty string throws
        // StringIndexOutOfBoundsException.
        String regex = "[0-9]|[http]*";
        String headStr = "" + str.charAt(0);
        Pattern r = Pattern.compile(regex);
        Matcher m = r.matcher(headStr);
        return m.matches();
    }

    public static String convertCodes(List<String> codes) {
        return join(codes);
    }

    /** True for text holding a link or a run of 7+ digits (a phone number), e.g. a page title that is only a URL. */
    public static boolean isContainUrlOrTeledegit(String str) {
        return str != null && Pattern.compile("(https?://|www\\.)|\\d{7,}").matcher(str).find();
    }
}
