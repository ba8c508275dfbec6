/*
 * Receives the first banner's background bitmap from Glide and records its pixel size in
 * one-element arrays shared with BannerPageListener. It then sets the fragment's top background
 * from that image, using those dimensions.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seldelin.hlga.mvp.bean.Adv;

class BannerBitmapTarget extends SimpleTarget<Bitmap> {
	final BannerCallback callback;
	final int[] widthHolder;
	final int[] heightHolder;
	final Adv adv;

	BannerBitmapTarget(BannerCallback callback, int[] widthHolder, int[] heightHolder, Adv adv) {
		this.callback = callback;
		this.widthHolder = widthHolder;
		this.heightHolder = heightHolder;
		this.adv = adv;
	}

	@Override
	public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
		// Until this runs, both holders stay 0, so page changes before the bitmap arrives pass a
		// size of 0 by 0.
		widthHolder[0] = resource.getWidth();
		heightHolder[0] = resource.getHeight();
		callback.tabScroller.loadTopBg(adv.getBgImg(), widthHolder[0], heightHolder[0]);
	}
}
