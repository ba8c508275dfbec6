/*
 * Lets the Unicorn SDK load images through Glide. loadImage fetches the URI asynchronously as a
 * bitmap and reports success or failure back through the SDK's listener.
 */
package com.seldelin.hlga.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * 通过 Glide 实现七鱼 SDK 的图片加载
 */
public class GlideImageLoader implements UnicornImageLoader {
    private Context context;

    public GlideImageLoader(Context context) {
        // The application context keeps requests from being tied to, or holding, a caller's
        // activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener imageLoaderListener) {
        // Integer.MIN_VALUE is Glide's original-size marker, used unless both requested dimensions
        // are positive.
        int outWidth = Integer.MIN_VALUE;
        int outHeight = Integer.MIN_VALUE;
        if (width > 0 && height > 0) {
            outWidth = width;
            outHeight = height;
        }
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .into(new SimpleTarget<Bitmap>(outWidth, outHeight) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The listener may be null, in which case the loaded bitmap is simply
                        // dropped.
                        if (imageLoaderListener != null) {
                            imageLoaderListener.onLoadComplete(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (imageLoaderListener != null) {
                            imageLoaderListener.onLoadFailed(new Exception("load image failed"));
                        }
                    }
                });
    }

    @Nullable
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return null;
    }
}
