package com.seldelin.hlga.mvp.bean;

import java.io.Serializable;

/**
 * Serializable read-only message: title, content and url strings, an integer content type and read
 * state, a long creation time and a boxed id.
 */
public class Message implements Serializable {
    private String content;
    private int contentType;
    private long createTime;
    /**
     * Boxed as Integer, so unlike the int fields it can be null when no id was supplied.
     */
    private Integer id;
    private int readState;
    private String title;
    private String url;

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Integer getId() {
        return id;
    }

    public int getReadState() {
        return readState;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
