/*
 * Binds StoreDetailActivity's view fields to views in the inflated layout and clears them again.
 * The constructor resolves each field by resource id with a class check and attaches no click
 * handlers. unbind may then run once, and afterwards the fields it clears are null. Several field
 * names do not match their ids, so a layout change has to be traced through the ids used here.
 */
package com.seldelin.hlga.mvp.ui.store;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.seldelin.hlga.R;
import com.sunfusheng.marqueeview.MarqueeView;
import com.zhpan.bannerview.BannerViewPager;

public class StoreDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the binding as already released.
     */
    private StoreDetailActivity target;

    /**
     * Must run on the UI thread. Each lookup throws if the id is missing from source or its view
     * is not of the stated class, naming the field in the message.
     */
    @UiThread
    public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
        this.target = target;

        // The id is spelled banner_viewpgae, and the lookup must match the layout's spelling
        // exactly, so renaming only one side breaks binding.
        target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner_viewpgae, "field 'bannerViewPager'", BannerViewPager.class);
        // contentView comes from an id named tv_desc but must be a WebView; the class check
        // rejects any other view there.
        target.contentView = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'contentView'", WebView.class);
        // rl_reading is bound as a LinearLayout despite its prefix, separately from its text in
        // tv_reading.
        target.layoutReading = Utils.findRequiredViewAsType(source, R.id.rl_reading, "field 'layoutReading'", LinearLayout.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'tvBusinessTime'", TextView.class);
        target.tvReading = Utils.findRequiredViewAsType(source, R.id.tv_reading, "field 'tvReading'", TextView.class);
        // couponView and the other LabelsView fields come from the labels library and are
        // class-checked like platform views.
        target.couponView = Utils.findRequiredViewAsType(source, R.id.labels_view_coupon, "field 'couponView'", LabelsView.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        // rlLayout reads rl_discount, so its name says nothing about what it holds.
        target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlLayout'", RelativeLayout.class);
        target.llDesc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'llDesc'", LinearLayout.class);
        target.rlItems = Utils.findRequiredViewAsType(source, R.id.rl_items, "field 'rlItems'", RelativeLayout.class);
        target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels_view, "field 'labelsView'", LabelsView.class);
        target.labelsView1 = Utils.findRequiredViewAsType(source, R.id.labels_view1, "field 'labelsView1'", LabelsView.class);
        // tvAllCount reads tv_count, while llAllStore and rlAllCount read ll_all_store and
        // rl_all_store; field and id names do not line up one to one.
        target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvAllCount'", TextView.class);
        target.llAllStore = Utils.findRequiredViewAsType(source, R.id.ll_all_store, "field 'llAllStore'", LinearLayout.class);
        target.rlAllCount = Utils.findRequiredViewAsType(source, R.id.rl_all_store, "field 'rlAllCount'", RelativeLayout.class);
        target.tvFeedBack = Utils.findRequiredViewAsType(source, R.id.tv_feed_back, "field 'tvFeedBack'", TextView.class);
        target.tvKf = Utils.findRequiredViewAsType(source, R.id.tv_kf, "field 'tvKf'", TextView.class);
        target.llPhotos = Utils.findRequiredViewAsType(source, R.id.ll_photos, "field 'llPhotos'", LinearLayout.class);
        target.rvStores = Utils.findRequiredViewAsType(source, R.id.rv_stores, "field 'rvStores'", RecyclerView.class);
        target.rvGroupBuy = Utils.findRequiredViewAsType(source, R.id.rv_group_buy, "field 'rvGroupBuy'", RecyclerView.class);
        target.rvCardBuy = Utils.findRequiredViewAsType(source, R.id.rv_card_buy, "field 'rvCardBuy'", RecyclerView.class);
        target.llGroupBuy = Utils.findRequiredViewAsType(source, R.id.ll_group_buy, "field 'llGroupBuy'", LinearLayout.class);
        target.llCardBuy = Utils.findRequiredViewAsType(source, R.id.ll_card_buy, "field 'llCardBuy'", LinearLayout.class);
        // The id is ll_group_buy_mor, without the final e of the field name.
        target.llGroupBuyMore = Utils.findRequiredViewAsType(source, R.id.ll_group_buy_mor, "field 'llGroupBuyMore'", LinearLayout.class);
        target.tvGroupBuyMore = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_more, "field 'tvGroupBuyMore'", TextView.class);
        target.ivGroupBuyMore = Utils.findRequiredViewAsType(source, R.id.iv_group_buy_more, "field 'ivGroupBuyMore'", ImageView.class);
        target.rlNonPay = Utils.findRequiredViewAsType(source, R.id.rl_non_pay, "field 'rlNonPay'", RelativeLayout.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.llKf = Utils.findRequiredViewAsType(source, R.id.ll_kf, "field 'llKf'", LinearLayout.class);
        target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
        target.rlService = Utils.findRequiredViewAsType(source, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
        // tvType is a LabelsView bound from labels_type, not a TextView.
        target.tvType = Utils.findRequiredViewAsType(source, R.id.labels_type, "field 'tvType'", LabelsView.class);
        target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
        // tvAddress is read from the shorter id tv_addr.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddress'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.ivNav = Utils.findRequiredViewAsType(source, R.id.iv_nav, "field 'ivNav'", ImageView.class);
        target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
        target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        // marqueeView is found under view_auto_vertical_text and must be a MarqueeView.
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.view_auto_vertical_text, "field 'marqueeView'", MarqueeView.class);
        target.tvCapita = Utils.findRequiredViewAsType(source, R.id.tv_capita, "field 'tvCapita'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local first so the field can be cleared before the activity's fields are
        // nulled.
        StoreDetailActivity target = this.target;
        // Calling unbind a second time fails here with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the activity's hold on the view tree; code running after
        // unbind must not touch these fields.
        target.bannerViewPager = null;
        target.contentView = null;
        target.layoutReading = null;
        target.ivLogo = null;
        target.tvBusinessTime = null;
        target.tvReading = null;
        target.couponView = null;
        target.tvNotice = null;
        target.rlLayout = null;
        target.llDesc = null;
        target.rlItems = null;
        target.labelsView = null;
        target.labelsView1 = null;
        target.tvAllCount = null;
        target.llAllStore = null;
        target.rlAllCount = null;
        target.tvFeedBack = null;
        target.tvKf = null;
        target.llPhotos = null;
        target.rvStores = null;
        target.rvGroupBuy = null;
        target.rvCardBuy = null;
        target.llGroupBuy = null;
        target.llCardBuy = null;
        target.llGroupBuyMore = null;
        target.tvGroupBuyMore = null;
        target.ivGroupBuyMore = null;
        target.rlNonPay = null;
        target.tvPay = null;
        target.llKf = null;
        target.rlLeft = null;
        target.rlService = null;
        target.tvType = null;
        target.llType = null;
        target.tvAddress = null;
        target.tvStoreName = null;
        target.ivNav = null;
        target.ivCall = null;
        target.rlCoupon = null;
        target.tvDistance = null;
        target.marqueeView = null;
        target.tvCapita = null;
        target.tvPhone = null;
    }
}
