/*
 * String helpers for emptiness checks, joining, splitting and lenient double parsing; several
 * methods are aliases for others in the class.
 */
package com.seldelin.hlga.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class StringUtils {
    
    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
    
    public static boolean isEmpty(String s) {
        // The literal text "null" counts as empty, as do null and "".
        return s == null || s.isEmpty() || s.equals("null");
    }

    public static String joinWithDelimiter(List<String> str, String delimiter) {
        if (str == null || str.isEmpty()) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String s : str) {
            stringBuilder.append(s).append(delimiter);
        }
        // 去除最后一个分隔符
        return stringBuilder.toString().substring(0, stringBuilder.length() - delimiter.length());

    }

    public static List<String> splitToList(String str, String regex) {
        if (isEmpty(str)) {
            return new ArrayList<>();
        }
        // regex is a regular expression, and trailing empty parts are dropped, so "a,b,," gives
        // [a, b]; the list from Arrays.asList is fixed size, so add or remove throws
        // UnsupportedOperationException.
        String[] strings = str.split(regex);
        return Arrays.asList(strings);
    }

    public static Double parseDouble(String s) {
        return parseDoubleOrDefault(s, null);
    }

    /**
     * 解析
     */
    public static Double parseDoubleOrDefault(String s, Double def) {
        // Null or non-numeric text returns def instead of throwing.
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return def;
        }
    }

    public static List<String> split(String str, String separator) {
        // Pattern.quote makes separator literal, so split("1.2", ".") gives [1, 2], whereas
        // splitToList with "." as a regex matches every character and gives an empty list.
        return splitToList(str, Pattern.quote(separator));
    }

    public static String join(List<String> list, String delimiter) {
        return joinWithDelimiter(list, delimiter);
    }
}
