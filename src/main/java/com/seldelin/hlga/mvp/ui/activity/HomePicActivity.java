/*
 * Plain Activity that shows one Adv image taken from the Intent extra named adv. Tapping the image
 * hands the Adv go type and URL to ActivityUtil.startByGoType together with WebActivity, then
 * reports the ad title to Analytics. The close view finishes the screen.
 */
package com.seldelin.hlga.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.Adv;
import com.seldelin.hlga.util.ActivityUtil;
import com.seldelin.hlga.util.Analytics;

import java.util.HashMap;
import java.util.Map;

public class HomePicActivity extends Activity{
    private Adv adv;
    private ImageView imageView;
    private ImageView closeView;
    private void onCloseClick(View view){
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_pic_dialog);
        imageView = findViewById(R.id.image_view);
        closeView = findViewById(R.id.iv_close);

        // Precondition: the caller must put an Adv under the key adv, because the next line calls
        // adv.getImg() directly.
        adv = (Adv) getIntent().getSerializableExtra("adv");
        // Glide shows loading_img_pic while loading and again if loading fails, then cross-fades
        // into the loaded image.
        Glide.with(this).load(adv.getImg()).transition(DrawableTransitionOptions.withCrossFade()).placeholder(R.mipmap.loading_img_pic)
                .error(R.mipmap.loading_img_pic).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startByGoType(HomePicActivity.this,WebActivity.class,adv.getGo_type(),adv.getUrl());
                // The ad title is the only value sent, under a single map key.
                Map<String,Object> map=new HashMap<>();
                map.put("广告名称",adv.getTitle());
                Analytics.onEvent(HomePicActivity.this,"广告","弹窗广告",map);
            }
        });
        closeView.setOnClickListener((v)->onCloseClick(v));
    }
}
