/*
 * Detail record for one merchant: address, photos, hours, categories, position, contact, tags, the
 * single brand, a list of brands and a coupon holder. Almost all fields are read-only here, and
 * setBrandInfo is the only setter on the outer class. The outer class does not implement
 * Serializable, but its nested BrandInfo does.
 */
package com.seldelin.hlga.mvp.bean.shop;

import java.io.Serializable;
import java.util.List;

public class ShopDetail {
    private String address;
    private List<String> albums;
    /**
     * brandInfo holds one brand and brandInfoList holds several; the class never links the two.
     */
    private BrandInfo brandInfo;
    private List<BrandInfo> brandInfoList;
    private String businessTime;
    private List<String> categoryName;
    private String companyNo;
    private CouponRpRes couponRpRes;
    /**
     * Latitude and longitude are Strings here, so a caller that needs numbers must parse them and
     * handle a null or malformed value.
     */
    private String latitude;
    private String longitude;
    private String merchantDesc;
    private String merchantId;
    private String merchantName;
    private String notice;
    private String reading;
    /**
     * scanType is a plain int and reads 0 when no value was set.
     */
    private int scanType;
    private List<String> service;
    private String storeLogo;
    private List<String> tagsList;
    private String telephone;
    private String typeLogo;
    private List<String> welfareTagsList;

    /**
     * Static nested class, so a BrandInfo can exist without any ShopDetail. Being Serializable, it
     * can be passed on its own where a Serializable is required.
     */
    public static class BrandInfo implements Serializable {
        private String brandIndex;
        private String brandIntroduction;
        private String brandLogo;
        private String brandName;
        /**
         * merchantCount is a long, not an int, so counts above the int range still fit.
         */
        private long merchantCount;

        /**
         * brandIndex has a getter but no setter, so the setters below can't change it.
         */
        public String getBrandIndex() {
            return brandIndex;
        }

        public String getBrandIntroduction() {
            return brandIntroduction;
        }

        public String getBrandLogo() {
            return brandLogo;
        }

        public String getBrandName() {
            return brandName;
        }

        public long getMerchantCount() {
            return merchantCount;
        }

        public void setBrandIntroduction(String brandIntroduction) {
            this.brandIntroduction = brandIntroduction;
        }

        public void setBrandLogo(String brandLogo) {
            this.brandLogo = brandLogo;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setMerchantCount(long merchantCount) {
            this.merchantCount = merchantCount;
        }
    }

    /**
     * CouponRpRes declares no members; couponRpRes refers to an instance of it or is null.
     */
    public static class CouponRpRes {
    }

    public String getAddress() {
        return address;
    }

    public List<String> getAlbums() {
        return albums;
    }

    public BrandInfo getBrandInfo() {
        return brandInfo;
    }

    public List<BrandInfo> getBrandInfoList() {
        return brandInfoList;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public List<String> getCategoryName() {
        return categoryName;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public CouponRpRes getCouponRpRes() {
        return couponRpRes;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMerchantDesc() {
        return merchantDesc;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getNotice() {
        return notice;
    }

    public String getReading() {
        return reading;
    }

    public int getScanType() {
        return scanType;
    }

    public List<String> getService() {
        return service;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public List<String> getTagsList() {
        return tagsList;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getTypeLogo() {
        return typeLogo;
    }

    public List<String> getWelfareTagsList() {
        return welfareTagsList;
    }

    /**
     * Replaces only the single brand; brandInfoList is left as it was.
     */
    public void setBrandInfo(BrandInfo brandInfo) {
        this.brandInfo = brandInfo;
    }
}
