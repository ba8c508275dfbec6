/*
 * Share data: a title, text, image address and link, all read-only strings that stay null until
 * filled.
 */
package com.seldelin.hlga.mvp.bean;

public class ShareContent {
    private String content;
    private String imgUrl;
    private String title;
    private String url;

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
