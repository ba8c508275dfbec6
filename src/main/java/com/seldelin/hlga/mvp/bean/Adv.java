/*
 * Advertising entry that exposes its fields through getters only. It implements Serializable so an
 * instance can be stored or passed in serialized form.
 */
package com.seldelin.hlga.mvp.bean;

import java.io.Serializable;

public class Adv implements Serializable {
    private String adName;
    private String bgImg;
    /**
     * Held as plain strings, like the blackIds argument that the search requests send; nothing
     * here splits them into separate ids.
     */
    private String blackIds;
    private String content;
    /**
     * go_type is a primitive int, so an unset value reads as 0. height, width and urlType are
     * Integer and stay null when unset.
     */
    private int go_type;
    private Integer height;
    private String id;
    private String img;
    private String merchantBanner;
    private String title;
    private String url;
    private Integer urlType;
    private String whiteIds;
    private Integer width;
    /**
     * Reads false when never set.
     */
    private boolean haveRights;

    public String getAdName() {
        return adName;
    }

    public String getBgImg() {
        return bgImg;
    }

    public String getBlackIds() {
        return blackIds;
    }

    public String getContent() {
        return content;
    }

    public int getGo_type() {
        return go_type;
    }

    public Integer getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getMerchantBanner() {
        return merchantBanner;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public Integer getUrlType() {
        return urlType;
    }

    public String getWhiteIds() {
        return whiteIds;
    }

    public Integer getWidth() {
        return width;
    }

    public boolean isHaveRights() {
        return haveRights;
    }
}
