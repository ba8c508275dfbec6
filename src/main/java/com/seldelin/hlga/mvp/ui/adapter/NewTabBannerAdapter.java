package com.seldelin.hlga.mvp.ui.adapter;

import analytics.AnalyticsTracker;

import com.seldelin.hlga.mvp.bean.home.HomeItemDat;

/**
 * Banner pages of a home tab: each entry's picture. A tap is tracked under trackType before the
 * listener hears it.
 */
public class NewTabBannerAdapter extends ImagePageAdapter<HomeItemDat> {

    public String trackType;

    @Override
    protected String imageOf(HomeItemDat item) {
        return item.getImgUrl();
    }

    @Override
    protected void onPageClick(HomeItemDat data, int position) {
        AnalyticsTracker.trackClick(trackType, data.getJumpType(), data.getHrefUrl(), data.getName());
        super.onPageClick(data, position);
    }
}
