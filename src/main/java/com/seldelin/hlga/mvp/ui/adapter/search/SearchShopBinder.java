/*
 * Binds a shop row in search results with name, first tag as type, rounded image, distance,
 * address and coupon labels, and opens the shop detail screen on click. The click listener
 * captures the city and selection values passed to bindItem, and onClickOpenShop forwards them as
 * Intent extras. onClickOpenShop also wraps the item's spu number in a ShopVO as the store id.
 * Each view is set in both branches of its condition, so a recycled holder keeps nothing from the
 * last item.
 */
package com.seldelin.hlga.mvp.ui.adapter.search;

import android.content.Intent;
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
import com.seldelin.hlga.mvp.bean.shop.ShopVO;
import com.seldelin.hlga.mvp.ui.LynxActivity;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.RoundedCornersTransformation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SearchShopBinder {

    public static void bindItem(FragmentActivity mActivity, BaseViewHolder helper, SearchItem.Item item, String codes, String cityName, String cityId) {
        TextView tv_name = helper.findView(R.id.shop_name);
        LabelsView labelsView = helper.findView(R.id.labels_view);
        TextView tv_type = helper.findView(R.id.shop_type);
        TextView tv_address = helper.findView(R.id.shop_address);
        TextView tv_distance = helper.findView(R.id.shop_distance);
        ImageView iv_bg = helper.findView(R.id.shop_iv);
        LabelsView couponLabelsView = helper.findView(R.id.labels_view1);


        // Only the first tag is shown as the shop type; an empty list clears the text.
        List<String> tags = item.getTags();
        if (ListUtils.isNotEmpty(tags)) {
            tv_type.setText(tags.get(0));
        } else {
            tv_type.setText("");
        }


        int errorResId = UserStore.isVip() ? R.drawable.shape_vip_bg_grey_loading_logo_r5 : R.drawable.shape_bg_grey_loading_logo_r5;
        // An empty image URL skips loading and shows the placeholder instead.
        if (StringUtils.isNotEmpty(item.getMainImage())) {
            Glide.with(mActivity).load(item.getMainImage()).transform(new RoundedCornersTransformation(mActivity, 5)).error(errorResId).placeholder(errorResId).dontAnimate().into(iv_bg);
        } else {
            // Clearing first cancels any earlier Glide request on this reused view, so a late
            // image from a previous item cannot replace the placeholder.
            Glide.with(mActivity).clear(iv_bg);
            iv_bg.setImageResource(errorResId);
        }

        // The distance view is hidden, not blanked, when there is no positive latitude or no
        // positive distance.
        if (App.locationPoint.latitude > 0 && item.getDistance() > 0) {
            tv_distance.setVisibility(View.VISIBLE);
            tv_distance.setText(MoneyUtils.formatDistance(item.getDistance()));
        } else {
            tv_distance.setVisibility(View.GONE);
        }

        helper.findView(R.id.fl_content).setOnClickListener(v -> onClickOpenShop(item, mActivity, codes, cityName, cityId, v));

        tv_name.setText(item.getName());

        tv_address.setText(item.getAddress());

        if (ListUtils.isNotEmpty(item.getCouponTags())) {
            couponLabelsView.setVisibility(View.VISIBLE);
            couponLabelsView.setLabels(item.getCouponTags());
        } else {
            couponLabelsView.setVisibility(View.GONE);
        }

    }


    @SensorsDataInstrumented
    private static void onClickOpenShop(SearchItem.Item item, FragmentActivity mActivity, String codes, String cityName, String cityId, View v) {
        ShopVO shopVO = new ShopVO();
        // The item's spu number becomes the store id that the detail screen receives inside the
        // "bean" extra.
        shopVO.setStoreId(item.getSpuNo());
        Intent intent = new Intent(mActivity, LynxActivity.class);
        intent.putExtra("bean", shopVO);
        intent.putExtra("selectionCodes", codes);
        intent.putExtra("cityName", cityName);
        intent.putExtra("cityId", cityId);
        // LynxActivity is started with the path "/merchant-detail" alongside the city and
        // selection extras.
        intent.putExtra("path", "/merchant-detail");
        mActivity.startActivity(intent);

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
