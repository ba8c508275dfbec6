/*
 * Binds group-buy goods as rows of picture, name, subtitle and price, and a tap opens the goods'
 * description URL in WebActivity.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;

import com.seldelin.hlga.mvp.bean.home.HomeGood;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityNavigator;

/**
 * Group-buy goods of a store: picture, name, subtitle and price; a tap opens the goods page.
 */
public class GroupBuyItemAdapter extends RowAdapter<HomeGood> {

    public GroupBuyItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(RowHolder holder, HomeGood item, int position) {
        // A null sale price leaves the price column empty; otherwise the string is read as an
        // integer and then formatted by money.
        String price = item.getSalePrice() == null ? null : "¥" + money(Integer.parseInt(item.getSalePrice()));
        holder.bind(item.getMainImage(), item.getName(), item.getSubTitle(), price);
        holder.itemView.setOnClickListener(v -> ActivityNavigator.open(context, WebActivity.class, item.getDescriptionUrl()));
    }
}
