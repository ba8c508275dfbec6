package com.seldelin.hlga.util;

/** StringUtils under another name; valid means not blank. */
public class StringCheckUtils extends StringUtils {
    public static boolean isValid(String s) {
        return s != null && !s.trim().isEmpty();
    }
}
