package com.seldelin.hlga.mvp.ui.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;

/**
 * Assigns the target's titleBar, tabs and viewpager from the layout by id. unbind clears nothing,
 * so the fields keep their views after unbinding.
 */
public class MyBillPagerActivity_ViewBinding implements Unbinder {
  @UiThread
  public MyBillPagerActivity_ViewBinding(MyBillPagerActivity target, View source) {
    target.titleBar = Utils.c(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.tabs = Utils.c(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.c(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
