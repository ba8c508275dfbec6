/*
 * Glide target that shares a loaded bitmap. It turns the bitmap into bytes and hands them, with
 * its floating-bubble config, to the fragment's shareFloatingBuddle, but only if they fit the 32
 * KB thumbnail limit. An image that is too large, a conversion exception and a failed load each
 * end in a toast instead.
 */
package com.seldelin.hlga.mvp.ui.store;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seldelin.hlga.mvp.bean.home.HomeDataV2;
import com.seldelin.hlga.util.BitmapUtils;
import com.seldelin.hlga.util.ToastUtils;

class BitmapShareTarget extends SimpleTarget<Bitmap> {
        /**
         * Set once in the constructor, so each load request needs its own target bound to one
         * bubble and one fragment.
         */
        final HomeDataV2.FloatingBuddle buddle;
        final StoreListFrament owner;

        BitmapShareTarget(StoreListFrament frament, HomeDataV2.FloatingBuddle buddle) {
            this.owner = frament;
            this.buddle = buddle;
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            try {
                // Any exception from this conversion or from the share call is caught below and
                // shown as a toast, so it does not leave the callback.
                byte[] imageData = BitmapUtils.toBytes(resource);

                // 缩略图最大32KB
                if (imageData.length > 32 * 1024) {
                    ToastUtils.show("图片过大，无法分享");
                    return;
                }

                // 分享到微信
                owner.shareFloatingBuddle(imageData, buddle);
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
