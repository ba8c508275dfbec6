/*
 * Bundles home background settings (id, a String image flag, image, width, height, image type and
 * body colour) with an optional list of HomeItemDat tabs. Every field is public and mutable.
 */
package com.seldelin.hlga.mvp.bean.event;

import com.seldelin.hlga.mvp.bean.home.HomeItemDat;

import java.util.List;

public class ContainHomeBgBean {
    public String id;
    public String isBgImg;
    public String bgImg;
    public int width;
    public int height;
    public String bgImgType;
    public String bodyBgColor;
    public List<HomeItemDat> tabs;

    /**
     * Delegates to the eight-argument constructor with tabs set to null, so callers without tabs
     * get a null list, not an empty one.
     */
    public ContainHomeBgBean(String id, String isBgImg, String bgImg, int width, int height, String bgImgType,
                             String bodyBgColor) {
        this(id, isBgImg, bgImg, width, height, bgImgType, bodyBgColor, null);
    }

    public ContainHomeBgBean(String id, String isBgImg, String bgImg, int width, int height, String bgImgType,
                             String bodyBgColor, List<HomeItemDat> tabs) {
        this.id = id;
        this.isBgImg = isBgImg;
        this.bgImg = bgImg;
        this.width = width;
        this.height = height;
        this.bgImgType = bgImgType;
        this.bodyBgColor = bodyBgColor;
        this.tabs = tabs;
    }
}
