/*
 * Shows a one-off cover screen with a title, an image and a dismiss button, then records that this
 * cover type has been seen. goMiddleCoverActivity puts the type, title and image URL into the
 * intent. initData reads them back, loads the image with Glide and writes the seen flag to
 * ConfigStore. Leaving with the button only finishes the screen. Leaving with back also posts a
 * FinishAct event on RxBus.
 */
package com.seldelin.hlga.mvp.ui.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.FinishAct;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.widget.TitleBarView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MiddleCoverActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.rl_cover)
    RelativeLayout rlCover;
    @BindView(R.id.btn_know)
    Button btnKnow;
    String coverType;
    String title;
    String coverImage ;

    /**
     * The extra keys type, title and coverImg must match the ones initData reads.
     */
    public static void goMiddleCoverActivity(Context context, String type, String title, String coverImg) {
        Intent intent = new Intent(context, MiddleCoverActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("title",title);
        intent.putExtra("coverImg",coverImg);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_middle_cover;
    }

    @Override
    public void initView2() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        coverType = intent.getStringExtra("type");
        coverImage = intent.getStringExtra("coverImg");
        title = intent.getStringExtra("title");
        titleBarView.setTitleText(title);
        rlCover.setVisibility(View.VISIBLE);
        // The image is loaded as a bitmap into a custom target. If loading fails, the ImageView is
        // hidden so no empty frame is left.
        Glide.with(this)
                .asBitmap()
                .load(coverImage)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ivCover.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        ivCover.setVisibility(View.GONE);
                    }
                });
        // 设置标记，此类型已经显示过
        ConfigStore.getInstance().putBoolean2(coverType+"_cover",true);
        btnKnow.setOnClickListener(this::onKnowClick);
    }
    @SensorsDataInstrumented
    private void onKnowClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }



    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then FinishAct is posted, so listeners get the event
        // after this activity has started finishing.
        super.onBackPressed();
        RxBus.getInstance().post(new FinishAct());
    }
}
