/*
 * Writes each trending search word's name into the R.id.tv_name view of the row layout given to
 * the constructor.
 */
package com.seldelin.hlga.mvp.ui.adapter.search;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.search.HotWord;
import com.seldelin.hlga.mvp.ui.adapter.RowHolder;

import java.util.List;

/**
 * Trending search words.
 */
public class HotWordsAdapter extends BaseQuickAdapter<HotWord, BaseViewHolder> {

    /**
     * The given list becomes the adapter's items, and each row is inflated from layoutResId.
     */
    public HotWordsAdapter(int layoutResId, List<HotWord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HotWord item) {
        // A layout without tv_name is left unchanged, as RowHolder.setText() allows.
        RowHolder.setText(holder, R.id.tv_name, item.getTrendingWordName());
    }
}
