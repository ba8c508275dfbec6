/*
 * Describes one product for display: names, subtitle, main image, several prices, SKU and SPU
 * numbers, coupon and middle tags, supplier tags and tag items, an applet link and a description
 * URL. Prices are Strings, so nothing here compares or computes them as numbers. Only adv and ad
 * have setters, so code can attach an advert and mark the item as an ad after loading, while every
 * other field keeps the value it was given.
 */
package com.seldelin.hlga.mvp.bean.home;

import com.seldelin.hlga.mvp.bean.TabAdv;

import java.util.List;

public class HomeGood {
    /**
     * setAdv and setAd are separate calls, so attaching an advert does not by itself set ad to
     * true.
     */
    private TabAdv adv;
    private String appletHrefUrl;
    private List<String> couponTags;
    private String descriptionUrl;
    /**
     * finalPrice, marketPrice, referencePrice and salePrice are four independent Strings; nothing
     * here chooses which one is shown or checks that they agree.
     */
    private String finalPrice;
    private String mainImage;
    private String marketPrice;
    private List<MiddleTag> middleTags;
    private String name;
    private String productName;
    private String referencePrice;
    private String referencePriceTag;
    private String salePrice;
    private String selectionCode;
    private String skuNo;
    private String spuNo;
    private String subTitle;
    private String supplierTag;
    private String supplierTagName;
    private List<TagsItemRes> tagsItemResList;
    private boolean ad;
    /**
     * Primitive with no setter, so it reads false unless filled when the object is loaded.
     */
    private boolean memberPrice;

    /**
     * A tag is a code paired with display text; no list of valid codes is defined here.
     */
    public static class MiddleTag {
        private String tagCode;
        private String tagText;

        public String getTagCode() {
            return tagCode;
        }

        public String getTagText() {
            return tagText;
        }
    }

    /**
     * Each tag item carries only a content string.
     */
    public static class TagsItemRes {
        private String tagContent;

        public String getTagContent() {
            return tagContent;
        }
    }

    public TabAdv getAdv() {
        return adv;
    }

    public String getAppletHrefUrl() {
        return appletHrefUrl;
    }

    public List<String> getCouponTags() {
        return couponTags;
    }

    public String getDescriptionUrl() {
        return descriptionUrl;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public String getMainImage() {
        return mainImage;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public List<MiddleTag> getMiddleTags() {
        return middleTags;
    }

    public String getName() {
        return name;
    }

    public String getProductName() {
        return productName;
    }

    public String getReferencePrice() {
        return referencePrice;
    }

    public String getReferencePriceTag() {
        return referencePriceTag;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getSelectionCode() {
        return selectionCode;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public String getSpuNo() {
        return spuNo;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSupplierTag() {
        return supplierTag;
    }

    public String getSupplierTagName() {
        return supplierTagName;
    }

    public List<TagsItemRes> getTagsItemResList() {
        return tagsItemResList;
    }

    public boolean isAd() {
        return ad;
    }

    public boolean isMemberPrice() {
        return memberPrice;
    }

    public void setAdv(TabAdv adv) {
        this.adv = adv;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }
}
