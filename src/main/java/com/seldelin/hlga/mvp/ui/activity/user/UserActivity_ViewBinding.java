package com.seldelin.hlga.mvp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.ShapeImageView;
import com.seldelin.hlga.widget.TitleBarView;

public class UserActivity_ViewBinding implements Unbinder {

    @UiThread
    public UserActivity_ViewBinding(UserActivity target, View source){
        target.titleBar= Utils.c(source, R.id.title_bar,"field 'titleBar'", TitleBarView.class);
        target.ivHeadImg = Utils.c(source, R.id.iv_head_img,"field 'ivHeadImg'", ShapeImageView.class);
        target.tvPhone = Utils.c(source, R.id.tv_phone,"field 'tvPhone'", TextView.class);
        target.tvBalance =Utils.c(source,R.id.tv_balance,"field 'tvBalance'", TextView.class);
        target.rlWallet = Utils.c(source,R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);
        target.tvSetting = Utils.c(source,R.id.tv_setting, "field 'tvSetting'", TextView.class);
        target.tvAbout = Utils.c(source,R.id.tv_about, "field 'tvAbout'", TextView.class);
        target.ivIdentity = Utils.c(source,R.id.iv_identity, "field 'ivIdentity'", ImageView.class);
        target.llUserInfo = Utils.c(source,R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {

    }
}
