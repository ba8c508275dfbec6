/*
 * Parameter holder for a paged store list request. It covers city, position, distance, keyword,
 * brand and category codes, and the aredId, metro line and shopping area ids. Most fields can only
 * be written. Only the selected brand codes, show name and special marketing codes can be read
 * back.
 */
package com.seldelin.hlga.mvp.bean.shop;

import java.util.List;

public class RequestStoreListParams {
    /**
     * brandCodeSelects is a list, while the category choice in cateCodeSelect is a single String;
     * the config fields hold lists for both.
     */
    private List<String> brandCodeSelects;
    private String showName;
    private List<String> specialMarketingCodes;
    private String appCode;
    private List<String> brandCodeConfigs;
    private List<String> cateCodeConfigs;
    private String cateCodeSelect;
    private String cityId;
    private String cityName;
    private String companyNo;
    /**
     * distance is an int and stays 0 if setDistance is never called.
     */
    private int distance;
    private String httpMethod;
    private String keyword;
    /**
     * Position is held as doubles here, unlike ShopVO's strings. If latitude or longitude is never
     * set, it defaults to 0.0, which can't be told apart from a real zero coordinate.
     */
    private double latitude;
    private double longitude;
    /**
     * pageNum and pageSize both default to 0 until their setters run; no bounds are checked.
     */
    private int pageNum;
    private int pageSize;
    private String path;
    private String selectionCodes;
    private String aredId;
    private String metroLineId;
    private String shoppingAreaId;

    public List<String> getBrandCodeSelects() {
        return brandCodeSelects;
    }

    public String getShowName() {
        return showName;
    }

    public List<String> getSpecialMarketingCodes() {
        return specialMarketingCodes;
    }

    public void setBrandCodeSelects(List<String> brandCodeSelects) {
        this.brandCodeSelects = brandCodeSelects;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setSpecialMarketingCodes(List<String> specialMarketingCodes) {
        this.specialMarketingCodes = specialMarketingCodes;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setBrandCodeConfigs(List<String> brandCodeConfigs) {
        this.brandCodeConfigs = brandCodeConfigs;
    }

    public void setCateCodeConfigs(List<String> cateCodeConfigs) {
        this.cateCodeConfigs = cateCodeConfigs;
    }

    public void setCateCodeSelect(String cateCodeSelect) {
        this.cateCodeSelect = cateCodeSelect;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelectionCodes(String selectionCodes) {
        this.selectionCodes = selectionCodes;
    }

    /**
     * All three location ids are overwritten on every call. For example, setAredId("a1", null,
     * null) sets aredId and clears any metro line or shopping area id set earlier.
     */
    public void setAredId(String aredId, String metroLineId, String shoppingAreaId) {
        this.aredId = aredId;
        this.metroLineId = metroLineId;
        this.shoppingAreaId = shoppingAreaId;
    }
}
