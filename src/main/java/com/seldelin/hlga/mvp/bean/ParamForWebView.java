package com.seldelin.hlga.mvp.bean;

/**
 * Read-only holder of one url string, null until filled.
 */
public class ParamForWebView {
    private String url;

    public String getUrl() {
        return url;
    }
}
