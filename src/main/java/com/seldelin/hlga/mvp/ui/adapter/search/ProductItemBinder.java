/*
 * Binds a local-life product search result row: distance, VIP badge, reference price tag,
 * discount, title with supplier tag, prices, image and coupon labels, then wires the sale button.
 * The button first reports the click to analytics and then opens either the item's applet URL in
 * the mini-program or its description URL in WebActivity. Prices are integer strings in
 * hundredths, divided by 100 before formatting.
 */
package com.seldelin.hlga.mvp.ui.adapter.search;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsTracker;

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
import com.seldelin.hlga.util.UniMPLauncher;
import com.seldelin.hlga.util.UserStore;
import com.view.text.view.TagTextView;

import java.util.List;

public class ProductItemBinder {
    public static void bindProductItem(FragmentActivity context, BaseViewHolder holder, SearchItem.Item item, int position, String refSearchWord) {
        final ImageView ivPro = holder.findView(R.id.iv_icon);
        final TagTextView tvTitle = holder.findView(R.id.tv_title);
        final TextView tvFactPrice = holder.findView(R.id.tv_fact_price);
        final TextView tvOrignPrice = holder.findView(R.id.tv_orign_price);
        final TextView tvSales = holder.findView(R.id.tv_sales);
        final ImageView ivTagVip = holder.findView(R.id.iv_tag_vip);
        final TextView tvMemberPriceTag = holder.findView(R.id.tv_unit);
        final LabelsView pLabel = holder.findView(R.id.labels_view);
        final Button btnTooWant = holder.findView(R.id.btn_sale);
        final TextView tvDistance = holder.findView(R.id.shop_distance);
        final TextView tvDiscount = holder.findView(R.id.tv_discount_tag);
        //定位
        if (App.locationPoint.latitude > 0 && item.getDistance() > 0) {
            tvDistance.setVisibility(View.VISIBLE);
            tvDistance.setText(MoneyUtils.formatDistance(item.getDistance()));
        } else {
            tvDistance.setVisibility(View.GONE);
        }

        // The VIP badge appears only for a VIP user with a member-priced item.
        if (UserStore.isVip() && item.isMemberPrice()) {
            ivTagVip.setVisibility(View.VISIBLE);
        } else {
            ivTagVip.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(item.getReferencePriceTag())) {
            tvSales.setVisibility(View.VISIBLE);
            tvSales.setText(item.getReferencePriceTag());
        } else {
            tvSales.setVisibility(View.GONE);
        }

        // The discount string is shown as given with 折 appended, so "8.5" reads 8.5折.
        if (StringUtils.isNotEmpty(item.getDiscount())) {
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(item.getDiscount() + "折");
        } else {
            tvDiscount.setVisibility(View.GONE);
        }
        tvTitle.setText(item.getName());
        if (StringUtils.isNotEmpty(item.getSupplierTag())) {
            TextView tvTag = (TextView) LayoutInflater.from(context).inflate(R.layout.text_tag, null);
            tvTag.setText(item.getSupplierTag());
            tvTitle.addTag(tvTag);
        }
        // The unit text and the reference-price suffix both come from
        // UserStore.getSavedAccountId() here.
        tvMemberPriceTag.setText(UserStore.getSavedAccountId());
        if (StringUtils.isNotEmpty(item.getReferencePrice())) {
            // Example: a reference price of "2500" becomes 25.0 before formatting; a string that
            // is not an integer makes parseInt throw.
            tvOrignPrice.setText(MoneyUtils.formatPrice(Integer.parseInt(item.getReferencePrice()) / 100f) + UserStore.getSavedAccountId());
        } else {
            tvOrignPrice.setText("");
        }
        if (StringUtils.isNotEmpty(item.getSalePrice())) {
            tvFactPrice.setText(MoneyUtils.formatPrice(Integer.parseInt(item.getSalePrice()) / 100f));
        } else {
            tvFactPrice.setText("");
        }
        //设置删除线
        tvOrignPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Anti-aliasing is set after setFlags because that call replaced all paint flags with the
        // strike-through flag alone.
        tvOrignPrice.getPaint().setAntiAlias(true);//抗锯齿
        Glide.with(context).load(item.getMainImage())
                .placeholder(R.mipmap.img_product_load)
                .error(R.mipmap.img_product_load)
                .dontAnimate()
                .into(ivPro);
        List<String> pTags = item.getCouponTags();
        // Labels are made visible here; an empty list hides the view.
        if (ListUtils.isNotEmpty(pTags)) {
            pLabel.setVisibility(View.VISIBLE);
            pLabel.setLabels(pTags);
        } else {
            pLabel.setVisibility(View.GONE);
        }
        // Only the sale button is wired; unlike the goods binder, the content area gets no
        // listener here.
        btnTooWant.setOnClickListener(v -> {
            String productNo = item.getSpuNo();
            String id = item.getSkuNo();
            String productName = item.getProductName();
            String configs = "";
            // The click is logged as type LOCAL_LIFE with an empty configs field before any
            // navigation starts.
            AnalyticsTracker.trackSearchResultClick("",
                    "", "",
                    item.getName(),
                    configs,
                    item.getName(),
                    refSearchWord, "", "searchResult", "首页搜索结果页面", "", "",
                    position, "", productNo, "LOCAL_LIFE", productName, id, item.getName());

            // An applet URL is opened as given, without channel parameters; otherwise the
            // description URL loads in WebActivity.
            if (StringUtils.isNotEmpty(item.getAppletHrefUrl())) {
                UniMPLauncher.openUniMP2(context, item.getAppletHrefUrl());
            } else {
                ActivityNavigator.openActivityWithUrl(context, WebActivity.class, item.getDescriptionUrl());
            }

        });
    }
}
