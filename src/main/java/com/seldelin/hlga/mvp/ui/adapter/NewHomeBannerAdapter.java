package com.seldelin.hlga.mvp.ui.adapter;

import analytics.AnalyticsTracker;

import com.seldelin.hlga.mvp.bean.home.HomeItemDat;

/**
 * Home banner pages: each entry's picture. A tap is tracked under the module's code and name
 * before the listener hears it.
 */
public class NewHomeBannerAdapter extends ImagePageAdapter<HomeItemDat> {

    public String moduleCode;
    public String moduleName;

    @Override
    protected String imageOf(HomeItemDat item) {
        return item.getImgUrl();
    }

    @Override
    protected void onPageClick(HomeItemDat data, int position) {
        AnalyticsTracker.trackClick(moduleCode != null ? moduleCode : moduleName, data.getJumpType(), data.getHrefUrl(), data.getName());
        super.onPageClick(data, position);
    }
}
