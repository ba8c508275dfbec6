/*
 * Represents one search result row under a tab: a single item or a pairList of items, plus the
 * tabCode and tabName the row belongs to. The nested Item carries a result's display data, from
 * names, images and prices to tags, distance and links, and it embeds a HomeItemDat and a
 * HomeGood.MiddleTag list from the home package. Items are read-only here, while the row's
 * pairList, tabCode and tabName can be set by the caller, so rows can be built locally around
 * items obtained elsewhere.
 */
package com.seldelin.hlga.mvp.bean.search;

import com.seldelin.hlga.mvp.bean.home.HomeGood;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;

import java.util.List;

public class SearchItem {
    private Item item;
    /**
     * item and pairList are independent fields, and nothing here keeps only one of them set, so
     * callers should null-check both.
     */
    private List<Item> pairList;
    private String tabCode;
    private String tabName;

    public static class Item {
        private String address;
        private String appletHrefUrl;
        private String buyTicketUrl;
        /**
         * couponTags, tags and tagsList are three separate String lists, and each can be null on
         * its own.
         */
        private List<String> couponTags;
        private String descriptionUrl;
        private String dir;
        private String discount;
        /**
         * distance, level, released and wishNum are ints that default to 0, while every price
         * field is a String, so price arithmetic requires parsing first.
         */
        private int distance;
        /**
         * homeItemDat and middleTags reuse home-package types, so changes to those classes change
         * this item's shape.
         */
        private HomeItemDat homeItemDat;
        private int level;
        private String mainImage;
        private String marketPrice;
        private List<HomeGood.MiddleTag> middleTags;
        private String name;
        private String productName;
        private String referencePrice;
        private String referencePriceTag;
        private int released;
        private String salePrice;
        private String score;
        private String selectionCode;
        private String skuNo;
        private String spuNo;
        private String stars;
        private String subTitle;
        private String supplierTag;
        private List<String> tags;
        private List<String> tagsList;
        private String typeName;
        private String ver;
        private int wishNum;
        /**
         * memberPrice is false unless the object is filled with true.
         */
        private boolean memberPrice;

        public String getAddress() {
            return address;
        }

        public String getAppletHrefUrl() {
            return appletHrefUrl;
        }

        public String getBuyTicketUrl() {
            return buyTicketUrl;
        }

        public List<String> getCouponTags() {
            return couponTags;
        }

        public String getDescriptionUrl() {
            return descriptionUrl;
        }

        public String getDir() {
            return dir;
        }

        public String getDiscount() {
            return discount;
        }

        public int getDistance() {
            return distance;
        }

        public HomeItemDat getHomeItemDat() {
            return homeItemDat;
        }

        public int getLevel() {
            return level;
        }

        public String getMainImage() {
            return mainImage;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public List<HomeGood.MiddleTag> getMiddleTags() {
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

        public int getReleased() {
            return released;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getScore() {
            return score;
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

        public String getStars() {
            return stars;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getSupplierTag() {
            return supplierTag;
        }

        public List<String> getTags() {
            return tags;
        }

        public List<String> getTagsList() {
            return tagsList;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getVer() {
            return ver;
        }

        public int getWishNum() {
            return wishNum;
        }

        public boolean isMemberPrice() {
            return memberPrice;
        }
    }

    public Item getItem() {
        return item;
    }

    public List<Item> getPairList() {
        return pairList;
    }

    public String getTabCode() {
        return tabCode;
    }

    /**
     * Stores the given list as is, so later changes to it show through this row.
     */
    public void setPairList(List<Item> pairList) {
        this.pairList = pairList;
    }

    public void setTabCode(String tabCode) {
        this.tabCode = tabCode;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
