/*
 * Write-only init payload that callers assemble: env, version, path, a debug flag and user info,
 * plus a nested Config with page, location, search and selection settings. Every field, including
 * those of Config, has only a setter, so nothing in these classes reads the values back. Only code
 * that reads private fields by reflection, such as a serializer, can see them. Unset fields keep
 * Java defaults: null for objects, 0 for numbers and false for stDebug.
 */
package com.seldelin.hlga.mvp.bean;

import com.seldelin.hlga.mvp.bean.home.HomeItemDat;

import java.util.List;

public class LynInitData {
    /**
     * Null until setConfig is called; a Config must be built and attached separately.
     */
    private Config config;
    private String env;
    private String lynxVersion;
    private String path;
    private boolean stDebug;
    /**
     * Holds a LynxUserInfo, which wraps a User and a map of base info.
     */
    private LynxUserInfo userInfo;

    /**
     * Settings group; its list fields keep the caller's list by reference, so later changes to
     * that list are seen here.
     */
    public static class Config {
        private String appId;
        private List<String> brandCodeConfigs;
        private List<String> cateCodeConfigs;
        private int channelId;
        private String cityCode;
        private String cityName;
        private String customId;
        private String decorationId;
        private int distance;
        private String id;
        /**
         * Kept as an int rather than a boolean; 0 when unset.
         */
        private int isTabSearch;
        private String keyword;
        /**
         * Coordinates are doubles that read 0.0 when unset, which cannot be told apart from a real
         * reading of zero.
         */
        private double latitude;
        private double longitude;
        private String pageName;
        private String placeholder;
        private List<String> selectionCodes;
        /**
         * Refers to the ShopSet type nested in HomeItemDat from the home package.
         */
        private HomeItemDat.ShopSet shopSet;
        private String trendingWordId;

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setBrandCodeConfigs(List<String> brandCodeConfigs) {
            this.brandCodeConfigs = brandCodeConfigs;
        }

        public void setCateCodeConfigs(List<String> cateCodeConfigs) {
            this.cateCodeConfigs = cateCodeConfigs;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCustomId(String customId) {
            this.customId = customId;
        }

        public void setDecorationId(String decorationId) {
            this.decorationId = decorationId;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsTabSearch(int isTabSearch) {
            this.isTabSearch = isTabSearch;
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

        public void setPageName(String pageName) {
            this.pageName = pageName;
        }

        public void setPlaceholder(String placeholder) {
            this.placeholder = placeholder;
        }

        public void setSelectionCodes(List<String> selectionCodes) {
            this.selectionCodes = selectionCodes;
        }

        public void setShopSet(HomeItemDat.ShopSet shopSet) {
            this.shopSet = shopSet;
        }

        public void setTrendingWordId(String trendingWordId) {
            this.trendingWordId = trendingWordId;
        }
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public void setLynxVersion(String lynxVersion) {
        this.lynxVersion = lynxVersion;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStDebug(boolean stDebug) {
        this.stDebug = stDebug;
    }

    public void setUserInfo(LynxUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
