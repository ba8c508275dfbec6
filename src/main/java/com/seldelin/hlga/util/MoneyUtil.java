/*
 * Produces exact decimal results. multiply turns two amount strings into a whole number, and
 * divide and div round a quotient of doubles to two places.
 */
package com.seldelin.hlga.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Exact decimal arithmetic for the merchant screens' amounts. */
public class MoneyUtil {
    /** "12.34" x "100" = 1234. */
    public static int multiply(String a, String b) {
        // Trim lets padded input such as " 12.34 " parse. A string that is not a number throws
        // NumberFormatException.
        return new BigDecimal(a.trim()).multiply(new BigDecimal(b.trim())).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    public static double divide(double a, double b) {
        return div(a, b);
    }

    public static double div(double a, double b) {
        // For example, div(10, 3) gives 3.33. A zero divisor throws ArithmeticException.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), 2, RoundingMode.HALF_UP).doubleValue();
    }
}
