/*
 * Binds a goods search result row: it fills title, supplier tag, prices, image, coupon labels and
 * middle tags from a SearchItem.Item, then sets a click handler that opens a mini-program page and
 * reports the click to analytics. Middle tags take two paths: a tag coded NEW only toggles the
 * month-new image, while the rest are written into one text line after layout by the private
 * fillMiddleTags, which needs the view's measured width. Prices arrive as integer strings in
 * hundredths and are divided by 100 before formatting.
 */
package com.seldelin.hlga.mvp.ui.adapter.search;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsTracker;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.home.HomeGood;
import com.seldelin.hlga.mvp.bean.search.SearchItem;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.UniMPLauncher;
import com.seldelin.hlga.util.UserStore;
import com.view.text.view.TagTextView;

import java.util.ArrayList;
import java.util.List;

public class GoodsItemBinder {

    /**
     * Joins tag texts with " | " into a single line, adding tags in list order while the measured
     * text still fits the view's inner width; it stops at the first tag that would overflow, so
     * shorter later tags are not tried. Example: with a width of 200, "A" measures 80 and "A | B"
     * measures 180, but "A | B | C" measures 250, so only "A | B" is shown.
     */
    private static void fillMiddleTags(TextView tvMiddleTags, List<HomeGood.MiddleTag> middleTags) {
        try {
            Paint paint = tvMiddleTags.getPaint();
            int maxWidth = tvMiddleTags.getWidth() - tvMiddleTags.getPaddingLeft() - tvMiddleTags.getPaddingRight();
            // Before layout the width is still zero, so a non-positive space hides the line
            // instead of measuring against it.
            if (maxWidth <= 0) {
                tvMiddleTags.setVisibility(View.GONE);
                return;
            }
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < middleTags.size(); i++) {
                String tagText = middleTags.get(i).getTagText();
                // Each candidate is measured as the whole joined string, separators included, not
                // as a sum of separate tag widths.
                String testText = builder.length() == 0 ? tagText : builder.toString() + " | " + tagText;
                if (paint.measureText(testText) <= maxWidth) {
                    if (builder.length() > 0) {
                        builder.append(" | ");
                    }
                    builder.append(tagText);
                } else {
                    break;
                }
            }
            // An empty builder means even the first tag was too wide, so the line is hidden.
            if (builder.length() > 0) {
                tvMiddleTags.setText(builder.toString());
                tvMiddleTags.setVisibility(View.VISIBLE);
            } else {
                tvMiddleTags.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            tvMiddleTags.setVisibility(View.GONE);
        }
    }

