/*
 * Binds a product card in search results with image, name, sale price, struck-through market
 * price, a VIP tag and two label rows, one for tags and one for coupons. On click it opens the
 * description page in WebActivity. Every conditional view is set in both branches, so a reused
 * holder drops the previous item's values. The strike-through and the unit text are applied on
 * every bind, whatever the prices are.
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
import com.seldelin.hlga.util.UserStore;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SearchProductCardBinder {

    public static void bindItem(FragmentActivity mActivity, BaseViewHolder helper, SearchItem.Item item) {
        ImageView ivPic = helper.findView(R.id.iv_pic);
        TextView tvName = helper.findView(R.id.tv_name);
        TextView tvFactPrice = helper.findView(R.id.tv_fact_price);
        TextView tvOrignPrice = helper.findView(R.id.tv_orign_price);
        ImageView ivTagVip = helper.findView(R.id.iv_tag_vip);
        LabelsView labelsView = helper.findView(R.id.labels_view);
        LabelsView labelsView1 = helper.findView(R.id.labels_view1);
        TextView tvUnit = helper.findView(R.id.tv_unit);
        TextView tvUnit1 = helper.findView(R.id.tv_unit1);


        // The VIP tag needs both a VIP user and an item with a member price; if either is missing,
        // the tag is hidden.
        if (UserStore.isVip() && item.isMemberPrice()) {
            ivTagVip.setVisibility(View.VISIBLE);
        } else {
            ivTagVip.setVisibility(View.GONE);
        }

        List<String> tagsList = item.getTagsList();
        if (ListUtils.isNotEmpty(tagsList)) {
            labelsView.setVisibility(View.VISIBLE);
            labelsView.setLabels(tagsList);
        } else {
            labelsView.setVisibility(View.GONE);
        }


        if (ListUtils.isNotEmpty(item.getCouponTags())) {
            labelsView1.setVisibility(View.VISIBLE);
            labelsView1.setLabels(item.getCouponTags());
        } else {
            labelsView1.setVisibility(View.GONE);
        }

        tvName.setText(item.getName());

        if (StringUtils.isNotEmpty(item.getMarketPrice())) {
            // The market price is converted from integer hundredths and followed by the text from
            // UserStore.getSavedAccountId(); "12800" gives the formatted 128.0f plus that text.
            tvOrignPrice.setText(MoneyUtils.formatAmount(Integer.parseInt(item.getMarketPrice()) / 100.0f) + UserStore.getSavedAccountId());
        } else {
            tvOrignPrice.setText("");
        }

        if (StringUtils.isNotEmpty(item.getSalePrice())) {
            tvFactPrice.setText(MoneyUtils.formatAmount(Integer.parseInt(item.getSalePrice()) / 100.0f));
        } else {
            tvFactPrice.setText("");
        }
        tvUnit.setText(UserStore.getSavedAccountId());
        // setFlags overwrites all paint flags, so anti-aliasing is set again right after. With an
        // empty market price, the flag still applies to the empty text.
        tvOrignPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);         //中划线
        tvOrignPrice.getPaint().setAntiAlias(true);


        // The drawable used as placeholder and error image depends on the VIP state read at bind
        // time.
        int errorResId = UserStore.isVip() ? R.drawable.shape_vip_bg_grey_loading_logo_r5 : R.drawable.shape_bg_grey_loading_logo_r5;
        Glide.with(mActivity).load(item.getMainImage())
                .placeholder(errorResId)
                .error(errorResId)
                .dontAnimate()
                .into(ivPic);
        helper.findView(R.id.fl_content).setOnClickListener(v -> onClickOpenWeb(mActivity, item, v));

    }


    @SensorsDataInstrumented
    private static void onClickOpenWeb(FragmentActivity mActivity, SearchItem.Item item, View v) {
        // Opens the description URL, then reports the click to Sensors Analytics.
        ActivityNavigator.open(mActivity, WebActivity.class, item.getDescriptionUrl());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
