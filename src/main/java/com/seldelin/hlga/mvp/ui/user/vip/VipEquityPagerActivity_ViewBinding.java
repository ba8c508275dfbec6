/*
 * Connects VipEquityPagerActivity to its layout: the constructor looks up the four required views
 * in the source view and assigns them to the activity's fields, and unbind clears them and this
 * binder's own reference.
 */
package com.seldelin.hlga.mvp.ui.user.vip;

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

public class VipEquityPagerActivity_ViewBinding implements Unbinder {
  private VipEquityPagerActivity target;

  @UiThread
  public VipEquityPagerActivity_ViewBinding(VipEquityPagerActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to have the stated class; the quoted field
    // name appears only in the error reported when a lookup fails.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipEquityPagerActivity target = this.target;
    // Calling unbind twice fails here, because the first call has already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the four fields are null, so any callback still running, such as the request
    // result in the activity, would find them null.
    target.tabLayout = null;
    target.viewPager = null;
    target.titleBarView = null;
    target.tvNum = null;
  }
}
