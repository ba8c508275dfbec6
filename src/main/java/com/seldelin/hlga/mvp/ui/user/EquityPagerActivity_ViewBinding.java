/*
 * Binds the four layout views into EquityPagerActivity's package-private fields. The constructor
 * looks each one up by id in source and assigns it. unbind nulls both the fields and its own
 * target reference, so it can run only once.
 */
package com.seldelin.hlga.mvp.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;

public class EquityPagerActivity_ViewBinding implements Unbinder {
  private EquityPagerActivity target;

  @UiThread
  public EquityPagerActivity_ViewBinding(EquityPagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type, so a layout without any of these four ids fails at bind time.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquityPagerActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.viewPage = null;
    target.tabLayout = null;
    target.tvSelect = null;
  }
}
