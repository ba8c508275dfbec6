package com.seldelin.hlga.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.NewsBannerView;

public class NewsFragment_ViewBinding implements Unbinder {
  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    target.bannerView = Utils.c(source, R.id.banner_view, "field 'bannerView'", NewsBannerView.class);
    target.tabParentLayout = Utils.findRequiredView(source, R.id.tab_parent_layout, "field 'tabParentLayout'");
    target.tabLayout = Utils.c(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.appBarLayout = Utils.c(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.c(source, R.id.vew_pager, "field 'viewPager'", ViewPager.class);
  }
}
