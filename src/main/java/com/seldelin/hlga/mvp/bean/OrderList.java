package com.seldelin.hlga.mvp.bean;

/**
 * Read-only channel entry with a name, an image and a go_url link string.
 */
public class OrderList {
    private String channelName;
    private String go_url;
    private String img;

    public String getChannelName() {
        return channelName;
    }

    public String getGo_url() {
        return go_url;
    }

    public String getImg() {
        return img;
    }
}
