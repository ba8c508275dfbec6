/*
 * Holds home banner and tab data: advert id strings, banner items, a banner source string, a
 * String banner-background flag and tab items. Only tabs has a setter, so it is the one field code
 * can replace after the object exists.
 */
package com.seldelin.hlga.mvp.bean.home;

import java.io.Serializable;
import java.util.List;

public class HomeDataTabV2 implements Serializable {
    private List<String> advertIdList;
    private List<HomeItemDat> banner;
    private String bannerSource;
    /**
     * A String rather than a boolean, so readers compare its text instead of testing a flag.
     */
    private String isBannerBg;
    private List<HomeItemDat> tabs;

    public List<String> getAdvertIdList() {
        return advertIdList;
    }

    public List<HomeItemDat> getBanner() {
        return banner;
    }

    public String getBannerSource() {
        return bannerSource;
    }

    public String getIsBannerBg() {
        return isBannerBg;
    }

    public List<HomeItemDat> getTabs() {
        return tabs;
    }

    public void setTabs(List<HomeItemDat> tabs) {
        this.tabs = tabs;
    }
}
