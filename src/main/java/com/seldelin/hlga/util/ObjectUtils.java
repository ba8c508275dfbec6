/*
 * Null test for use as a predicate; the Contract lets analysers treat true as non-null.
 */
package com.seldelin.hlga.util;

import org.jetbrains.annotations.Contract;

public class ObjectUtils {
    @Contract(value = "null -> false; !null -> true", pure = true)
    public static boolean isNotNull(Object obj) {
        return obj != null;
    }
}
