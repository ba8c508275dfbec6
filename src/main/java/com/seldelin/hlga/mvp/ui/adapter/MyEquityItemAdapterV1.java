/*
 * Binds each user-center entry into a shared RowHolder row, picking which fields fill which slots
 * from the layout type. It then paints the row with a left-to-right two-colour gradient from the
 * menu background and makes a tap open the entry's link. Each setter redraws every row, so the
 * setters can be called in any order, before or after the data arrives.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.seldelin.hlga.mvp.bean.decoration.BGGradient;
import com.seldelin.hlga.mvp.bean.decoration.UserCenter;

/**
 * Equity entries in the decorated style: the rows take the menu's gradient; in the "card" layout
 * type the value is shown as the title.
 */
public class MyEquityItemAdapterV1 extends RowAdapter<UserCenter.Data> {

    private String layoutType;
    private BGGradient menuBg;

    public MyEquityItemAdapterV1(Context context) {
        super(context);
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
        notifyDataSetChanged();
    }

    public void setMenuBg(BGGradient menuBg) {
        this.menuBg = menuBg;
        notifyDataSetChanged();
    }

    @Override
    protected void bind(RowHolder holder, UserCenter.Data item, int position) {
        // "card".equals(layoutType) is false for null, so an unset layout type falls to the
        // default: name, sub-name and value. In "card" the value takes the title slot, the name
        // goes second, and there is no trailing text.
        if ("card".equals(layoutType)) {
            holder.bind(item.getIcon(), item.getValue(), item.getName(), null);
        } else {
            holder.bind(item.getIcon(), item.getName(), item.getSubName(), item.getValue());
        }
        // Both colours must be non-empty; Color.parseColor throws IllegalArgumentException on a
        // string it can't read, which the catch absorbs.
        if (menuBg != null && !TextUtils.isEmpty(menuBg.getGradientStart()) && !TextUtils.isEmpty(menuBg.getGradientEnd())) {
            try {
                holder.itemView.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{Color.parseColor(menuBg.getGradientStart()), Color.parseColor(menuBg.getGradientEnd())}));
            } catch (IllegalArgumentException ignored) {
                // unreadable colours leave the row without a background
            }
        }
        holder.itemView.setOnClickListener(v -> MyEquityItemAdapter.openLink(context, item.getLink()));
    }
}
