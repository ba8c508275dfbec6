package wxshare;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/** Bitmaps for WeChat messages; thumbnails must stay under WeChat's 32 KB limit. */
public class WxImageUtils {
    static final int MAX_THUMB_BYTES = 32 * 1024;

    /** JPEG bytes, quality lowered until they fit the thumbnail limit; recycles the bitmap if asked. */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        do {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (out.size() > MAX_THUMB_BYTES && quality > 10);
        if (recycle) bitmap.recycle();
        return out.toByteArray();
    }

    public static Bitmap bytesToBitmap(byte[] bytes) {
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
