/*
 * Receives a bitmap loaded by Glide and hands it, as bytes, to the scroller's WeChat share
 * together with its floating bubble. It shows a toast instead when the image is too large, cannot
 * be converted or fails to load.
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
import com.seldelin.hlga.util.ToastUtils;

class ShareImageTarget extends SimpleTarget<Bitmap> {
    final HomeFragmentScroller scroller;
    final HomeDataV2.FloatingBuddle buddle;

    ShareImageTarget(HomeFragmentScroller scroller, HomeDataV2.FloatingBuddle buddle) {
        this.scroller = scroller;
        this.buddle = buddle;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        try {
            byte[] thumb = BitmapUtils.bitmapToBytes(resource);
            // The limit is 32 * 1024 = 32768 bytes. A larger result, such as 40000 bytes, is not
            // shared, and the user is told the image is too large.
            if (thumb.length > 32 * 1024) {
                ToastUtils.show("图片过大，无法分享");
                return;
            }
            scroller.shareImageToWechat(thumb, buddle);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("图片处理失败：" + e.getMessage());
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        ToastUtils.show("图片加载失败");
    }
}
