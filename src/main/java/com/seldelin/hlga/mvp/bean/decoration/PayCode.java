/*
 * Describes the pay-code page's configuration: a PageConfig with images, colours, tip texts, a
 * customer-service link and a list of PayConfigItem entries. Each item pairs a UserCenter.Link
 * with a pay-set type string. Besides items read from data, createMoreItem builds a separate
 * "more" entry, which OtherPayCodeAdapter labels with its own text instead of a link value.
 */
package com.seldelin.hlga.mvp.bean.decoration;

import java.util.List;

public class PayCode {
    private PageConfig config;

    /**
     * Page-level settings; every getter returns its field as stored, with null for any string that
     * was never set.
     */
    public static class PageConfig {
        private String adImg;
        private String bgColor;
        private String bgImg;
        private String collectionTips;
        /**
         * The customer link is a nested CustomerLink, holding its own type, name, url and uniPath
         * rather than a UserCenter.Link.
         */
        private PageConfig.CustomerLink customerLink;
        private String logo;
        private String pageTitle;
        /**
         * The stored list itself is returned, so a caller that appends a createMoreItem entry
         * changes this config's own list.
         */
        private List<PayConfigItem> payConfigList;
        private String supportTips;
        private String tipsColor;
        private String vipLogo;
        private String vipTips;
        /**
         * A boolean field, read through isShowPaymentMethods, and false unless the data sets it.
         */
        private boolean showPaymentMethods;

        public static class CustomerLink {
            private String collectType;
            private String name;
            private int type;
            private String uniPath;
            private String url;

            public String getCollectType() {
                return collectType;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public String getUniPath() {
                return uniPath;
            }

            public String getUrl() {
                return url;
            }
        }

        public String getAdImg() {
            return adImg;
        }

        public String getBgColor() {
            return bgColor;
        }

        public String getBgImg() {
            return bgImg;
        }

        public String getCollectionTips() {
            return collectionTips;
        }

        public PageConfig.CustomerLink getCustomerLink() {
            return customerLink;
        }

        public String getLogo() {
            return logo;
        }

        public String getPageTitle() {
            return pageTitle;
        }

        public List<PayConfigItem> getPayConfigList() {
            return payConfigList;
        }

        public String getSupportTips() {
            return supportTips;
        }

        public String getTipsColor() {
            return tipsColor;
        }

        public String getVipLogo() {
            return vipLogo;
        }

        public String getVipTips() {
            return vipTips;
        }

        public boolean isShowPaymentMethods() {
            return showPaymentMethods;
        }
    }

    /**
     * One payment code offered on the page, identified by its pay-set type and linked through
     * payLink.
     */
    public static class PayConfigItem {
        private UserCenter.Link payLink;
        private String paySetType;
        /**
         * more is transient, so it is left out when the item is serialized; it starts false, and
         * createMoreItem is the only code here that sets it true.
         */
        private transient boolean more;

        public UserCenter.Link getPayLink() {
            return payLink;
        }

        public String getPaySetType() {
            return paySetType;
        }

        public boolean isMore() {
            return more;
        }

        /**
         * Compares paySetType with "watsons" ignoring case, so "Watsons" and "WATSONS" both match;
         * a null paySetType gives false because equalsIgnoreCase on the literal accepts null.
         */
        public boolean isWatsons() {
            return "watsons".equalsIgnoreCase(paySetType);
        }

        /**
         * The item built here has no pay link and no pay-set type, so getPayLink returns null and
         * isWatsons is false; readers check isMore before using the link.
         */
        public static PayConfigItem createMoreItem() {
            PayConfigItem item = new PayConfigItem();
            item.more = true;
            return item;
        }
    }

    public PageConfig getConfig() {
        return config;
    }
}
