/*
 * Lists card types in a dialog. Each type's name goes into tv_name, coloured red (#E90E1C) when
 * the item is marked selected and dark grey (#222222) otherwise. Both branches set the colour, so
 * a recycled row never keeps the highlight of the item it showed before.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.CardType;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CardTypeDialogAdapter extends BaseQuickAdapter<CardType, BaseViewHolder> {
    public CardTypeDialogAdapter(int layoutResId, @Nullable List<CardType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CardType item) {
        TextView tv = helper.findView(R.id.tv_name);
        tv.setText(item.getItemName());
        if (item.isSelected()){
            tv.setTextColor(Color.parseColor("#E90E1C"));
        }else {
            tv.setTextColor(Color.parseColor("#222222"));
        }
    }
}
