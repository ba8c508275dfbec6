/*
 * Groups banner items and news types as two lists, both null until filled.
 */
package com.seldelin.hlga.mvp.bean;

import java.util.List;

public class HomeNewsInfo {
    private List<HomeNewsItem> bannerList;
    private List<HomeNewsType> newType;

    public List<HomeNewsItem> getBannerList() {
        return bannerList;
    }

    public List<HomeNewsType> getNewType() {
        return newType;
    }
}
