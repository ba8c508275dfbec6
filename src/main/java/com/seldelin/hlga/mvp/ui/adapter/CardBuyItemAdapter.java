/*
 * Lists goods from the public goods list as cards, each with the store logo, the name, an optional
 * supplier tag, the sale price, a VIP tag and coupon labels. onBindViewHolder fills a
 * CardBuyItemHolder from one HomeGood and sets a click handler that calls openGood. openGood sends
 * a signed-out user to LoginActivity and otherwise opens the good's applet link through
 * UniMPLauncher. Every row loads storeLogo when it binds, so it needs to be set before binding.
 * goods has no setter, so whoever changes it must notify the adapter for the list to update.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.donkingliang.labels.LabelsView;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.home.HomeGood;
import com.seldelin.hlga.mvp.ui.user.LoginActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.LoginChecker;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.UniMPLauncher;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.AmountUnitView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.view.text.view.TagTextView;

import java.util.ArrayList;
import java.util.List;

public class CardBuyItemAdapter extends RecyclerView.Adapter {
    public List<HomeGood> goods = new ArrayList<>();
    OnItemClickListener listener;
    FragmentActivity activity;
    boolean vipMode;
    private String source;
    private String storeLogo;

    public CardBuyItemAdapter(FragmentActivity activity) {
        this.activity = activity;
    }


    public void setVipMode(boolean vipMode) {
        this.vipMode = vipMode;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setShowMemberPrice(boolean show) {
        setVipMode(show);
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    @Override
    public int getItemCount() {
        // Reads goods directly; the list starts empty, so the count is 0 until goods are added.
        return goods.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        CardBuyItemHolder holder = (CardBuyItemHolder) viewHolder;
        HomeGood good = goods.get(i);


        // The sales tag, both price views, the VIP tag and the labels each set their visibility in
        // both branches, so a recycled card does not keep the previous good's state for them.
        if (StringUtils.isNotEmpty(good.getReferencePriceTag())) {
            holder.tvSales.setVisibility(View.VISIBLE);
            holder.tvSales.setText(good.getReferencePriceTag());
        } else {
            holder.tvSales.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(good.getName());
        // The same storeLogo is loaded into every row's icon; Glide ties the request to the
        // activity's lifecycle.
        Glide.with(activity).load(storeLogo).into(holder.ivIcon);
        if (StringUtils.isNotEmpty(good.getSupplierTag())) {

            // A new tag view is inflated from text_tag on each bind whose good has a supplier tag,
            // and it is added to the title.
            TagTextView tagTextView = holder.tvTitle;
            TextView tagView = (TextView) LayoutInflater.from(activity)
                    .inflate(R.layout.text_tag, null);
            tagView.setText(good.getSupplierTag());
            tagTextView.addTag(tagView);
        }

        // The unit text is set to "起" for every row, even when the price views are hidden.
        holder.tvUnit.setText("起");
        // The sale price is a string of cents: "1990" shows as 19.90. A non-numeric value makes
        // Integer.parseInt throw NumberFormatException. When the price is empty, both price views
        // are hidden.
        if (StringUtils.isNotEmpty(good.getSalePrice())) {
            holder.tvFactPrice.setVisibility(View.VISIBLE);
            holder.tvAmount.setVisibility(View.VISIBLE);
            holder.tvFactPrice.setFontChange(true);
            holder.tvFactPrice.setAmount(MoneyUtils.formatMoney(Integer.parseInt(good.getSalePrice()) / 100.0f), UserStore.getSavedAccountId());
            holder.tvAmount.setText(MoneyUtils.formatMoney(Integer.parseInt(good.getSalePrice()) / 100.0f));
        } else {
            holder.tvFactPrice.setVisibility(View.GONE);
            holder.tvAmount.setVisibility(View.GONE);
        }

        // The VIP tag needs both a VIP user, read from UserStore at bind time, and a good sold at
        // member price.
        if (UserStore.isVip() && good.isMemberPrice()) {
            holder.ivTagVip.setVisibility(View.VISIBLE);
        } else {
            holder.ivTagVip.setVisibility(View.GONE);
        }

        List<String> couponTags = good.getCouponTags();
        if (ListUtils.isNotEmpty(couponTags)) {
            holder.labelsView.setVisibility(View.VISIBLE);
            holder.labelsView.setLabels(couponTags);
        } else {
            // INVISIBLE rather than GONE keeps the labels' space in the layout when a good has no
            // coupon tags.
            holder.labelsView.setVisibility(View.INVISIBLE);
        }

        // The lambda captures this bind's good, so a recycled row opens the good it shows now.
        holder.itemView.setOnClickListener(v -> openGood(good, v));


    }


    @SensorsDataInstrumented
    private void openGood(HomeGood good, View v) {
        // A signed-out tap only opens LoginActivity; this code does not open the good afterwards.
        if (!LoginChecker.isSessionValid()) {
            ActivityNavigator.startActivity(activity, LoginActivity.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        String appletHrefUrl = good.getAppletHrefUrl();
        // A null or empty applet link falls back to "", which is still passed through
        // appendChannelParams and openUniMP2.
        String jumpUrl = "";
        if (StringUtils.isNotEmpty(appletHrefUrl)) {
            jumpUrl = appletHrefUrl;
        }


        String url = UniMPLauncher.appendChannelParams(jumpUrl,"","");
        UniMPLauncher.openUniMP2(activity,url);
        // The click is reported to the analytics helper on both paths, after the navigation.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent's context, not with the stored activity.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_card_buy, viewGroup, false);
        return new CardBuyItemHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Static, so the holder keeps no reference to the adapter; it finds each view once by id.
     */
    static class CardBuyItemHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TagTextView tvTitle;
        AmountUnitView tvFactPrice;
        TextView tvOrignPrice;
        TextView tvSales;
        TextView tvUnit;
        Button btnSale;
        LabelsView labelsView;
        TextView tvAmount;
        ImageView ivTagVip;

        public CardBuyItemHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvFactPrice = itemView.findViewById(R.id.tv_fact_price);
            tvOrignPrice = itemView.findViewById(R.id.tv_orign_price);
            tvSales = itemView.findViewById(R.id.tv_sales);
            tvUnit = itemView.findViewById(R.id.tv_unit);
            btnSale = itemView.findViewById(R.id.btn_sale);
            labelsView = itemView.findViewById(R.id.labels_view);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            ivTagVip = itemView.findViewById(R.id.iv_tag_vip);
        }
    }
}
