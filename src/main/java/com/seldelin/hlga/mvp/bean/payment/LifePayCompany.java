/*
 * Serializable company entry; Gson puts appmsg into appName and msg into realName, and matches
 * code by its field name. The class only stores and returns these three strings.
 */
package com.seldelin.hlga.mvp.bean.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LifePayCompany implements Serializable{
    @SerializedName("appmsg")
    String appName;
    private String code;

    @SerializedName("msg")
    String realName;

    public String getAppName() {
        return appName;
    }

    public String getCode() {
        return code;
    }

    public String getRealName() {
        return realName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
