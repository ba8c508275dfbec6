/*
 * Turns bitmaps and drawables into what WeChat sharing needs: PNG bytes, which four method names
 * all return, and a fallback icon bitmap for when a share image is missing. The fallback is
 * decoded from the launcher icon on each call, and the thumbnail variant scales it to 120 by 120.
 */
package com.seldelin.hlga.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;

import java.io.ByteArrayOutputStream;

/** Bitmaps for WeChat share thumbnails. */
public class BitmapUtils {
    public static byte[] toByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect on the bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public static byte[] toBytes(Bitmap bitmap) {
        return toByteArray(bitmap);
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        return toByteArray(bitmap);
    }

    public static byte[] bitmapToByteArray(Bitmap bitmap) {
        return toByteArray(bitmap);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable hands back its own bitmap rather than one redrawn at its intrinsic
        // size.
        if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
        // Intrinsic size is -1 for drawables without one, such as plain colors; the floor of 1
        // keeps createBitmap from rejecting the size.
        int w = Math.max(1, drawable.getIntrinsicWidth()), h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /** The app icon, used when a share image can't be loaded. */
    public static Bitmap getDefaultBitmap() {
        Bitmap bitmap = BitmapFactory.decodeResource(App.getAppContext().getResources(), R.mipmap.ic_launcher);
        // If decoding yields null, a blank transparent 120 by 120 bitmap stands in, so callers
        // never get null.
        return bitmap != null ? bitmap : Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap defaultBitmap() {
        return getDefaultBitmap();
    }

    public static Bitmap getDefaultThumb() {
        return Bitmap.createScaledBitmap(getDefaultBitmap(), 120, 120, true);
    }
}
