/*
 * Glide bitmap transformation that clips an image to a rectangle with rounded corners of a fixed
 * radius. The constructor turns the dp radius into pixels. transform hands the input to
 * roundBitmap, which draws it through a shader into a same-sized ARGB_8888 bitmap, taken from
 * Glide's pool or newly created. The requested output size is not used.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {
    private float radius;

    public RoundedCornersTransformation(Context context, int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Uses the system display density: 8 dp at density 3 gives a 24 px radius.
        this.radius = displayMetrics.density * dp;
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
        if (source == null){
            return null;
        }
        // Reusing a pooled bitmap avoids an allocation; a new one is created only when the pool
        // returns null.
        Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // The CLAMP shader paints the source pixels at their own coordinates inside the rounded
        // rectangle, so the areas outside the corners are left undrawn.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Anti-aliasing smooths the curved edges of the corners.
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return roundBitmap(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
