/*
 * Read-only news entry of five strings: banner image, image, title, content and jump link, each
 * null when absent.
 */
package com.seldelin.hlga.mvp.bean;

public class HomeNewsItem {
    private String bannerImg;
    private String content;
    private String img;
    private String jumpUrl;
    private String title;

    public String getBannerImg() {
        return bannerImg;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getTitle() {
        return title;
    }
}
