package com.seldelin.hlga.mvp.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldelin.hlga.R;

import java.util.List;

/**
 * The duties of one role of the merchant staff, one line a row.
 */
public class NoteAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NoteAdapter(int layoutResId, List<String> specs) {
        super(layoutResId, specs);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        RowHolder.setText(holder, R.id.tv_name, item);
    }
}
