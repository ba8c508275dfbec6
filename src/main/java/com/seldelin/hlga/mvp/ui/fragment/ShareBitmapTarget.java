/*
 * Glide target that turns a loaded floating-bubble image into bytes and passes them to the
 * fragment's shareFloatingBuddle. Images that encode to more than 32768 bytes are refused.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seldelin.hlga.mvp.bean.home.HomeDataV2;
import com.seldelin.hlga.util.BitmapUtils;

class ShareBitmapTarget extends SimpleTarget<Bitmap> {
	final HomeFragmentTabScroller tabScroller;
	final HomeDataV2.FloatingBuddle buddle;

	ShareBitmapTarget(HomeFragmentTabScroller fragment, HomeDataV2.FloatingBuddle buddle) {
		this.tabScroller = fragment;
		this.buddle = buddle;
	}

	@Override
	public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
		try {
			byte[] bytes = BitmapUtils.bitmapToByteArray(resource);
			// A payload of exactly 32768 bytes is still shared, and only larger ones show the
			// error toast.
			if (bytes.length > 32768) {
				com.seldelin.hlga.util.ToastUtils.show("图片过大，无法分享");
			} else {
				tabScroller.shareFloatingBuddle(bytes, buddle);
			}
		} catch (Exception e) {
			e.printStackTrace();
			com.seldelin.hlga.util.ToastUtils.show("图片处理失败：" + e.getMessage());
		}
	}

	@Override
	public void onLoadFailed(@Nullable Drawable errorDrawable) {
		super.onLoadFailed(errorDrawable);
		com.seldelin.hlga.util.ToastUtils.show("图片加载失败");
	}
}
