/*
 * Serializable read-only set of title, icon and content strings, each null until filled.
 */
package com.seldelin.hlga.mvp.bean;

import java.io.Serializable;

public class EquityPageBean implements Serializable {
    private String content;
    private String icon;
    private String title;

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
