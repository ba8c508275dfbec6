/*
 * Decodes bytes as UTF-8 text; null bytes give the empty string.
 */
package com.seldelin.hlga.util;

import java.nio.charset.StandardCharsets;

public class ByteStringUtils {
    public static String bytesToString(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }
}
