/*
 * Looks up the five views NewsFragment needs in its root view: the banner, the tab row container,
 * the TabLayout, the AppBarLayout and the ViewPager. It throws if any id is absent or has an
 * unexpected type. unbind nulls all five fields and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.NewsBannerView;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", NewsBannerView.class);
    // Stored as a plain View with no type check, since NewsFragment only toggles its visibility.
    target.tabParentLayout = Utils.findRequiredView(source, R.id.tab_parent_layout, "field 'tabParentLayout'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vew_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.tabParentLayout = null;
    target.tabLayout = null;
    target.appBarLayout = null;
    target.viewPager = null;
  }
}
