/*
 * ButterKnife binding for the bill screen. Each required lookup fails at construction if the id is
 * missing or the view has the wrong type, and the quoted field name says which field failed.
 */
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
 * Assigns the target's titleBar, tabs and viewpager from the layout by id. unbind clears them
 * again.
 */
public class MyBillPagerActivity_ViewBinding implements Unbinder {
  private MyBillPagerActivity target;

  @UiThread
  public MyBillPagerActivity_ViewBinding(MyBillPagerActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBillPagerActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call is caught by the check above.
    this.target = null;

    target.titleBar = null;
    target.tabs = null;
    target.viewpager = null;
  }
}
