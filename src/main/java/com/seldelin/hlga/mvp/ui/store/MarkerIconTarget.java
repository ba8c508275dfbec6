package com.seldelin.hlga.mvp.ui.store;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seldelin.hlga.mvp.bean.shop.ShopVO;
import com.seldelin.hlga.util.StringUtils;

import java.util.HashMap;
import java.util.List;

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

    /** Each shop's logo (map logo, else brand map logo) loaded at once, keyed by URL; a failed load is left out. */
    static HashMap<String, Bitmap> loadIcons(Context context, List<ShopVO> shopVOS) {
        HashMap<String, Bitmap> icons = new HashMap<>();
        for (ShopVO shopVO : shopVOS) {
            String imageUrl = shopVO.getMapLogo();
            if (StringUtils.isEmpty(imageUrl)) {
                imageUrl = shopVO.getBrandMapLogo();
            }
            if (StringUtils.isNotEmpty(imageUrl) && !icons.containsKey(imageUrl)) {
                try {
                    icons.put(imageUrl, Glide.with(context).asBitmap()
                            .load(imageUrl).submit().get());
                } catch (Exception e) {
                    // 加载失败时由addMarkers回退处理
                }
            }
        }
        return icons;
    }
}
