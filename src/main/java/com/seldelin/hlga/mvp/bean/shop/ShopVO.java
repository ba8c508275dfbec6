/*
 * Serializable entry for one store in a list, with name, address, images and logos, position,
 * distance, payment method, tags and business types. storeId is the only field that can be written
 * here.
 */
package com.seldelin.hlga.mvp.bean.shop;

import java.io.Serializable;
import java.util.List;

public class ShopVO implements Serializable {
    private List<String> bizTypeList;
    private String brandLogo;
    private String brandMapLogo;
    /**
     * distance is an int, while latitude and longitude are Strings, so no arithmetic is done on
     * position here.
     */
    private int distance;
    private String latitude;
    private String longitude;
    private String mainImage;
    private String mapLogo;
    private List<String> marketingTags;
    private String paymentMethod;
    private String shopAddress;
    private String shopName;
    private String storeId;
    /**
     * tags is a single String, while marketingTags and welfareTags are lists; readers must treat
     * the two forms differently.
     */
    private String tags;
    private String typeLogo;
    private List<String> welfareTags;

    public List<String> getBizTypeList() {
        return bizTypeList;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandMapLogo() {
        return brandMapLogo;
    }

    public int getDistance() {
        return distance;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMainImage() {
        return mainImage;
    }

    public String getMapLogo() {
        return mapLogo;
    }

    public List<String> getMarketingTags() {
        return marketingTags;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getTags() {
        return tags;
    }

    public String getTypeLogo() {
        return typeLogo;
    }

    public List<String> getWelfareTags() {
        return welfareTags;
    }

    /**
     * Lets a caller set or replace the store id; the other fields have no setters.
     */
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
