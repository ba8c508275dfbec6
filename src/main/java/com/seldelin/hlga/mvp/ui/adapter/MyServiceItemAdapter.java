package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;

import com.seldelin.hlga.mvp.bean.decoration.UserCenter;

/**
 * Service entries of the user center: icon and name; a tap follows the entry's link.
 */
public class MyServiceItemAdapter extends RowAdapter<UserCenter.Data> {

    public MyServiceItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(RowHolder holder, UserCenter.Data item, int position) {
        holder.bind(item.getIcon(), item.getName(), item.getSubName(), null);
        holder.itemView.setOnClickListener(v -> MyEquityItemAdapter.openLink(context, item.getLink()));
    }
}
