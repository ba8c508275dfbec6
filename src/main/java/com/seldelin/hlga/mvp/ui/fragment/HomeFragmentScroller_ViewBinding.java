/*
 * Butter Knife view binder: the constructor looks up each required view by id under the given root
 * and stores it in the matching field of HomeFragmentScroller, and unbind clears those fields
 * again. Binding needs the layout already inflated, and unbind may run only once per binder. Every
 * field set in the constructor is nulled in unbind, so a new view field needs an entry in both
 * places, with its id, description and declared type.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.google.android.material.tabs.TabLayout;
import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.HomeCouponCounterTextView;
import com.seldelin.hlga.widget.MyClassicHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

public class HomeFragmentScroller_ViewBinding implements Unbinder {
    /**
     * This field is null after unbind, and that null is what makes a second unbind throw.
     */
    private HomeFragmentScroller target;

    @androidx.annotation.UiThread
    public HomeFragmentScroller_ViewBinding(HomeFragmentScroller homeFragment, View source) {
        this.target = homeFragment;
        // The lookups do not depend on each other, so their order only decides which missing view
        // is reported first.
        homeFragment.mHomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler, "field 'mHomeRecyclerView'", RecyclerView.class);
        homeFragment.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
        homeFragment.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        homeFragment.layoutTabTitle = Utils.findRequiredViewAsType(source, R.id.layout_tab_title, "field 'layoutTabTitle'", RelativeLayout.class);
        // Field names do not always follow the layout ids: ll_tab feeds layoutTab, fl_bottom feeds
        // layoutBottom and ll_content feeds layoutContent.
        homeFragment.layoutTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'layoutTab'", LinearLayout.class);
        // Two separate TabLayouts are bound, from tab_layout and tab_layout1.
        homeFragment.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        homeFragment.tabLayout1 = Utils.findRequiredViewAsType(source, R.id.tab_layout1, "field 'tabLayout1'", TabLayout.class);
        homeFragment.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ConsecutiveViewPager.class);
        homeFragment.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefreshLayout'", SmartRefreshLayout.class);
        homeFragment.materialHeader = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'materialHeader'", MyClassicHeader.class);
        homeFragment.scrollerLayout = Utils.findRequiredViewAsType(source, R.id.scroller_layout, "field 'scrollerLayout'", ConsecutiveScrollerLayout.class);
        // tvSearchHint is a MarqueeView while tvSearchHint1 is a plain TextView, so the two hint
        // fields cannot be swapped.
        homeFragment.tvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'tvSearchHint'", MarqueeView.class);
        homeFragment.tvSearchHint1 = Utils.findRequiredViewAsType(source, R.id.tv_search_hint1, "field 'tvSearchHint1'", TextView.class);
        homeFragment.viewHomeBg = Utils.findRequiredViewAsType(source, R.id.view_home_bg, "field 'viewHomeBg'", ImageView.class);
        homeFragment.ivHomeSearch = Utils.findRequiredViewAsType(source, R.id.iv_home_search, "field 'ivHomeSearch'", ImageView.class);
        homeFragment.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", FrameLayout.class);
        homeFragment.layoutBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'layoutBottom'", FrameLayout.class);
        homeFragment.ivFloatBtn = Utils.findRequiredViewAsType(source, R.id.iv_float_btn, "field 'ivFloatBtn'", ImageView.class);
        homeFragment.ivFloatBtn2 = Utils.findRequiredViewAsType(source, R.id.iv_float_btn2, "field 'ivFloatBtn2'", ImageView.class);
        homeFragment.ivFloatBtn3 = Utils.findRequiredViewAsType(source, R.id.iv_float_btn3, "field 'ivFloatBtn3'", ImageView.class);
        // ivSearchBg comes from the id iv_search.
        homeFragment.ivSearchBg = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearchBg'", ImageView.class);
        homeFragment.ivTabBg = Utils.findRequiredViewAsType(source, R.id.iv_tab_bg, "field 'ivTabBg'", ImageView.class);
        homeFragment.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        homeFragment.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        homeFragment.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        homeFragment.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
        homeFragment.rlSearchContent = Utils.findRequiredViewAsType(source, R.id.rl_search_content, "field 'rlSearchContent'", RelativeLayout.class);
        homeFragment.llCodePay = Utils.findRequiredViewAsType(source, R.id.ll_code_pay, "field 'llCodePay'", LinearLayout.class);
        homeFragment.layoutContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'layoutContent'", LinearLayout.class);
        // The description string repeats the field name as written, taBRecyclerView, and is used
        // only in the failure message.
        homeFragment.taBRecyclerView = Utils.findRequiredViewAsType(source, R.id.tab_recyclerview, "field 'taBRecyclerView'", RecyclerView.class);
        homeFragment.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        homeFragment.rlBottomCoupon = Utils.findRequiredViewAsType(source, R.id.rl_bottom_coupon, "field 'rlBottomCoupon'", RelativeLayout.class);
        // The coupon views map from short ids, namely tv_count, tv_counter, tv_use and iv_close,
        // and tvCouponClose is bound as an ImageView.
        homeFragment.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCouponCount'", TextView.class);
        // tvCouponCounter requires the app's HomeCouponCounterTextView class, not just any
        // TextView.
        homeFragment.tvCouponCounter = Utils.findRequiredViewAsType(source, R.id.tv_counter, "field 'tvCouponCounter'", HomeCouponCounterTextView.class);
        homeFragment.tvCouponUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvCouponUse'", TextView.class);
        homeFragment.tvCouponClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'tvCouponClose'", ImageView.class);
        homeFragment.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
        // fl_lynx_view is bound as a plain FrameLayout container.
        homeFragment.layoutLynxView = Utils.findRequiredViewAsType(source, R.id.fl_lynx_view, "field 'layoutLynxView'", FrameLayout.class);
    }

    /**
     * Subclasses that override unbind must call this version, as the CallSuper annotation
     * requires.
     */
    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        HomeFragmentScroller homeFragment = this.target;
        // A second call throws here before any field is touched.
        if (homeFragment == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder drops its own reference first, then clears the fragment's fields so that the
        // fragment no longer holds the views.
        this.target = null;
        // The nulling mirrors the constructor field for field, and a field left out here would
        // keep its view referenced after unbind.
        homeFragment.mHomeRecyclerView = null;
        homeFragment.llTitle = null;
        homeFragment.rlSearch = null;
        homeFragment.layoutTabTitle = null;
        homeFragment.layoutTab = null;
        homeFragment.tabLayout = null;
        homeFragment.tabLayout1 = null;
        homeFragment.viewPager = null;
        homeFragment.pullToRefreshLayout = null;
        homeFragment.materialHeader = null;
        homeFragment.scrollerLayout = null;
        homeFragment.tvSearchHint = null;
        homeFragment.tvSearchHint1 = null;
        homeFragment.viewHomeBg = null;
        homeFragment.ivHomeSearch = null;
        homeFragment.rootLayout = null;
        homeFragment.layoutBottom = null;
        homeFragment.ivFloatBtn = null;
        homeFragment.ivFloatBtn2 = null;
        homeFragment.ivFloatBtn3 = null;
        homeFragment.ivSearchBg = null;
        homeFragment.ivTabBg = null;
        homeFragment.tvCity = null;
        homeFragment.tvSearch = null;
        homeFragment.ivArrow = null;
        homeFragment.llCity = null;
        homeFragment.rlSearchContent = null;
        homeFragment.llCodePay = null;
        homeFragment.layoutContent = null;
        homeFragment.taBRecyclerView = null;
        homeFragment.rlContent = null;
        homeFragment.rlBottomCoupon = null;
        homeFragment.tvCouponCount = null;
        homeFragment.tvCouponCounter = null;
        homeFragment.tvCouponUse = null;
        homeFragment.tvCouponClose = null;
        homeFragment.tvCouponAmount = null;
        homeFragment.layoutLynxView = null;
    }
}
