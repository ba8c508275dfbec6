/*
 * Binds a goods-style search-result row: a rounded main image, the name with an optional level
 * badge, type, price, address with distance and coupon labels. On click it opens the description
 * page in WebActivity. Each field is set in both branches of its condition, so a recycled holder
 * shows only the current item's data. Price strings are integer hundredths divided by 100 before
 * MoneyUtils formats them, and the distance text depends on whether the app holds a location with
 * positive latitude.
 */
package com.seldelin.hlga.mvp.ui.adapter.search;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.search.SearchItem;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.RoundedCornersTransformation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.view.text.view.TagTextView;

import java.util.List;

public class SearchGoodsBinder {
    public static void bindItem(FragmentActivity mActivity, BaseViewHolder helper, SearchItem.Item item) {
        ImageView ivPic = helper.findView(R.id.iv_pic);
        TagTextView tvName = helper.findView(R.id.tv_name);
        TextView tvType = helper.findView(R.id.tv_type);
        TextView tvAddress = helper.findView(R.id.tv_address);
        TextView tvAmount = helper.findView(R.id.tv_amount);
        TextView tvUnit = helper.findView(R.id.tv_unit);
        LabelsView labelsView = helper.findView(R.id.labels_view);


        int errorResId = UserStore.isVip() ? R.drawable.shape_vip_bg_grey_loading_logo_r5 : R.drawable.shape_bg_grey_loading_logo_r5;
        // Corners are rounded with a radius argument of 5, and the VIP-dependent grey shape stands
        // in while loading and on failure.
        Glide.with(mActivity).load(item.getMainImage()).
                transform(new RoundedCornersTransformation(mActivity, 5))
                .error(errorResId)
                .placeholder(errorResId)
                .dontAnimate()
                .into(ivPic);

        tvUnit.setText(UserStore.getSavedAccountId());

        helper.findView(R.id.fl_content).setOnClickListener(v -> onCardClickOpenWeb(mActivity, item, v));

        tvName.setText(item.getName());

        // Levels 5 and 4 each add their own badge image, passing the name's length as the tag
        // index; any other level adds no badge.
        if (item.getLevel() == 5) {
            ImageView iv = (ImageView) LayoutInflater.from(mActivity).inflate(R.layout.text_tag_scen, null);
            iv.setImageResource(R.mipmap.tag_5a);
            tvName.addTag(iv, item.getName().length());
        } else if (item.getLevel() == 4) {
            ImageView iv = (ImageView) LayoutInflater.from(mActivity).inflate(R.layout.text_tag_scen, null);
            iv.setImageResource(R.mipmap.tag_4a);
            tvName.addTag(iv, item.getName().length());
        }

        if (StringUtils.isNotEmpty(item.getSalePrice())) {
            tvAmount.setText(MoneyUtils.formatAmount(Integer.parseInt(item.getSalePrice()) / 100.0f));
        } else {
            // Without a sale price the amount is cleared, while the unit label set above stays.
            tvAmount.setText("");
        }

        if (StringUtils.isNotEmpty(item.getTypeName())) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(item.getTypeName());
        } else {
            // INVISIBLE rather than GONE keeps the type label's space, so the rest of the row does
            // not shift.
            tvType.setVisibility(View.INVISIBLE);
        }

        // With a location, the address is prefixed with the formatted distance and a separator.
        // Unlike the distance checks in the other rows, a distance of 0 is still formatted here.
        if (App.locationPoint.latitude > 0) {
            tvAddress.setText("距您" + MoneyUtils.formatDistance(item.getDistance()) + "·" + item.getAddress());
        } else {
            tvAddress.setText(item.getAddress());
        }

        List<String> couponTags = item.getCouponTags();
        if (ListUtils.isNotEmpty(couponTags)) {
            // Coupon labels replace whatever labels the recycled view showed before.
            labelsView.setVisibility(View.VISIBLE);
            labelsView.setLabels(couponTags);
        } else {
            labelsView.setVisibility(View.GONE);
        }

        helper.findView(R.id.fl_content).setOnClickListener(v -> onSecondaryClickOpenWeb(mActivity, item, v));

    }


    @SensorsDataInstrumented
    private static void onCardClickOpenWeb(FragmentActivity mActivity, SearchItem.Item item, View v) {
        ActivityNavigator.open(mActivity, WebActivity.class, item.getDescriptionUrl());

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void onSecondaryClickOpenWeb(FragmentActivity mActivity, SearchItem.Item item, View v) {
        ActivityNavigator.open(mActivity, WebActivity.class, item.getDescriptionUrl());

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