    /**
     * Binds one goods row; position and refSearchWord only feed the analytics call, and
     * selectionCode only feeds the channel parameters of the opened page.
     */
    public static void bindGoodsItem(FragmentActivity context, BaseViewHolder holder, SearchItem.Item item, int position, String refSearchWord, String selectionCode) {
        final ImageView ivIcon = holder.findView(R.id.iv_icon);
        final TagTextView tvTitle = holder.findView(R.id.tv_title);
        final TextView tvFactPrice = holder.findView(R.id.tv_fact_price);
        final TextView tvOrignPrice = holder.findView(R.id.tv_orign_price);
        final TextView tvSales = holder.findView(R.id.tv_sales);
        final ImageView ivTagVip = holder.findView(R.id.iv_tag_vip);
        final TextView tvMemberPriceTag = holder.findView(R.id.tv_unit);
        final LabelsView gLabel = holder.findView(R.id.labels_view);
        final TextView tvSubTitle = holder.findView(R.id.tv_sub_title);
        final TextView tvMiddleTags = holder.findView(R.id.tv_middle_tags);
        final ImageView ivMonthNew = holder.findView(R.id.iv_month_new);
        // The VIP badge needs both a VIP user and a member-priced item.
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
        tvTitle.setText(item.getName());
        if (StringUtils.isNotEmpty(item.getSupplierTag())) {
            // The supplier tag view is inflated on each bind and added to the title view's tags.
            TextView tvTag = (TextView) LayoutInflater.from(context).inflate(R.layout.text_tag, null);
            tvTag.setText(item.getSupplierTag());
            tvTitle.addTag(tvTag);
        }
        // 处理中间标签
        boolean showNewTag = false;
        if (ListUtils.isNotEmpty(item.getMiddleTags())) {
            List<HomeGood.MiddleTag> filteredTags = new ArrayList<>();
            for (HomeGood.MiddleTag tag : item.getMiddleTags()) {
                // Tags coded NEW are not drawn as text; any one of them turns on the month-new
                // image.
                if (tag.getTagCode().equals("NEW")) {
                    showNewTag = true;
                } else {
                    filteredTags.add(tag);
                }
            }
            if (ListUtils.isNotEmpty(filteredTags)) {
                tvMiddleTags.setVisibility(View.VISIBLE);
                // Clearing the text before posting keeps a recycled row from showing the previous
                // item's tags until the posted fill runs, which happens after the view has been
                // measured.
                tvMiddleTags.setText(""); // 清除旧内容
                // 等待TextView测量完成
                tvMiddleTags.post(() -> fillMiddleTags(tvMiddleTags, filteredTags));
            } else {
                tvMiddleTags.setVisibility(View.GONE);
            }
        } else {
            tvMiddleTags.setVisibility(View.GONE);
        }
        // Set after the loop so that a row without tags, or without a NEW tag, hides the image.
        ivMonthNew.setVisibility(showNewTag ? View.VISIBLE : View.GONE);

        if (StringUtils.isNotEmpty(item.getSubTitle())) {
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(item.getSubTitle());
        } else {
            tvSubTitle.setVisibility(View.GONE);
        }
        tvMemberPriceTag.setText(UserStore.getAmountUnit());
        if (StringUtils.isNotEmpty(item.getReferencePrice())) {
            // Prices are integer strings in hundredths: "1999" becomes 19.99 before formatting,
            // and the reference price gets the amount unit appended; a string that is not an
            // integer makes parseInt throw.
            tvOrignPrice.setText(MoneyUtils.formatPrice(Integer.parseInt(item.getReferencePrice()) / 100f) + UserStore.getAmountUnit());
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
        // setFlags replaces every paint flag with the strike-through flag alone, so anti-aliasing
        // has to be switched back on after it.
        tvOrignPrice.getPaint().setAntiAlias(true);//抗锯齿
        // The same load image serves as placeholder while loading and as the error image.
        Glide.with(context).load(item.getMainImage())
                .placeholder(R.mipmap.img_product_load)
                .error(R.mipmap.img_product_load)
                .dontAnimate()
                .into(ivIcon);
        List<String> gTags = item.getCouponTags();
        // Labels are shown for a non-empty list; an empty list hides the view.
        if (ListUtils.isNotEmpty(gTags)) {
            gLabel.setVisibility(View.VISIBLE);
            gLabel.setLabels(gTags);
        } else {
            gLabel.setVisibility(View.GONE);
        }
        // Taps on the whole content area open the item's page inside the mini-program and then log
        // the click.
        holder.findView(R.id.fl_content).setOnClickListener(v -> {
            String productNo = item.getSpuNo();
            String id = item.getSkuNo();
            String productName = item.getProductName();
            String appLetUrl = "";
            // A supplied applet URL wins; otherwise the goods-detail path is built from the item's
            // SPU number, its own selection code and its SKU number.
            if (StringUtils.isNotEmpty(item.getAppletHrefUrl())) {
                appLetUrl = item.getAppletHrefUrl();
            } else {
                appLetUrl = "/pages-scene/entity/goods-detail/index?spuNo=" + item.getSpuNo() + "&productGroupCode=" + item.getSelectionCode() + "&skuNo=" + item.getSkuNo();
            }
            // The page path gets channel parameters from this method's selectionCode argument and
            // the fixed source search.
            UniMPLauncher.openUniMP2(context, UniMPLauncher.appendChannelParams(appLetUrl, selectionCode, "search"));
            // Logged as type PRODUCT with the row position and the search word that produced the
            // result.
            AnalyticsTracker.trackSearchResultClick("", "",
                    "", item.getName(), "", item.getName(),
                    refSearchWord, "", "searchResult", "首页搜索结果页面", "",
                    "", position, "", productNo, "PRODUCT", productName, id, item.getName());
        });
    }
}
