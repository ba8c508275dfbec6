package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;

import com.seldelin.hlga.mvp.bean.decoration.UserCenter;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.StringUtils;

/**
 * Equity entries of the user center: icon, name, sub name and value; a tap follows the entry's
 * link.
 */
public class MyEquityItemAdapter extends RowAdapter<UserCenter.Data> {

    public MyEquityItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(RowHolder holder, UserCenter.Data item, int position) {
        holder.bind(item.getIcon(), item.getName(), item.getSubName(), item.getValue());
        holder.itemView.setOnClickListener(v -> openLink(context, item.getLink()));
    }

    /**
     * Opens a user-center link through the home item router, as the screen's own icons do: a link
     * without a url goes to its value.
     */
    static void openLink(Context context, UserCenter.Link link) {
        if (link == null) {
            return;
        }
        HomeItemDat dat = new HomeItemDat();
        dat.setHrefUrl(StringUtils.isEmpty(link.getUrl()) ? String.valueOf(link.getValue()) : link.getUrl());
        dat.setJumpType(String.valueOf(link.getType()));
        HomeItemRouter.onHomeItemClick(context, dat);
    }
}
