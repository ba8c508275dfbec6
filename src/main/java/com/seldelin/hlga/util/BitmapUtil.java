/*
 * Static helpers for the older screens, built on the inherited MoneyUtils methods: code bitmaps
 * whose exceptions become null, Base64 text for bitmaps and files, today's date and the app's
 * version name. Most methods only forward to an inherited or DisplayUtils helper, and none keep
 * state.
 */
package com.seldelin.hlga.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The older screens' name for MoneyUtils, with code bitmaps that report failure as null. */
public class BitmapUtil extends MoneyUtils {

    /**
     * Any exception from the inherited generator is swallowed, so callers must check for null
     * rather than catch.
     */
    public static Bitmap createQrCode(String content, int size) {
        try {
            return MoneyUtils.createQrCode(content, size);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds the image through the inherited createQrCodeWithLogo with the same width, height,
     * context and label; null on any exception.
     */
    public static Bitmap createBarcode(String content, int width, int height, Context context, String label) {
        try {
            return createQrCodeWithLogo(content, width, height, context, label);
        } catch (Exception e) {
            return null;
        }
    }

    public static String formatCode(String code) {
        return buildQrLabel(code);
    }

    public static int dp2px(Context context, int dp) {
        return DisplayUtils.dpToPx(context, dp);
    }

    public static String fileToBase64(File file) {
        return encodeToBase64(file);
    }

    /**
     * A null bitmap gives the empty string; otherwise the JPEG at quality 90 is encoded without
     * line breaks, so the text is one line.
     */
    public static String toBase64(Bitmap bitmap) {
        if (bitmap == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * Empty string when the package manager can't find this app's own package.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
