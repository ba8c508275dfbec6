/*
 * Null-tolerant list checks: null counts as empty, and isSame treats two nulls as equal and
 * otherwise compares elements in order with List.equals.
 */
package com.seldelin.hlga.util;

import java.util.List;

public class ListUtils {
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(List<?> list) {
        return !isEmpty(list);
    }

    public static boolean isValid(List<?> list) {
        return isNotEmpty(list);
    }

    public static boolean isSame(List<?> a, List<?> b) {
        return a == null ? b == null : a.equals(b);
    }
}
