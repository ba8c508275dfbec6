/*
 * A version string together with the address it can be fetched from.
 */
package com.seldelin.hlga.mvp.bean;

public class UniappVersion {
    private String url;
    private String version;

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }
}
