package com.seldelin.hlga.mvp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class TabActivity_ViewBinding implements Unbinder {

    @UiThread
    public TabActivity_ViewBinding(TabActivity target, View source) {
        target.layoutMy = Utils.c(source,R.id.ll_my,"field 'layoutMy'", LinearLayout.class);
        target.layoutMain = Utils.c(source,R.id.ll_main, "field 'layoutMain'", LinearLayout.class);
        target.layoutTravel = Utils.c(source,R.id.ll_travel, "field 'layoutTravel'", LinearLayout.class);
        target.layoutNews = Utils.c(source, R.id.ll_news, "field 'layoutNews'", LinearLayout.class);
        // viewLine is declared as a plain View, so no widget class is passed for it.
        target.viewLine = Utils.b(source,R.id.v_line,"field 'viewLine'");
        target.ivMy = Utils.c(source,R.id.iv_my, "field 'ivMy'", ImageView.class);
        target.tvMy = Utils.c(source,R.id.tv_my,"field 'tvMy'", TextView.class);
        target.ivMain = Utils.c(source, R.id.iv_main,"field 'ivMain'", ImageView.class);
        target.tvMain = Utils.c(source, R.id.tv_main,"field 'tvMain'", TextView.class);
        target.ivTravel = Utils.c(source,R.id.iv_travel, "field 'ivTravel'", ImageView.class);
        target.tvTravel = Utils.c(source,R.id.tv_travel, "field 'tvTravel'", TextView.class);
        target.ivNews = Utils.c(source,R.id.iv_news, "field 'ivNews'", ImageView.class);
        target.tvNews = Utils.c(source,R.id.tv_news, "field 'tvNews'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
