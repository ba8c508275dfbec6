/*
 * Encodes a Bitmap into an in-memory byte array with Bitmap.compress. toPngBytes fixes PNG at
 * quality 100, and a null bitmap gives null rather than an empty array.
 */
package com.seldelin.hlga.util;

import android.graphics.Bitmap;

import androidx.annotation.IntRange;

import java.io.ByteArrayOutputStream;

public class BitmapUtils2 {

    public static byte[] toPngBytes(Bitmap bitmap){
        return compressBitmap(bitmap, Bitmap.CompressFormat.PNG, 100);
    }

    public static byte[] compressBitmap(Bitmap bitmap, Bitmap.CompressFormat format, @IntRange(from = 0, to = 100) int quality) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(format, quality, baos);
        return baos.toByteArray();
    }
}
