/*
 * Measures and deletes the internal cache folder and, when present, the external one;
 * getTotalCacheSize walks both trees, adds the file lengths and formats the sum as text.
 */
package com.seldelin.hlga.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/** Size and clearing of the app's cache folders. */
public class CacheUtil {
    public static String getTotalCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir());
        // The external cache folder is null when shared storage isn't available, so it is counted
        // only when present.
        if (context.getExternalCacheDir() != null) size += sizeOf(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static String getCacheSize(Context context) {
        return getTotalCacheSize(context);
    }

    public static void clearAllCache(Context context) {
        FileUtils.deleteRecursively(context.getCacheDir());
        if (context.getExternalCacheDir() != null) FileUtils.deleteRecursively(context.getExternalCacheDir());
    }

    public static void clearCache(Context context) {
        clearAllCache(context);
    }

    /**
     * A directory's size is the recursive sum of its files; a folder that can't be listed counts
     * as 0.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += sizeOf(child);
        return size;
    }

    /**
     * Example: 1536 bytes is not below 1024, so the loop divides once to 1.5 with i at 0, giving
     * "1.50KB". Larger sizes stay in GB, since i stops at the last unit.
     */
    private static String formatSize(long bytes) {
        if (bytes < 1024) return bytes + "B";
        String[] units = {"KB", "MB", "GB"};
        double value = bytes;
        int i = -1;
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[i];
    }
}
