/*
 * Binds a sale item in search results: image, name, tags, sale price and a struck-through
 * comparison price, plus a VIP tag, and opens the description page in WebActivity on click. The
 * comparison price starts as the market price. It is swapped for the reference price when a VIP
 * user views a member-price item that has one. All conditional views are set in both branches, so
 * recycled holders show only current data.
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

public class SearchSaleItemBinder {

    public static void bindItem(FragmentActivity mActivity, BaseViewHolder helper, SearchItem.Item item) {
        ImageView ivIcon = helper.findView(R.id.iv_icon);
        TextView tvName = helper.findView(R.id.tv_name);
        TextView tvFactPrice = helper.findView(R.id.tv_fact_price);
        TextView tvOrignPrice = helper.findView(R.id.tv_orign_price);
        ImageView ivTagVip = helper.findView(R.id.iv_tag_vip);
        LabelsView labelsView = helper.findView(R.id.labels_view);

        String marketPrice = item.getMarketPrice();
        // For example, with market "5000", reference "4500", a VIP user and a member-price item,
        // the struck-through text becomes the formatted 45.0f. An empty reference keeps the market
        // price.
        if (UserStore.isVip() && item.isMemberPrice()) {
            ivTagVip.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(item.getReferencePrice())) {
                marketPrice = item.getReferencePrice();
            }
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

        tvName.setText(item.getName());

        if (StringUtils.isNotEmpty(marketPrice)) {
            // Unlike the product card, no unit text is appended to the comparison price here.
            tvOrignPrice.setText(MoneyUtils.formatAmount(Integer.parseInt(marketPrice) / 100.0f));
        } else {
            tvOrignPrice.setText("");
        }

        if (StringUtils.isNotEmpty(item.getSalePrice())) {
            tvFactPrice.setText(MoneyUtils.formatAmount(Integer.parseInt(item.getSalePrice()) / 100.0f));
        } else {
            tvFactPrice.setText("");
        }

        // setFlags clears every other paint flag, so anti-aliasing is restored on the next line.
        tvOrignPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);         //中划线
        tvOrignPrice.getPaint().setAntiAlias(true);


        // The VIP state picks the grey loading shape used both while loading and on failure.
        int errorResId = UserStore.isVip() ? R.drawable.shape_vip_bg_grey_loading_logo_r5 : R.drawable.shape_bg_grey_loading_logo_r5;
        Glide.with(mActivity).
                load(item.getMainImage())
                .placeholder(errorResId)
                .error(errorResId)
                .dontAnimate()
                .into(ivIcon);

        helper.findView(R.id.fl_content).setOnClickListener(v -> onClickOpenWeb(mActivity, item, v));

    }


    @SensorsDataInstrumented
    private static void onClickOpenWeb(FragmentActivity mActivity, SearchItem.Item item, View v) {
        ActivityNavigator.open(mActivity, WebActivity.class, item.getDescriptionUrl());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
