/*
 * Binds a hotel search result row: a rounded image, the name with an optional score tag, a
 * distance-and-address line and coupon labels, plus a tap on the content area that opens the
 * item's description URL in WebActivity. The distance is shown only when the app-wide location
 * point has a positive latitude.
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
import com.view.text.view.TagTextView;

import java.util.List;

public class HotelItemBinder {
    public static void bindHotelItem(FragmentActivity context, BaseViewHolder holder, SearchItem.Item item) {
        final ImageView ivHPic = holder.findView(R.id.iv_pic);
        final TagTextView tvHName = holder.findView(R.id.tv_name);
        final TextView tvHTimeAndAddress = holder.findView(R.id.tv_address);
        final LabelsView hLabel = holder.findView(R.id.labels_view);
        // VIP users get a different grey loading drawable, used both as placeholder and as error
        // image.
        int loadingRes = UserStore.isVip() ? R.drawable.shape_vip_bg_grey_loading_logo_r5 : R.drawable.shape_bg_grey_loading_logo_r5;
        // Corners are rounded through the project's transformation with a radius argument of 5.
        Glide.with(context).load(item.getMainImage())
                .transform(new RoundedCornersTransformation(context, 5))
                .error(loadingRes)
                .placeholder(loadingRes)
                .dontAnimate()
                .into(ivHPic);
        holder.findView(R.id.fl_content).setOnClickListener(v ->
        {

            ActivityNavigator.openActivityWithUrl(context, WebActivity.class, item.getDescriptionUrl());
        });

        tvHName.setText(item.getName());

        // A score is tagged only when it is non-empty and not exactly "0.0"; a value such as "0"
        // is still shown.
        if (StringUtils.isNotEmpty(item.getScore()) && !item.getScore().equals("0.0")) {
            TextView tvTag = (TextView) LayoutInflater.from(context).inflate(R.layout.text_tag_hotel, null);
            tvTag.setText(item.getScore());
            tvHName.addTag(tvTag, item.getName().length());
        }


        // A latitude of zero or below counts as no location, so only the address is shown;
        // otherwise the text reads 距您, the formatted distance, a middle dot and the address.
        if (App.locationPoint.latitude > 0) {
            tvHTimeAndAddress.setText("距您" + MoneyUtils.formatDistance(item.getDistance()) + "·" + item.getAddress());
        } else {
            tvHTimeAndAddress.setText(item.getAddress());
        }
        // Coupon labels are shown only for a non-empty list.
        List<String> hTags = item.getCouponTags();
        if (ListUtils.isNotEmpty(hTags)) {
            hLabel.setVisibility(View.VISIBLE);
            hLabel.setLabels(hTags);
        } else {
            hLabel.setVisibility(View.GONE);
        }

        holder.findView(R.id.fl_content).setOnClickListener(v -> {
            ActivityNavigator.openActivityWithUrl(context, WebActivity.class, item.getDescriptionUrl());
        });
    }
}
