package com.seldelin.hlga.mvp.ui.store;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Receives a Glide bitmap for one logo. It stores the bitmap in the activity's cache under the
 * logo URL and sets it on the marker's image view.
 */
class MarkerIconTarget extends SimpleTarget<Bitmap> {

    StoresMapActivity activity;
    String logo;
    ImageView imageView;

    MarkerIconTarget(StoresMapActivity activity, String logo, ImageView imageView) {
        this.activity = activity;
        this.logo = logo;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        activity.bitmapCache.put(logo, resource);
        imageView.setImageBitmap(resource);
    }
}
