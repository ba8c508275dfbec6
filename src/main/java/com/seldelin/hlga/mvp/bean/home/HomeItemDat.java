/*
 * Describes one display item that can nest: children holds further HomeItemDat entries, so the
 * data forms a tree of any depth. Besides image URLs and sizes, corner-icon and transition
 * settings, jump and href data and flags, an item may carry an AggregateLink chain (content, then
 * app, then appId, protocol and url) and a ShopSet of brand, category and selection codes. Some
 * fields can be rewritten through setters after the object is filled, while the others keep the
 * values they arrived with.
 */
package com.seldelin.hlga.mvp.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable holds for the whole object graph only while every field's runtime type is
 * serializable too: the nested AggregateLink and ShopSet classes implement it, and the children
 * list must be a serializable List such as ArrayList.
 */
public class HomeItemDat implements Serializable {
    private AggregateLink aggregateLink;
    private String bgImgUrl;
    private int bgImgUrlHeight;
    private int bgImgUrlWidth;
    private String bindCustomId;
    /**
     * Each child is another HomeItemDat, possibly with its own children; the list is null until
     * filled and has no setter, so code that walks the tree should treat null and empty the same
     * way.
     */
    private List<HomeItemDat> children;
    private String classifyId;
    private int col;
    private String cornerIcon;
    private float cornerIconHeight;
    private int cornerIconWidth;
    private String cornerPosition;
    private String hrefUrl;
    private int imgHeight;
    private String imgUrl;
    private int imgWidth;
    private String jumpType;
    /**
     * merchantBanner here is a plain String, whereas HomeItemV2 keeps its merchantBanner as a
     * whole HomeItemDat.
     */
    private String merchantBanner;
    private String name;
    private String opt;
    private String rights;
    private ShopSet shopSet;
    private String transitionTimestamp;
    private String transitionUrl;
    private String type;
    private String uniPath;
    private boolean hasCorner;
    private boolean login;
    private boolean transitionShow;
    /**
     * These three id strings can be set but have no getter in this class, so reading them back
     * takes reflection, as a field-based JSON writer uses.
     */
    private String blackIds;
    private String blackWhiteId;
    private String whiteIds;

    /**
     * The link is read as getContent().getApp() and then the App's appId, protocol or url; each
     * level is null until set, so every step needs a null check. Content and app can be assigned
     * through setters, but the App strings have no setters and come only with the filled object.
     */
    public static class AggregateLink implements Serializable {
        private AggregateLink.AggregateLinkItem content;

        public static class AggregateLinkItem implements Serializable {
            private AggregateLink.AggregateLinkItem.App app;

            public static class App implements Serializable {
                private String appId;
                private String protocol;
                private String url;

                public String getAppId() {
                    return appId;
                }

                public String getProtocol() {
                    return protocol;
                }

                public String getUrl() {
                    return url;
                }
            }

            public AggregateLink.AggregateLinkItem.App getApp() {
                return app;
            }

            public void setApp(AggregateLink.AggregateLinkItem.App app) {
                this.app = app;
            }
        }

        public AggregateLink.AggregateLinkItem getContent() {
            return content;
        }

        public void setContent(AggregateLink.AggregateLinkItem content) {
            this.content = content;
        }
    }

    /**
     * Holds brand and flattened category code lists plus selection, equity, title, H5 URL and
     * uniPath values; HomeItemV2 reuses this type for its own shopSet. equityCode, businessType
     * and selectionSupplierType have getters only, while the rest can be replaced through setters.
     */
    public static class ShopSet implements Serializable {
        private List<String> brandCode;
        private int businessType;
        private List<String> categoryCodeFlat;
        private String equityCode;
        private String h5Url;
        private String selectionCodes;
        private String selectionSupplierType;
        private String selectionType;
        private String title;
        private String uniPath;

        /**
         * Pairs a selection code with a selection type and, unlike its enclosing classes, does not
         * implement Serializable; no field of ShopSet holds one, which keeps ShopSet serializable.
         */
        public static class SelectionItem {
            private String selectionCode;
            private String selectionType;

