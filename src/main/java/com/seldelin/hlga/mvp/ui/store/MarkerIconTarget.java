package com.seldelin.hlga.mvp.ui.store;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Receives a Glide bitmap for one logo. It stores the bitmap in the activity's cache under the
 * logo URL and sets it on the marker's image view. StoresMapActivity and StoresMapLynxActivity
 * both use it, each with its own cache.
 */
class MarkerIconTarget extends SimpleTarget<Bitmap> {

    StoresMapActivity activity;
    StoresMapLynxActivity lynxActivity;
    String logo;
    ImageView imageView;

    MarkerIconTarget(StoresMapActivity activity, String logo, ImageView imageView) {
        this.activity = activity;
        this.logo = logo;
        this.imageView = imageView;
    }

    MarkerIconTarget(StoresMapLynxActivity activity, String mapLogo, ImageView imageView) {
        this.lynxActivity = activity;
        this.logo = mapLogo;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        (activity != null ? activity.bitmapCache : lynxActivity.bitmapCache).put(logo, resource);
        imageView.setImageBitmap(resource);
    }
}
