/*
 * Holds the data of one home page: background and top-image settings, banners, tabs, a list of
 * HomeItemV2 entries, notice bars, floating images, a page dialog rule, search bar configuration
 * and search filter data. Nested classes give each part its own shape, and NoticeBar reuses
 * HomeItemDat by extending it. The setters declared here cover only bottomDetailEntity, height,
 * id, name and searchDataEntity on the page, shrinkUrl on FloatingBuddle and the two extra counts
 * on NoticeBar, so those are the only values this file lets code change after the object is built.
 */
package com.seldelin.hlga.mvp.bean.home;

import com.seldelin.hlga.mvp.bean.TabDetail;

import java.util.List;

public class HomeDataV2 {
    private List<HomeItemDat> banner;
    private String bgImg;
    private String bgImgType;
    private String bodyBgColor;
    /**
     * Typed by a class nested in TabDetail and settable, so it can be attached or replaced after
     * the rest of the page is filled.
     */
    private TabDetail.BottomDetailEntity bottomDetailEntity;
    private List<FloatingBuddle> floatingBuddles;
    /**
     * Unlike width, this has a setter, so code can change height while width keeps its loaded
     * value.
     */
    private int height;
    private String id;
    /**
     * isBalance, isBgImg and isSearch are String flags, so readers compare text, and an unset flag
     * reads null.
     */
    private String isBalance;
    private String isBgImg;
    /**
     * isNotice and isTabs are int flags, unlike the String flags above, so an unset one reads 0
     * rather than null.
     */
    private int isNotice;
    private String isSearch;
    private int isTabs;
    /**
     * Holds HomeItemV2 entries, a different type from banner and tabs, which both hold
     * HomeItemDat.
     */
    private List<HomeItemV2> list;
    private String name;
    private List<NoticeBar> noticeBar;
    private PageDialog pageDialog;
    private SearchConfig searchConfig;
    private SearchDataEntity searchDataEntity;
    private List<HomeItemDat> tabs;
    /**
     * The top image has its own width and height ints, separate from the page-level width and
     * height fields.
     */
    private String topBgImg;
    private int topBgImgHeight;
    private int topBgImgWidth;
    private int width;

    /**
     * Describes one floating image: float offsets bottom and right, float image size, image URLs
     * in full and shrink variants, share texts, a jump type and target, and an optional ShopSet.
     * No unit for the float values is fixed here.
     */
    public static class FloatingBuddle {
        private float bottom;
        private String downloadImgUrl;
        private int floatType;
        private String hrefUrl;
        private String id;
        private float imgHeight;
        private String imgUrl;
        private float imgWidth;
        private String jumpType;
        private float right;
        private String shareDes;
        private String shareTitle;
        private HomeItemDat.ShopSet shopSet;
        private String shrinkImgUrl;
        private String shrinkUrl;
        /**
         * Primitive, so an unset show flag reads false.
         */
        private boolean show;

        public float getBottom() {
            return bottom;
        }

        public String getDownloadImgUrl() {
            return downloadImgUrl;
        }

        public int getFloatType() {
            return floatType;
        }

        public String getHrefUrl() {
            return hrefUrl;
        }

        public String getId() {
            return id;
        }

