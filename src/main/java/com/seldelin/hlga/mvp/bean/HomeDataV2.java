/*
 * Holds one home page payload: a list of typed sections, kept both as HomeItemV2 objects and as a
 * raw JSONArray, plus a banner background and a name. The class has only getters and setters. The
 * TYPE_ strings are the section type values that HomeItemV2.getItemType compares against to pick a
 * numeric view type, so adding a section kind needs a constant here and a branch there.
 */
package com.seldelin.hlga.mvp.bean;

import java.util.List;

import org.json.JSONArray;

public class HomeDataV2 {
    private List<HomeItemV2> list;
    /**
     * Raw JSON kept next to list; nothing here keeps the two in step, so a caller that reads both
     * must set both.
     */
    private JSONArray listData;
    private BannerBgDTO bannerBg;
    private String name;
    /**
     * HomeItemV2 compares these with equals, so they are case sensitive: "Banner" does not match
     * "banner".
     */
    public static final String TYPE_BANNER = "banner";
    public static final String TYPE_NAVIGATION = "navigation";
    public static final String TYPE_TOPIC = "topic";
    public static final String TYPE_ADV = "advertise";
    public static final String TYPE_ADV_BANNER = "advertiseSlider";
    public static final String TYPE_SECTION = "section";

    /**
     * Banner area background: an image URL, a border color string and a type string, all stored as
     * given with no parsing.
     */
    public static class BannerBgDTO {
        private String bannerbgUrl;
        private String borderColor;
        private String type;

        public String getBannerbgUrl() {
            return bannerbgUrl;
        }

        public String getBorderColor() {
            return borderColor;
        }

        public String getType() {
            return type;
        }

        public void setBannerbgUrl(String bannerbgUrl) {
            this.bannerbgUrl = bannerbgUrl;
        }

        public void setBorderColor(String borderColor) {
            this.borderColor = borderColor;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public BannerBgDTO getBannerBg() {
        return bannerBg;
    }

    public List<HomeItemV2> getList() {
        return list;
    }

    public JSONArray getListData() {
        return listData;
    }

    public String getName() {
        return name;
    }

    public void setBannerBg(BannerBgDTO bannerBg) {
        this.bannerBg = bannerBg;
    }

    public void setList(List<HomeItemV2> list) {
        this.list = list;
    }

    public void setListData(JSONArray listData) {
        this.listData = listData;
    }

    public void setName(String name) {
        this.name = name;
    }
}
