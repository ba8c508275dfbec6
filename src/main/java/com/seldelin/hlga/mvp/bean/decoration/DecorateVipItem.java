/*
 * Describes one VIP-center item: an id plus a config of decoration values for background,
 * description, saved price and text colour. Nested inside is a link description,
 * MenusDTO.LinkType.LinkDTO, with public link fields and an aggregate link of the home data's
 * type.
 */
package com.seldelin.hlga.mvp.bean.decoration;

import com.seldelin.hlga.mvp.bean.home.HomeItemDat;

public class DecorateVipItem {
    private Config config;
    private String id;

    /**
     * Each setting is a DecorateValue, so a reader checks the wrapper for null before taking
     * getData().
     */
    public static class Config {
        private DecorateValue bgUrl;
        private DecorateValue desc;
        private DecorateValue savePrice;
        private DecorateValue textColor;

        /**
         * MenusDTO has no members of its own; it only scopes LinkType.
         */
        public static class MenusDTO {

            public static class LinkType {
                /**
                 * LinkType only wraps one public LinkDTO, named by its full nested path.
                 */
                public Config.MenusDTO.LinkType.LinkDTO link;

                public static class LinkDTO {
                    public String collectType;
                    public String name;
                    public Integer type;
                    public String uniPath;
                    public String url;
                    public String value;
                    /**
                     * Unlike the public fields above, aggregateLink is private and has only a
                     * getter, and it reuses HomeItemDat's AggregateLink type.
                     */
                    private HomeItemDat.AggregateLink aggregateLink;

                    public HomeItemDat.AggregateLink getAggregateLink() {
                        return aggregateLink;
                    }
                }
            }
        }

        public DecorateValue getBgUrl() {
            return bgUrl;
        }

        public DecorateValue getDesc() {
            return desc;
        }

        public DecorateValue getSavePrice() {
            return savePrice;
        }

        public DecorateValue getTextColor() {
            return textColor;
        }
    }

    public Config getConfig() {
        return config;
    }

    public String getId() {
        return id;
    }
}
