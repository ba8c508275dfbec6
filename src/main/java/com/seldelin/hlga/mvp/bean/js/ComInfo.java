/*
 * Collects app, channel, client, area, company, decoration, user and session values. Every field
 * has a setter and none has a getter, so the values can be read back only by reflection, as a
 * field-based serializer such as Gson does.
 */
package com.seldelin.hlga.mvp.bean.js;

public class ComInfo {
    private String appType;
    private int applicationId;
    private String applicationName;
    private String areaCode;
    private String areaName;
    private int channelId;
    private int clientType;
    private String companyId;
    private String decorationId;
    /**
     * isVip is stored as an int, not a boolean, and its setter applies no range check.
     */
    private int isVip;
    private String location;
    private String sid;
    private String t;
    private String userFundUnit;
    private String userId;
    /**
     * The boolean field is named isNew while its setter is setNew: a field-based serializer writes
     * the key isNew, but a tool that goes by bean accessors would see a property called new.
     */
    private boolean isNew;

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setApplicationId(int applicationId) {
        this.applicationId = applicationId;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setDecorationId(String decorationId) {
        this.decorationId = decorationId;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setUserFundUnit(String userFundUnit) {
        this.userFundUnit = userFundUnit;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }
}
