/*
 * Binds a compact search-result row showing name, sale price, address, distance and a flow of
 * coloured tags, and opens the item's description page in WebActivity on click. bindItem sets
 * visibility or text in both branches of every condition, so recycled holders carry nothing over
 * from a previous item. Tags go to the nested TagFlowAdapter, which the FlowLayout asks for a
 * count and then for a view per position. Colours and backgrounds cycle by position.
 */
package com.seldelin.hlga.mvp.ui.adapter.search;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.search.SearchItem;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.widget.flowlayout.FlowLayout;
import com.seldelin.hlga.widget.flowlayout.FlowLayoutAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SearchCompactBinder {
    public static void bindItem(FragmentActivity mActivity, BaseViewHolder helper, SearchItem.Item item) {
        TextView tvName = helper.findView(R.id.tv_name);
        TextView tvAmount = helper.findView(R.id.tv_amount);
        TextView tvAddress = helper.findView(R.id.tv_address);
        TextView tvDistance = helper.findView(R.id.tv_distance);
        LinearLayout llPrice = helper.findView(R.id.ll_price);
        FlowLayout tagLayout = helper.findView(R.id.labels_view1);


        helper.findView(R.id.fl_content).setOnClickListener(v -> onCardClickOpenWeb(mActivity, item, v));

        tvName.setText(item.getName());

        // The whole price block is hidden when there is no sale price; otherwise "2500" is shown
        // as the formatted value of 25.0f.
        if (StringUtils.isNotEmpty(item.getSalePrice())) {
            llPrice.setVisibility(View.VISIBLE);
            tvAmount.setText(MoneyUtils.formatAmount(Integer.parseInt(item.getSalePrice()) / 100.0f));
        } else {
            llPrice.setVisibility(View.GONE);
        }

        tvAddress.setText(item.getAddress());

        // Distance appears only when a location with a positive latitude is stored and the item
        // has a positive distance. Otherwise the text is cleared rather than hidden, so the view
        // keeps its place in the layout.
        if (App.locationPoint.latitude > 0 && item.getDistance() > 0) {
            tvDistance.setText(MoneyUtils.formatDistance(item.getDistance()));
        } else {
            tvDistance.setText("");
        }

        List<String> tagsList = item.getTagsList();
        if (ListUtils.isNotEmpty(tagsList)) {
            // A new adapter is created on every bind, so the flow is rebuilt from this item's tags
            // only.
            tagLayout.setAdapter(new TagFlowAdapter(tagsList));
            tagLayout.setVisibility(View.VISIBLE);
        } else {
            tagLayout.setVisibility(View.GONE);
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

    /**
     * Supplies tag views to the FlowLayout from a list of strings; a null list counts as zero
     * items, so no view is requested.
     */
    static class TagFlowAdapter extends FlowLayoutAdapter {

        private int selectedPosition = -1;
        private List<String> tags;
        /**
         * Text colours and backgrounds are paired by index: index 0 is green, 1 and 2 use the
         * theme colour with a yellow shape, and 3 is grey.
         */
        int[] textColors = new int[]{R.color.common_green_color, R.color.theme_color, R.color.theme_color, R.color.colorGray2};

        int[] backgroundResIds = new int[]{
                R.drawable.shape_circle_green_1dp,
                R.drawable.shape_circle_yellow_1dp,
                R.drawable.shape_circle_yellow_1dp,
                R.drawable.shape_circle_deep_grey_1dp
        };

        public TagFlowAdapter(List<String> tags) {
            this.tags = tags;
        }


        @Override
        public int getItemCount() {
            return tags == null ? 0 : tags.size();
        }

        @Override
        protected View createView(Context mContext, FlowLayout flowLayout, int position) {
            View inflate = View.inflate(mContext, R.layout.item_flow_item, null);
            TextView textView = inflate.findViewById(R.id.tv_name);
            textView.setText(tags.get(position));

            // The position is taken modulo the array length, so the fifth tag (position 4) wraps
            // to 4 % 4 = 0 and gets the green colour and background again.
            textView.setTextColor(mContext.getColor(textColors[position % textColors.length]));

            textView.setBackgroundResource(backgroundResIds[position % backgroundResIds.length]);
            return inflate;
        }
    }

}
