/*
 * Formats yuan amounts, distances and dates, checks 11-digit mobile numbers, reads files as Base64
 * and draws QR and Code 128 bitmaps. Every amount formatter goes through format, so they all share
 * one rounding rule. Both code builders encode with ZXing and turn the resulting bit matrix into
 * pixels through toBitmap. The bar code builder leaves room under the bars and draws the label
 * there when one is given.
 */
package com.seldelin.hlga.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.oned.Code128Writer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

/** Amounts (callers pass yuan, i.e. cents / 100), pay-code bitmaps and a few small helpers. */
public class MoneyUtils {

    /** Two decimals, rounded half up: 123.456f gives "123.46". */
    public static String format(float yuan) {
        // Float.toString gives the float's shortest decimal text, so 0.1f rounds as "0.1" and not
        // as its binary value 0.100000001490116. NaN or infinity throws NumberFormatException.
        return new BigDecimal(Float.toString(yuan)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatMoney(float yuan) {
        return format(yuan);
    }

    public static String formatAmount(float yuan) {
        return format(yuan);
    }

    /** Prices drop trailing zeros: 9.90f gives "9.9", 10f gives "10". */
    public static String formatPrice(float yuan) {
        return trimZeros(format(yuan));
    }

    public static String trimZeros(String amount) {
        if (amount == null || amount.indexOf('.') < 0) return amount;
        // Strips trailing zeros and then a lone trailing point, so "10.00" becomes "10." and then
        // "10". The dot check above keeps "100" from losing its zeros.
        return amount.replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    /** Metres under 1000 as "850m", else kilometres with one decimal: "1.2km". */
    public static String formatDistance(int metres) {
        if (metres < 1000) return metres + "m";
        // For example, 1250 becomes 1.250 and rounds half up to "1.3km". Negative values take the
        // metre branch.
        return BigDecimal.valueOf(metres).movePointLeft(3).setScale(1, RoundingMode.HALF_UP).toPlainString() + "km";
    }

    public static String formatDate(String pattern, long millis) {
        // A new formatter on each call shares no SimpleDateFormat state between threads. A bad
        // pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static boolean isMobileNumber(String phone) {
        // Matches a 1, then a digit from 3 to 9, then nine digits, 11 in all: "13812345678" passes
        // and "12812345678" fails. Null gives false.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isValidPhone(String phone) {
        return isMobileNumber(phone);
    }

    public static int getVersionCode(Context context) {
        try {
            // Gives 0 when the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static int dpToPx(Context context, int dp) {
        return DisplayUtils.dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return DisplayUtils.dpToPx(context, dp);
    }

    public static String encodeToBase64(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            // The array is sized from the file's length when it is opened. The loop stops when the
            // array is full or read returns nothing, and only the off bytes actually read are
            // encoded. Any IOException gives "".
            byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            for (int n; off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0; ) off += n;
            return Base64.encodeToString(bytes, 0, off, Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        }
    }

    /** The code grouped in fours for reading under the bar code: "1234 5678 9012". */
    public static String buildQrLabel(String code) {
        if (code == null) return "";
        // Adds a space after each group of four that has more characters after it, so "12345"
        // becomes "1234 5" and a trailing group gets no space.
        return code.replaceAll("(.{4})(?=.)", "$1 ");
    }

    public static Bitmap createQrCode(String content, int size) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-ASCII content encode. The margin keeps a one-module quiet zone around the
        // code.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        return toBitmap(new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints));
    }

    /** The pay code as a Code 128 bar code of width x height with the label written under it. */
    public static Bitmap createQrCodeWithLogo(String content, int width, int height, Context context, String label)
            throws WriterException {
        float textSize = DisplayUtils.dpToPx(context, 14);
        // Leaves 1.6 text sizes under the bars for the label, with at least 1 px of bars. For
        // example, if 14dp is 42 px and height is 200, barHeight is 200 - 67 = 133.
        int barHeight = label == null || label.isEmpty() ? height : Math.max(1, height - (int) (textSize * 1.6f));
        Bitmap bars = toBitmap(new Code128Writer().encode(content, BarcodeFormat.CODE_128, width, barHeight));
        // Without a label the bars fill the full height and are returned as they are.
        if (barHeight == height) return bars;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bars, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // Centred across the width, with the baseline 0.3 text sizes above the bottom edge.
        canvas.drawText(label, width / 2f, height - textSize * 0.3f, paint);
        return bitmap;
    }

    static Bitmap toBitmap(BitMatrix matrix) {
        int w = matrix.getWidth(), h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Row-major fill: each set module becomes black and each unset one white.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
