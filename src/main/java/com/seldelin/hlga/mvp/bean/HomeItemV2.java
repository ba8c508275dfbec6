/*
 * One section of the home page, used as an entry in a multi-type list. getItemType turns the
 * section's type string into one of the numeric TYPE_ codes, which the adapter library uses to
 * choose a layout. The other fields set up the section: title, jump type, template, row count,
 * banner style, and user info flag and background. The list field carries the section's
 * HomeItemDat entries.
 */
package com.seldelin.hlga.mvp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeItemV2 implements MultiItemEntity {
    /**
     * Each code is distinct. TYPE_OTHER is the fallback for any unknown string, so a type of
     * "video" yields 61.
     */
    public static final int TYPE_BANNER = 11;
    public static final int TYPE_NAVIGATION = 21;
    public static final int TYPE_ADV = 31;
    public static final int TYPE_TOPIC = 41;
    public static final int TYPE_ADV_BANNER = 51;
    public static final int TYPE_OTHER = 61;
    public static final int TYPE_SECTION = 71;
    private String type;
    private String isUserInfo;
    private String userInfoBg;
    private String titleName;
    private String jumpType;
    /**
     * template and rowNum are ints, so values that were never set read as 0.
     */
    private int template;
    private int rowNum;
    private String bannerStyle;
    private List<HomeItemDat> list;

    /**
     * Tests type in a fixed order with exact, case-sensitive equals against the HomeDataV2
     * constants. "advertiseSlider" gives 51, while "Advertise" with a capital falls through to 61.
     * type must be set before this is called, because equals is called on it and a null type
     * throws NullPointerException.
     */
    @Override
    public int getItemType() {
        if (type.equals(HomeDataV2.TYPE_BANNER)) {
            return TYPE_BANNER;
        } else if (type.equals(HomeDataV2.TYPE_ADV)) {
            return TYPE_ADV;
        } else if (type.equals(HomeDataV2.TYPE_NAVIGATION)) {
            return TYPE_NAVIGATION;
        } else if (type.equals(HomeDataV2.TYPE_TOPIC)) {
            return TYPE_TOPIC;
        } else if (type.equals(HomeDataV2.TYPE_ADV_BANNER)) {
            return TYPE_ADV_BANNER;
        } else if (type.equals(HomeDataV2.TYPE_SECTION)){
            return TYPE_SECTION;
        } else {
            return TYPE_OTHER;
        }
    }

    public String getBannerStyle() {
        return bannerStyle;
    }

    public String getIsUserInfo() {
        return isUserInfo;
    }

    public String getJumpType() {
        return jumpType;
    }

    public List<HomeItemDat> getList() {
        return list;
    }

    public int getRowNum() {
        return rowNum;
    }

    public int getTemplate() {
        return template;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getType() {
        return type;
    }

    public String getUserInfoBg() {
        return userInfoBg;
    }

    public void setBannerStyle(String bannerStyle) {
        this.bannerStyle = bannerStyle;
    }

    public void setIsUserInfo(String isUserInfo) {
        this.isUserInfo = isUserInfo;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setList(List<HomeItemDat> list) {
        this.list = list;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserInfoBg(String userInfoBg) {
        this.userInfoBg = userInfoBg;
    }

}
