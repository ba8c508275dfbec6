/*
 * Fills one search-result row for an applet-type item: title, sale price with a unit label, a
 * struck-through market price, a VIP tag, coupon labels and a main image loaded through Glide.
 * bindItem sets every conditional view in both branches, choosing VISIBLE or GONE, so a recycled
 * view holder never keeps the state of the previous item. The row's click listener captures the
 * item and the search keywords and hands them to onClickOpenApplet. That method opens the mini
 * program when the item has an applet link and a web page otherwise, then reports the click to
 * Sensors Analytics.
 */
package com.seldelin.hlga.mvp.ui.adapter.search;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.search.SearchItem;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.UniMPLauncher;
import com.seldelin.hlga.util.UserStore;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SearchAppletBinder {
    public static void bindItem(FragmentActivity mActivity, BaseViewHolder helper, SearchItem.Item item, String keywords) {
        ImageView ivIcon = helper.findView(R.id.iv_icon);
        TextView tvTitle = helper.findView(R.id.tv_title);
        TextView tvFactPrice = helper.findView(R.id.tv_fact_price);
        TextView tvUnit = helper.findView(R.id.tv_unit);
        LabelsView labelsView = helper.findView(R.id.labels_view);
        ImageView ivTagVip = helper.findView(R.id.iv_tag_vip);
        TextView tvSales = helper.findView(R.id.tv_sales);
        TextView tvOrignPrice = helper.findView(R.id.tv_orign_price);


        // The unit label is the text from UserStore.getSavedAccountId() with 起 appended, and it is
        // shown or hidden together with the sale price below.
        tvUnit.setText(UserStore.getSavedAccountId() + "起");
        tvTitle.setText(item.getName());

        if (StringUtils.isNotEmpty(item.getSalePrice())) {
            tvFactPrice.setVisibility(View.VISIBLE);
            tvUnit.setVisibility(View.VISIBLE);
            // Prices arrive as integer strings in hundredths, so "1999" becomes 19.99f before
            // formatting; a string that is not an integer makes parseInt throw.
            tvFactPrice.setText(MoneyUtils.formatAmount(Integer.parseInt(item.getSalePrice()) / 100.0f));
        } else {
            tvFactPrice.setVisibility(View.GONE);
            tvUnit.setVisibility(View.GONE);
        }

        // VIP users get a different grey loading shape, and the same drawable serves as both
        // placeholder and error image.
        int errorResId = UserStore.isVip() ? R.drawable.shape_vip_bg_grey_loading_logo_r5 : R.drawable.shape_bg_grey_loading_logo_r5;
        if (UserStore.isVip() && item.isMemberPrice()) {
            ivTagVip.setVisibility(View.VISIBLE);
        } else {
            ivTagVip.setVisibility(View.GONE);
        }

        String marketPrice = item.getMarketPrice();
        if (StringUtils.isNotEmpty(marketPrice)) {
            tvOrignPrice.setVisibility(View.VISIBLE);
            tvOrignPrice.setText(MoneyUtils.formatAmount(Integer.parseInt(marketPrice) / 100.0f) + UserStore.getSavedAccountId());
            // setFlags replaces all paint flags, which drops anti-aliasing, so it is turned back
            // on in the next line.
            tvOrignPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);         //中划线
            tvOrignPrice.getPaint().setAntiAlias(true);
        } else {
            tvOrignPrice.setVisibility(View.GONE);
        }

        Glide.with(mActivity).load(item.getMainImage())
                .placeholder(errorResId)
                .error(errorResId)
                .dontAnimate()
                .into(ivIcon);

        if (ListUtils.isNotEmpty(item.getCouponTags())) {
            labelsView.setVisibility(View.VISIBLE);
            labelsView.setLabels(item.getCouponTags());
        } else {
            labelsView.setVisibility(View.GONE);
        }

        helper.findView(R.id.fl_content).setOnClickListener(v -> onClickOpenApplet(item, keywords, mActivity, v));

    }


    @SensorsDataInstrumented
    private static void onClickOpenApplet(SearchItem.Item item, String keywords, FragmentActivity mActivity, View v) {
        // A non-empty applet link opens the mini program with the keywords and the "search" source
        // added as channel parameters; otherwise the item's description URL opens in WebActivity.
        if (StringUtils.isNotEmpty(item.getAppletHrefUrl())) {
            UniMPLauncher.openUniMP2(mActivity, UniMPLauncher.appendChannelParams(item.getAppletHrefUrl(), keywords, "search"));
        } else {
            //跳转H5
            ActivityNavigator.open(mActivity, WebActivity.class, item.getDescriptionUrl());
        }

        // The click is reported only after navigation has been started.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