            public String getSelectionCode() {
                return selectionCode;
            }

            public String getSelectionType() {
                return selectionType;
            }
        }

        public List<String> getBrandCode() {
            return brandCode;
        }

        public int getBusinessType() {
            return businessType;
        }

        public List<String> getCategoryCodeFlat() {
            return categoryCodeFlat;
        }

        public String getEquityCode() {
            return equityCode;
        }

        public String getH5Url() {
            return h5Url;
        }

        public String getSelectionCodes() {
            return selectionCodes;
        }

        public String getSelectionSupplierType() {
            return selectionSupplierType;
        }

        public String getSelectionType() {
            return selectionType;
        }

        public String getTitle() {
            return title;
        }

        public String getUniPath() {
            return uniPath;
        }

        /**
         * The list setters store the given reference, so later changes the caller makes to that
         * list are seen through the getter.
         */
        public void setBrandCode(List<String> brandCode) {
            this.brandCode = brandCode;
        }

        public void setCategoryCodeFlat(List<String> categoryCodeFlat) {
            this.categoryCodeFlat = categoryCodeFlat;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public void setSelectionCodes(String selectionCodes) {
            this.selectionCodes = selectionCodes;
        }

        public void setSelectionType(String selectionType) {
            this.selectionType = selectionType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUniPath(String uniPath) {
            this.uniPath = uniPath;
        }
    }

    public AggregateLink getAggregateLink() {
        return aggregateLink;
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public int getBgImgUrlHeight() {
        return bgImgUrlHeight;
    }

    public int getBgImgUrlWidth() {
        return bgImgUrlWidth;
    }

    public String getBindCustomId() {
        return bindCustomId;
    }

    public List<HomeItemDat> getChildren() {
        return children;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public int getCol() {
        return col;
    }

    public String getCornerIcon() {
        return cornerIcon;
    }

    public float getCornerIconHeight() {
        return cornerIconHeight;
    }

    public int getCornerIconWidth() {
        return cornerIconWidth;
    }

    public String getCornerPosition() {
        return cornerPosition;
    }

    public String getHrefUrl() {
        return hrefUrl;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getMerchantBanner() {
        return merchantBanner;
    }

    public String getName() {
        return name;
    }

    public String getOpt() {
        return opt;
    }

    public String getRights() {
        return rights;
    }

    public ShopSet getShopSet() {
        return shopSet;
    }

    public String getTransitionTimestamp() {
        return transitionTimestamp;
    }

    public String getTransitionUrl() {
        return transitionUrl;
    }

    public String getType() {
        return type;
    }

    public String getUniPath() {
        return uniPath;
    }

    public boolean isHasCorner() {
        return hasCorner;
    }

    public boolean isLogin() {
        return login;
    }

    public boolean isTransitionShow() {
        return transitionShow;
    }

    /**
     * Setters exist only for aggregateLink, bindCustomId, classifyId, hrefUrl, jumpType,
     * merchantBanner, name, opt, shopSet and the three id strings; image, size, corner,
     * transition, children, col, rights, type, uniPath and flag fields keep the values they were
     * filled with.
     */
    public void setAggregateLink(AggregateLink aggregateLink) {
        this.aggregateLink = aggregateLink;
    }

    public void setBindCustomId(String bindCustomId) {
        this.bindCustomId = bindCustomId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public void setHrefUrl(String hrefUrl) {
        this.hrefUrl = hrefUrl;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setMerchantBanner(String merchantBanner) {
        this.merchantBanner = merchantBanner;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }

    public void setShopSet(ShopSet shopSet) {
        this.shopSet = shopSet;
    }

    public void setBlackIds(String blackIds) {
        this.blackIds = blackIds;
    }

    public void setBlackWhiteId(String blackWhiteId) {
        this.blackWhiteId = blackWhiteId;
    }

    public void setWhiteIds(String whiteIds) {
        this.whiteIds = whiteIds;
    }
}
