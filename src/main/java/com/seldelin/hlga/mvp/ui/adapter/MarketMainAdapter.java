package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;

import com.seldelin.hlga.mvp.bean.market.GoodsInfo;

/**
 * Goods of the market page with the number in the cart.
 */
public class MarketMainAdapter extends RowAdapter<GoodsInfo> {

    public MarketMainAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(RowHolder holder, GoodsInfo item, int position) {
        holder.bind(null, item.getGoodsId(), null, "x" + item.getNum());
    }
}
