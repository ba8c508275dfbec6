/*
 * Connects the view fields of HomeFragmentScrollerPager to views found by id inside a given root
 * view, and clears them again on unbind. The constructor assigns each field, and unbind nulls each
 * field along with its own target reference. Bound fields are usable only between construction and
 * unbind.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.seldelin.hlga.R;

public class HomeFragmentScrollerPager_ViewBinding implements Unbinder {
  private HomeFragmentScrollerPager target;

  @UiThread
  public HomeFragmentScrollerPager_ViewBinding(HomeFragmentScrollerPager target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message when the id is missing or the
    // view has a different type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.frameLayoutBg = Utils.findRequiredViewAsType(source, R.id.frame_layout_bg, "field 'frameLayoutBg'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", RelativeLayout.class);
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
    target.ivBalanceEye = Utils.findRequiredViewAsType(source, R.id.iv_balance_eye, "field 'ivBalanceEye'", ImageView.class);
    target.ivBalanceEyeClose = Utils.findRequiredViewAsType(source, R.id.iv_balance_eye_close, "field 'ivBalanceEyeClose'", ImageView.class);
    target.flBalanceEye = Utils.findRequiredViewAsType(source, R.id.fl_balance_eye, "field 'flBalanceEye'", FrameLayout.class);
    target.tvBanlance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBanlance'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentScrollerPager target = this.target;
    // A second unbind throws, because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no views; any later access reads null.
    target.tabLayout = null;
    target.frameLayoutBg = null;
    target.viewPager = null;
    target.llHeader = null;
    target.llBalance = null;
    target.tvBalanceMoney = null;
    target.ivBalanceEye = null;
    target.ivBalanceEyeClose = null;
    target.flBalanceEye = null;
    target.tvBanlance = null;
    target.ivArrow = null;
  }
}
