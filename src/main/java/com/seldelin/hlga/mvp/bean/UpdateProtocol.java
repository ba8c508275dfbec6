/*
 * An address with a long update time; because it is Serializable, it can be passed whole in a
 * Bundle.
 */
package com.seldelin.hlga.mvp.bean;

import java.io.Serializable;

public class UpdateProtocol implements Serializable {
    private long updateTime;
    private String url;

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }
}
