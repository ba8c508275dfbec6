/*
 * Replaces BaseQuickAdapter's layout inflation with a RowHolder built in code, so the layout id
 * given to super is 0 and the context argument is not kept. Each created view stores its RowHolder
 * as its tag, and convert fetches it back to fill the picture, name, remark and amount.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldelin.hlga.mvp.bean.RecordGoodsBean;

import java.util.List;

/**
 * Goods to pick up: name, remark and amount, in rows built in code.
 */
public class RecordGoodsAdapter extends BaseQuickAdapter<RecordGoodsBean, BaseViewHolder> {

    public RecordGoodsAdapter(Context context, List<RecordGoodsBean> data) {
        super(0, data);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowHolder row = RowHolder.create(parent);
        // The tag is the only way back from the BaseViewHolder to the RowHolder, and convert casts
        // it, so every created view must get it here.
        row.itemView.setTag(row);
        return new BaseViewHolder(row.itemView);
    }

    /**
     * The amount is in cents: 250 shows as 2.50.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, RecordGoodsBean item) {
        ((RowHolder) holder.itemView.getTag()).bind(item.getShopUrl(), item.getItemName(), item.getRemark(),
                RowAdapter.money(item.getAmount()));
    }
}
