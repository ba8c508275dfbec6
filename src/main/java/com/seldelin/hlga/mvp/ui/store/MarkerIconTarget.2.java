package com.seldelin.hlga.mvp.ui.store;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target for one marker icon. It caches the loaded bitmap under the URL it was requested for
 * and shows it in the marker view.
 */
class MarkerIconTarget extends SimpleTarget<Bitmap> {

    final StoresMapLynxActivity activity;
    final String mapLogo;
    final ImageView imageView;

    MarkerIconTarget(StoresMapLynxActivity activity, String mapLogo, ImageView imageView) {
        this.activity = activity;
        this.mapLogo = mapLogo;
        this.imageView = imageView;
    }


    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        activity.bitmapCache.put(mapLogo, resource);
        imageView.setImageBitmap(resource);
    }
}
