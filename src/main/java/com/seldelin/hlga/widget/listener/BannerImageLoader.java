package com.seldelin.hlga.widget.listener;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seldelin.hlga.mvp.bean.Adv;

/** Loads a banner page's image into its view: an advert's picture, or a URL, Uri, File or resource id. */
public class BannerImageLoader {
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path instanceof Adv ? ((Adv) path).getImg() : path).into(imageView);
    }
}
