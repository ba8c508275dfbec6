package com.seldelin.hlga.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.seldelin.hlga.widget.banner.Banner;

public class MainActivity_ViewBinding implements Unbinder {

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        target.ivUserIcon = Utils.c(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
        target.tvTitle = Utils.c(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.c(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.btnHasGet = Utils.c(source, R.id.btn_has_get, "field 'btnHasGet'", Button.class);
        target.tvJifen = Utils.c(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
        target.llHasGet = Utils.c(source, R.id.ll_has_get, "field 'llHasGet'", LinearLayout.class);
        target.tvNum = Utils.c(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvAll = Utils.c(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.recyclerview = Utils.c(source, R.id.recycler, "field 'recyclerview'", CustomRecyclerView.class);
        target.llScan = Utils.c(source, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
        target.layoutMy = Utils.c(source, R.id.ll_my, "field 'layoutMy'", LinearLayout.class);
        target.layoutMain = Utils.c(source, R.id.ll_main, "field 'layoutMain'", LinearLayout.class);
        target.layoutFirst = Utils.c(source, R.id.ll_first, "field 'layoutFirst'", LinearLayout.class);
        target.btnCancel = Utils.c(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        target.btnGet = Utils.c(source, R.id.btn_get, "field 'btnGet'", Button.class);
        target.appBarLayout = Utils.c(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.tvRightBtn = Utils.c(source, R.id.title_right_txt, "field 'tvRightBtn'", TextView.class);
        target.mToolbar = Utils.c(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.banner = Utils.c(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvPoints = Utils.c(source, R.id.tv_give_points, "field 'tvPoints'", TextView.class);
        target.tvDate = Utils.c(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.btnGo = Utils.c(source, R.id.btn_go, "field 'btnGo'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
