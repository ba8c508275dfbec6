/*
 * Parameter holder for a store filter request. City id and name, selection codes and show name can
 * be written and read back. App code, brand and category lists, HTTP method and path can only be
 * written here.
 */
package com.seldelin.hlga.mvp.bean.shop;

import java.util.List;

public class RequestStoreFitlerParams {
    private String cityId;
    private String cityName;
    /**
     * selectionCodes is one String, while brands and categories are carried as lists.
     */
    private String selectionCodes;
    private String showName;
    private String appCode;
    private List<String> brandList;
    private List<String> cateList;
    private String httpMethod;
    private String path;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getSelectionCodes() {
        return selectionCodes;
    }

    public String getShowName() {
        return showName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setSelectionCodes(String selectionCodes) {
        this.selectionCodes = selectionCodes;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    /**
     * The setter keeps the caller's list itself rather than a copy, so later changes the caller
     * makes to that list show up in this object.
     */
    public void setBrandList(List<String> brandList) {
        this.brandList = brandList;
    }

    public void setCateList(List<String> cateList) {
        this.cateList = cateList;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
