/*
 * One entry inside a home section, reached only through getters and setters. It holds an image URL
 * with width and height, a display name, and jump fields: jumpType, channelId and hrefUrl.
 * HomeItemV2 keeps a list of these as its entries.
 */
package com.seldelin.hlga.mvp.bean;

public class HomeItemDat {
    private String imgUrl;
    private String name;
    private String jumpType;
    private String channelId;
    private String hrefUrl;
    /**
     * The width and height are primitive ints, so an unset size reads as 0 rather than null. A
     * caller that divides one by the other for an aspect ratio must check for zero first.
     */
    private int imgWidth;
    private int imgHeight;

    public String getImgUrl() {
        return imgUrl;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public String getName() {
        return name;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getHrefUrl() {
        return hrefUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setHrefUrl(String hrefUrl) {
        this.hrefUrl = hrefUrl;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }
}
