/*
 * Turns the drawable Glide delivers into a bitmap and wraps it in a rounded drawable. The corner
 * radius is the zone's cornerRadius. The result becomes the background of the zone's content
 * layout, so the image takes the same rounded shape as a solid-colour background.
 */
package com.seldelin.hlga.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seldelin.hlga.util.BitmapUtils;

class BackgroundTarget extends SimpleTarget<Drawable> {
    /**
     * The zone whose resources, cornerRadius and llContent are read when the image arrives, not
     * when the load starts.
     */
    final HomeZoneView zone;

    BackgroundTarget(HomeZoneView zone) {
        this.zone = zone;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // The image is turned into a bitmap first because RoundedBitmapDrawableFactory works on
        // bitmaps, whatever drawable type Glide returns.
        Bitmap bitmap = BitmapUtils.drawableToBitmap(resource);

        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(zone.getResources(), bitmap);
        roundedBitmapDrawable.setCornerRadius(zone.cornerRadius);
        zone.llContent.setBackground(roundedBitmapDrawable);
    }
}
