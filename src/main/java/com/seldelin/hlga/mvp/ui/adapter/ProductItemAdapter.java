/*
 * Unwraps each search record to its product and hands it to bindProduct, a static helper any
 * RowHolder list in this package can share given a context. bindProduct fills the picture, name,
 * subtitle and price, and sets a tap that opens the product's description URL in WebActivity.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;

import com.seldelin.hlga.mvp.bean.search.SearchItem;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityNavigator;

/**
 * Recommended products: picture, name and price; a tap opens the product page.
 */
public class ProductItemAdapter extends RowAdapter<SearchItem> {

    public ProductItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(RowHolder holder, SearchItem record, int position) {
        bindProduct(context, holder, record.getItem());
    }

    static void bindProduct(Context context, RowHolder holder, SearchItem.Item item) {
        // A record with no product clears the row and its tap, so a recycled row shows nothing
        // from a previous item.
        if (item == null) {
            holder.bind(null, null, null, null);
            holder.itemView.setOnClickListener(null);
            return;
        }
        // salePrice is a string of cents: "1990" becomes "¥19.90". A null price leaves the slot
        // empty, and a non-numeric string makes parseInt throw NumberFormatException.
        String price = item.getSalePrice() == null ? null : "¥" + money(Integer.parseInt(item.getSalePrice()));
        holder.bind(item.getMainImage(), item.getName(), item.getSubTitle(), price);
        holder.itemView.setOnClickListener(v -> ActivityNavigator.open(context, WebActivity.class, item.getDescriptionUrl()));
    }
}
