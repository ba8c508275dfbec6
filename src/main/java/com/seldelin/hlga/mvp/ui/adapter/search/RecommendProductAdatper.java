/*
 * Shows recommended products as rows with an image, name, subtitle and a yuan price. A tap sends
 * the page name, category id, product name and position to AnalyticsTracker, then opens the
 * product's description URL in WebActivity. setTrackInfo() supplies the page name and category id;
 * until it is called they are null and 0.
 */
package com.seldelin.hlga.mvp.ui.adapter.search;

import android.content.Context;

import analytics.AnalyticsTracker;
import com.seldelin.hlga.mvp.bean.search.SearchItem;
import com.seldelin.hlga.mvp.ui.adapter.RowAdapter;
import com.seldelin.hlga.mvp.ui.adapter.RowHolder;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityNavigator;

/**
 * Products recommended on the search page; a tap is tracked with the page info and opens the
 * product page.
 */
public class RecommendProductAdatper extends RowAdapter<SearchItem> {

    /**
     * Sent as text with each tracked click.
     */
    private int categoryId;
    private String pageName;

    public RecommendProductAdatper(Context context) {
        super(context);
    }

    /**
     * Only rows bound after this call, and clicks made after it, use the new values.
     */
    public void setTrackInfo(int categoryId, String pageName) {
        this.categoryId = categoryId;
        this.pageName = pageName;
    }

    @Override
    protected void bind(RowHolder holder, SearchItem record, int position) {
        SearchItem.Item item = record.getItem();
        // A record without an item becomes a row with every part hidden. Its click listener is
        // removed so a recycled row cannot open an earlier product.
        if (item == null) {
            holder.bind(null, null, null, null);
            holder.itemView.setOnClickListener(null);
            return;
        }
        // The sale price arrives as a string and is parsed as an integer before money(). A
        // non-numeric string throws NumberFormatException; a null one leaves the value hidden.
        String price = item.getSalePrice() == null ? null : "¥" + money(Integer.parseInt(item.getSalePrice()));
        holder.bind(item.getMainImage(), item.getName(), item.getSubTitle(), price);
        holder.itemView.setOnClickListener(v -> {
            // This uses the position captured at bind time, not the adapter position at tap time.
            AnalyticsTracker.trackClick(pageName, String.valueOf(categoryId), item.getName(), String.valueOf(position));
            ActivityNavigator.open(context, WebActivity.class, item.getDescriptionUrl());
        });
    }
}
