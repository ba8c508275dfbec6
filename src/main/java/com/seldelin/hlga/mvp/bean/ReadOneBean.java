/*
 * Holds one content string, which stays null until a reader fills it.
 */
package com.seldelin.hlga.mvp.bean;

public class ReadOneBean {
    private String content;

    public String getContent() {
        return content;
    }
}