        public float getImgHeight() {
            return imgHeight;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public float getImgWidth() {
            return imgWidth;
        }

        public String getJumpType() {
            return jumpType;
        }

        public float getRight() {
            return right;
        }

        public String getShareDes() {
            return shareDes;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public HomeItemDat.ShopSet getShopSet() {
            return shopSet;
        }

        public String getShrinkImgUrl() {
            return shrinkImgUrl;
        }

        public String getShrinkUrl() {
            return shrinkUrl;
        }

        public boolean isShow() {
            return show;
        }

        /**
         * The only setter on this class, so shrinkUrl is the one field code can replace after
         * loading; shrinkImgUrl has no setter.
         */
        public void setShrinkUrl(String shrinkUrl) {
            this.shrinkUrl = shrinkUrl;
        }
    }

    /**
     * Inherits every member of HomeItemDat and adds two counts, a notice type and a checked flag,
     * so a notice bar can be passed wherever a HomeItemDat is expected.
     */
    public static class NoticeBar extends HomeItemDat {
        private int extraBalance;
        private int extraCount;
        private int noticeType;
        private boolean checked;

        public int getExtraBalance() {
            return extraBalance;
        }

        public int getExtraCount() {
            return extraCount;
        }

        public int getNoticeType() {
            return noticeType;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * extraBalance and extraCount are the only fields declared here with setters, so code can
         * update them on an existing notice bar; noticeType and checked have none.
         */
        public void setExtraBalance(int extraBalance) {
            this.extraBalance = extraBalance;
        }

        public void setExtraCount(int extraCount) {
            this.extraCount = extraCount;
        }
    }

    /**
     * frequency is a String and timeLimitValue a list of Strings; nothing here parses them into
     * times or counts, and timeLimit is a separate boolean that defaults to false.
     */
    public static class PageDialog {
        private String frequency;
        private List<String> timeLimitValue;
        private boolean timeLimit;

        public String getFrequency() {
            return frequency;
        }

        public List<String> getTimeLimitValue() {
            return timeLimitValue;
        }

        public boolean isTimeLimit() {
            return timeLimit;
        }
    }

    /**
     * Search bar appearance: size, colours and background as Strings, an icon with its own
     * HomeItemDat jump target, placeholder and trending text, a zone id and a list of scope
     * choices. isSearchIcon is a String flag, like isSearch on the page.
     */
    public static class SearchConfig {
        private int height;
        private HomeItemDat iconJump;
        private String iconUrl;
        private String isSearchIcon;
        private String locationTextColor;
        private String placeholder;
        private String searchBgColor;
        private String searchBgUrl;
        private String searchButtonBgColor;
        private String searchButtonTextColor;
        /**
         * Uses the SelectionItem type nested in HomeItemDat.ShopSet for each scope choice.
         */
        private List<HomeItemDat.ShopSet.SelectionItem> selectScopeList;
        private String trendingName;
        private int width;
        private String zoneId;

        public int getHeight() {
            return height;
        }

        public HomeItemDat getIconJump() {
            return iconJump;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getIsSearchIcon() {
            return isSearchIcon;
        }

        public String getLocationTextColor() {
            return locationTextColor;
        }

        public String getPlaceholder() {
            return placeholder;
        }

        public String getSearchBgColor() {
            return searchBgColor;
        }

        public String getSearchBgUrl() {
            return searchBgUrl;
        }

        public String getSearchButtonBgColor() {
            return searchButtonBgColor;
        }

        public String getSearchButtonTextColor() {
            return searchButtonTextColor;
        }

        public List<HomeItemDat.ShopSet.SelectionItem> getSelectScopeList() {
            return selectScopeList;
        }

        public String getTrendingName() {
            return trendingName;
        }

        public int getWidth() {
            return width;
        }

        public String getZoneId() {
            return zoneId;
        }
    }

    /**
     * blackIds and whiteIds are lists of boxed Integers, so both a list and its elements may be
     * null; VipParse nests a second codes list, separate from the outer one. Nothing here merges
     * the lists or checks them against each other.
     */
    public static class SearchDataEntity {
        private List<Integer> blackIds;
        private List<String> codes;
        private SearchDataEntity.VipParse vipParse;
        private List<Integer> whiteIds;

        public static class VipParse {
            private List<String> codes;

            public List<String> getCodes() {
                return codes;
            }
        }

        public List<Integer> getBlackIds() {
            return blackIds;
        }

        public List<String> getCodes() {
            return codes;
        }

        public SearchDataEntity.VipParse getVipParse() {
            return vipParse;
        }

        public List<Integer> getWhiteIds() {
            return whiteIds;
        }
    }

    public List<HomeItemDat> getBanner() {
        return banner;
    }

    public String getBgImg() {
        return bgImg;
    }

    public String getBgImgType() {
        return bgImgType;
    }

    public String getBodyBgColor() {
        return bodyBgColor;
    }

    public TabDetail.BottomDetailEntity getBottomDetailEntity() {
        return bottomDetailEntity;
    }

    public List<FloatingBuddle> getFloatingBuddles() {
        return floatingBuddles;
    }

    public int getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public String getIsBalance() {
        return isBalance;
    }

    public String getIsBgImg() {
        return isBgImg;
    }

    public int getIsNotice() {
        return isNotice;
    }

    public String getIsSearch() {
        return isSearch;
    }

    public int getIsTabs() {
        return isTabs;
    }

    public List<HomeItemV2> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public List<NoticeBar> getNoticeBar() {
        return noticeBar;
    }

    public PageDialog getPageDialog() {
        return pageDialog;
    }

    public SearchConfig getSearchConfig() {
        return searchConfig;
    }

    public SearchDataEntity getSearchDataEntity() {
        return searchDataEntity;
    }

    public List<HomeItemDat> getTabs() {
        return tabs;
    }

    public String getTopBgImg() {
        return topBgImg;
    }

    public int getTopBgImgHeight() {
        return topBgImgHeight;
    }

    public int getTopBgImgWidth() {
        return topBgImgWidth;
    }

    public int getWidth() {
        return width;
    }

    public void setBottomDetailEntity(TabDetail.BottomDetailEntity bottomDetailEntity) {
        this.bottomDetailEntity = bottomDetailEntity;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * SearchDataEntity has no setters of its own, so changing its lists here means replacing the
     * whole object through this method.
     */
    public void setSearchDataEntity(SearchDataEntity searchDataEntity) {
        this.searchDataEntity = searchDataEntity;
    }
}
