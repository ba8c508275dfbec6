/*
 * Binds HomeFragmentTabScroller's view fields to the views in its inflated layout, and releases
 * them again. The constructor looks up each view by ID inside source, checks that it has the
 * declared type and stores it on the fragment. unbind clears the same fields and the stored
 * target. The binding must be built after the layout is inflated and unbound once, when the
 * fragment's view goes away; a second unbind throws. HomeAdBannerView reads these fields and
 * treats a null bannerHeader as unbound.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.HomeCouponCounterTextView;
import com.seldelin.hlga.widget.MyClassicHeader;
import com.sunfusheng.marqueeview.MarqueeView;
import com.zhpan.bannerview.BannerViewPager;

public class HomeFragmentTabScroller_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is null once unbind has run, which is how a repeated unbind is
     * detected.
     */
    private HomeFragmentTabScroller target;

    /**
     * Runs on the UI thread, with source as the root of the fragment's inflated layout; every
     * lookup searches within it.
     */
    @UiThread
    public HomeFragmentTabScroller_ViewBinding(final HomeFragmentTabScroller target, View source) {
        this.target = target;

        // Each lookup is required: a missing ID or a view of another type makes the binder throw
        // with the quoted field name. Every ID here must therefore exist in the layout with the
        // stated class.
        target.viewHomeBg = Utils.findRequiredViewAsType(source, R.id.view_home_bg, "field 'viewHomeBg'", ImageView.class);
        target.viewHomeTopBg = Utils.findRequiredViewAsType(source, R.id.view_home_top_bg, "field 'viewHomeTopBg'", ImageView.class);
        // bannerHeader and flBanner are the two views that HomeAdBannerView shows and hides
        // together.
        target.bannerHeader = Utils.findRequiredViewAsType(source, R.id.banner_header, "field 'bannerHeader'", BannerViewPager.class);
        target.mHomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler, "field 'mHomeRecyclerView'", RecyclerView.class);
        target.scrollerLayout = Utils.findRequiredViewAsType(source, R.id.scroller_layout, "field 'scrollerLayout'", ConsecutiveScrollerLayout.class);
        target.ivTabBg = Utils.findRequiredViewAsType(source, R.id.iv_tab_bg, "field 'ivTabBg'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.tabLayout1 = Utils.findRequiredViewAsType(source, R.id.tab_layout1, "field 'tabLayout1'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ConsecutiveViewPager.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'layoutContent'", LinearLayout.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefreshLayout'", SmartRefreshLayout.class);
        target.layoutTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'layoutTab'", LinearLayout.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", FrameLayout.class);
        target.layoutTabTitle = Utils.findRequiredViewAsType(source, R.id.layout_tab_title, "field 'layoutTabTitle'", RelativeLayout.class);
        target.tvSearchHint1 = Utils.findRequiredViewAsType(source, R.id.tv_search_hint1, "field 'tvSearchHint1'", TextView.class);
        target.flBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'flBanner'", RelativeLayout.class);
        target.ivHomeSearch = Utils.findRequiredViewAsType(source, R.id.iv_home_search, "field 'ivHomeSearch'", ImageView.class);
        target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.rlSearchContent = Utils.findRequiredViewAsType(source, R.id.rl_search_content, "field 'rlSearchContent'", RelativeLayout.class);
        // tvSearchHint is a MarqueeView, while tvSearchHint1 is a plain TextView; the types differ
        // despite the similar names.
        target.tvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'tvSearchHint'", MarqueeView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.llBannerContent = Utils.findRequiredViewAsType(source, R.id.ll_banner_content, "field 'llBannerContent'", LinearLayout.class);
        // taBRecyclerView keeps its mixed-case name and is a separate RecyclerView from
        // mHomeRecyclerView.
        target.taBRecyclerView = Utils.findRequiredViewAsType(source, R.id.tab_recyclerview, "field 'taBRecyclerView'", RecyclerView.class);
        target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
        target.vfExpiration = Utils.findRequiredViewAsType(source, R.id.vf_expiration, "field 'vfExpiration'", ViewFlipper.class);
        target.llExpirationNotice = Utils.findRequiredViewAsType(source, R.id.ll_expiration_notice, "field 'llExpirationNotice'", LinearLayout.class);
        target.ivCloseNotice = Utils.findRequiredViewAsType(source, R.id.iv_close_notice, "field 'ivCloseNotice'", ImageView.class);
        target.ivNoticeLeft = Utils.findRequiredViewAsType(source, R.id.iv_notice_left, "field 'ivNoticeLeft'", ImageView.class);
        target.tvExpirationContent = Utils.findRequiredViewAsType(source, R.id.tv_expiration_content, "field 'tvExpirationContent'", TextView.class);
        target.ivNoticeLeftPartial = Utils.findRequiredViewAsType(source, R.id.iv_notice_left_partial, "field 'ivNoticeLeftPartial'", ImageView.class);
        target.ivExpirationArrow = Utils.findRequiredViewAsType(source, R.id.iv_expiration_arrow, "field 'ivExpirationArrow'", ImageView.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'layoutBottom'", FrameLayout.class);
        // llTitle is declared as a RelativeLayout here, unlike the LinearLayout of the same name
        // in HomeFragment_ViewBinding.
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
        target.llCodePay = Utils.findRequiredViewAsType(source, R.id.ll_code_pay, "field 'llCodePay'", LinearLayout.class);
        target.rlBottomCoupon = Utils.findRequiredViewAsType(source, R.id.rl_bottom_coupon, "field 'rlBottomCoupon'", RelativeLayout.class);
        // tv_counter must be the custom HomeCouponCounterTextView type, or the type check fails.
        target.tvCouponCounter = Utils.findRequiredViewAsType(source, R.id.tv_counter, "field 'tvCouponCounter'", HomeCouponCounterTextView.class);
        target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCouponCount'", TextView.class);
        target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
        target.tvCouponUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvCouponUse'", TextView.class);
        // Despite its tv prefix, tvCouponClose holds the ImageView with ID iv_close.
        target.tvCouponClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'tvCouponClose'", ImageView.class);
        target.materialHeader = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'materialHeader'", MyClassicHeader.class);
        target.ivFloatBtn = Utils.findRequiredViewAsType(source, R.id.iv_float_btn, "field 'ivFloatBtn'", ImageView.class);
        target.ivFloatBtn2 = Utils.findRequiredViewAsType(source, R.id.iv_float_btn2, "field 'ivFloatBtn2'", ImageView.class);
        target.ivFloatBtn3 = Utils.findRequiredViewAsType(source, R.id.iv_float_btn3, "field 'ivFloatBtn3'", ImageView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        // ivSearchBg is bound from ID iv_search, not from an ID named after the field.
        target.ivSearchBg = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearchBg'", ImageView.class);
        target.ivQuery = Utils.findRequiredViewAsType(source, R.id.iv_query, "field 'ivQuery'", ImageView.class);
    }

    /**
     * Because of CallSuper, a subclass that overrides unbind must call this method so the
     * inherited fields are cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local and clears the field before nulling the views. A second unbind
        // therefore hits the null check and throws IllegalStateException instead of running twice.
        HomeFragmentTabScroller target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, in the same order, so the fragment keeps no
        // references to its destroyed view hierarchy. Code that uses these fields afterwards must
        // check for null.
        target.viewHomeBg = null;
        target.viewHomeTopBg = null;
        // HomeAdBannerView.showAdvList tests this field for null to skip its work after unbinding.
        target.bannerHeader = null;
        target.mHomeRecyclerView = null;
        target.scrollerLayout = null;
        target.ivTabBg = null;
        target.tabLayout = null;
        target.tabLayout1 = null;
        target.viewPager = null;
        target.layoutContent = null;
        target.tvCity = null;
        target.pullToRefreshLayout = null;
        target.layoutTab = null;
        target.rootLayout = null;
        target.layoutTabTitle = null;
        target.tvSearchHint1 = null;
        // This is cleared in the same call as bannerHeader, so the check on bannerHeader alone in
        // HomeAdBannerView also covers flBanner.
        target.flBanner = null;
        target.ivHomeSearch = null;
        target.llCity = null;
        target.rlSearch = null;
        target.rlContent = null;
        target.rlSearchContent = null;
        target.tvSearchHint = null;
        target.tvSearch = null;
        target.llBannerContent = null;
        target.taBRecyclerView = null;
        target.rlNotice = null;
        target.vfExpiration = null;
        target.llExpirationNotice = null;
        target.ivCloseNotice = null;
        target.ivNoticeLeft = null;
        target.tvExpirationContent = null;
        target.ivNoticeLeftPartial = null;
        target.ivExpirationArrow = null;
        target.layoutBottom = null;
        target.llTitle = null;
        target.llCodePay = null;
        target.rlBottomCoupon = null;
        target.tvCouponCounter = null;
        target.tvCouponCount = null;
        target.tvCouponAmount = null;
        target.tvCouponUse = null;
        target.tvCouponClose = null;
        target.materialHeader = null;
        target.ivFloatBtn = null;
        target.ivFloatBtn2 = null;
        target.ivFloatBtn3 = null;
        target.ivArrow = null;
        target.ivSearchBg = null;
        // After this the binding holds no references and cannot be rebound; a new binding is
        // needed for a new view.
        target.ivQuery = null;
    }
}
