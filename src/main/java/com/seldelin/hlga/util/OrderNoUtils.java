package com.seldelin.hlga.util;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OrderNoUtils {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A merchant order number of the given length: the time to the millisecond, then random digits. */
    public static String createOrderNo(int length) {
        StringBuilder sb = new StringBuilder(new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date()));
        while (sb.length() < length) sb.append(RANDOM.nextInt(10));
        return sb.substring(0, length);
    }
}
