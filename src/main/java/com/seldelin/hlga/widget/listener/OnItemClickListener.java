package com.seldelin.hlga.widget.listener;

import com.seldelin.hlga.mvp.bean.HomeItemDat;

/** A click on one item of the older home cells (their HomeItemDat, not the home-page one). */
public interface OnItemClickListener {
    void onItemClick(HomeItemDat item);
}
