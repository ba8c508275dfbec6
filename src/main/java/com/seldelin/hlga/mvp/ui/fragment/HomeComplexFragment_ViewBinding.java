/*
 * Connects the fields of a HomeComplexFragment to views found in an inflated layout, and later
 * disconnects them. The constructor looks up each view by its resource id under the given root and
 * assigns it to the matching fragment field. unbind clears those same fields and drops the
 * fragment reference, so it can run only once per binding object.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.seldelin.hlga.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeComplexFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks a binding that has already been cleared.
   */
  private HomeComplexFragment target;

  @UiThread
  public HomeComplexFragment_ViewBinding(HomeComplexFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to match the given class. A missing or mistyped
    // view stops construction with an error that quotes the field description string.
    target.mHomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler, "field 'mHomeRecyclerView'", RecyclerView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.layoutTabTitle = Utils.findRequiredViewAsType(source, R.id.layout_tab_title, "field 'layoutTabTitle'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tabLayout1 = Utils.findRequiredViewAsType(source, R.id.tab_layout1, "field 'tabLayout1'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefreshLayout'", SmartRefreshLayout.class);
    // The materialHeader field receives a ClassicsHeader, so the fragment must declare that field
    // with a type that accepts it.
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'materialHeader'", ClassicsHeader.class);
    target.viewHomeBg = Utils.findRequiredViewAsType(source, R.id.view_home_bg, "field 'viewHomeBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeComplexFragment target = this.target;
    // A second unbind finds no target and throws, rather than clearing fields that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be released together with the layout while the fragment
    // object itself lives on.
    target.mHomeRecyclerView = null;
    target.llTitle = null;
    target.layoutTabTitle = null;
    target.tabLayout = null;
    target.tabLayout1 = null;
    target.viewPager = null;
    target.appBarLayout = null;
    target.pullToRefreshLayout = null;
    target.materialHeader = null;
    target.viewHomeBg = null;
  }
}
