/*
 * Plain holder of four strings: an app id, a name, and two payload strings, data and homeData. It
 * has only getters and setters. Nothing here parses or checks the payload text, and each getter
 * returns null until its setter is called.
 */
package com.seldelin.hlga.mvp.bean;

public class HomeDataV2Temp {
    private String appId;
    private String name;
    private String data;
    private String homeData;

    public String getAppId() {
        return appId;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }

    public String getHomeData() {
        return homeData;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setHomeData(String homeData) {
        this.homeData = homeData;
    }
}
