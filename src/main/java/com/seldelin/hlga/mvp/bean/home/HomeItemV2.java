/*
 * Holds one display block as delivered: its type string, layout numbers (sizes, gaps, row and
 * column counts, margins, padding), colors and titles, tag flags, and the lists it shows, such as
 * navigation items, tabs and benefits. It reuses HomeItemDat, HomeItemTab and HomeItemBenefit for
 * those lists. getItemType turns the type string into a view-type constant each time it is called,
 * so a list adapter can pick a layout per block. setType and setIsSubtitle are the only setters,
 * and setType therefore changes the view type reported from then on.
 */
package com.seldelin.hlga.mvp.bean.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import static com.seldelin.hlga.mvp.bean.HomeItemV2.TYPE_ADV;
import static com.seldelin.hlga.mvp.bean.HomeItemV2.TYPE_ADV_BANNER;
import static com.seldelin.hlga.mvp.bean.HomeItemV2.TYPE_BANNER;
import static com.seldelin.hlga.mvp.bean.HomeItemV2.TYPE_NAVIGATION;
import static com.seldelin.hlga.mvp.bean.HomeItemV2.TYPE_OTHER;
import static com.seldelin.hlga.mvp.bean.HomeItemV2.TYPE_SECTION;
import static com.seldelin.hlga.mvp.bean.HomeItemV2.TYPE_TOPIC;

/**
 * MultiItemEntity is the adapter library's interface for items of several kinds, read through
 * getItemType; the view-type constants are static imports from the HomeItemV2 class in the parent
 * package, a different class with the same simple name.
 */
public class HomeItemV2 implements MultiItemEntity, Serializable {
    /**
     * Every list and object field holds a Serializable type (HomeItemBenefit, BrandWall,
     * HomeItemTab, HomeItemDat, HomeItemDat.ShopSet), which Java serialization of this class
     * depends on; a new field of a non-serializable type would make serializing it fail.
     */
    private String backgroundColor;
    private List<HomeItemBenefit> benefits;
    private String bgColorAlpha;
    private String bgColorOpacity;
    private String bgImgUrl;
    private BrandWall brandWall;
    /**
     * colNum, rowNum, the widths, heights, margins and paddings are ints that read as 0 when
     * absent, and nothing here checks them for zero or negative values.
     */
    private int colNum;
    private int elementGap;
    private int elementHeight;
    private int elementWidth;
    private String extras;
    private int height;
    private String hrefUrl;
    private int iconSize;
    /**
     * isSubtitle is an int rather than a boolean and is the one numeric field with a setter;
     * nothing here limits it to particular values.
     */
    private int isSubtitle;
    private String jumpType;
    private int marginBottom;
    private int marginLeft;
    private int marginRight;
    private int marginTop;
    private int merchLayout;
    private String merchSequence;
    private HomeItemDat merchantBanner;
    private String mode;
    private List<HomeItemTab> navTabsList;
    private List<HomeItemDat> navigationList;
    private String notSelTabsColor;
    private int paddingBottom;
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private String priceBgColor;
    private String priceColor;
    private String priceName;
    private String priceTextColor;
    private int rowNum;
    private String selTabsColor;
    private HomeItemDat.ShopSet shopSet;
    private String textColor;
    /**
     * timeLimitValue sits beside the timeLimit flag as an independent field, so the list can be
     * null or empty whatever the flag says.
     */
    private List<String> timeLimitValue;
    private String titleBgImg;
    private String titleImgUrl;
    private String titleName;
    private String type;
    private String vipTextColor;
    private int width;
    private boolean discountTag;
    private boolean priceTag;
    private boolean rankTag;
    private boolean showAD;
    private boolean timeLimit;

    /**
     * BrandWall keeps its counts and tag positions as strings, so numeric use needs parsing, and
     * Integer.parseInt throws NumberFormatException on null or non-digit text. adTagStyle is a
     * separate string next to the StyleA and StyleS objects, either of which may be null.
     */
    public static class BrandWall implements Serializable {
        private String adTagStyle;
        private BrandWall.StyleA styleA;
        private BrandWall.StyleS styleS;

        public static class StyleA implements Serializable {
            private String allBrannCount;
            private String areaKABrandCount;
            private String kaBrandCount;

            public String getAllBrannCount() {
                return allBrannCount;
            }

            public String getAreaKABrandCount() {
                return areaKABrandCount;
            }

            public String getKaBrandCount() {
                return kaBrandCount;
            }
        }

        public static class StyleS implements Serializable {
            private String adTagCol;
            private String adTagRow;

            public String getAdTagCol() {
                return adTagCol;
            }

            public String getAdTagRow() {
                return adTagRow;
            }
        }

        public String getAdTagStyle() {
            return adTagStyle;
        }

        public BrandWall.StyleA getStyleA() {
            return styleA;
        }

        public BrandWall.StyleS getStyleS() {
            return styleS;
        }
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public List<HomeItemBenefit> getBenefits() {
        return benefits;
    }

    public String getBgColorAlpha() {
        return bgColorAlpha;
    }

    public String getBgColorOpacity() {
        return bgColorOpacity;
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public BrandWall getBrandWall() {
        return brandWall;
    }

    public int getColNum() {
        return colNum;
    }

    public int getElementGap() {
        return elementGap;
    }

    public int getElementHeight() {
        return elementHeight;
    }

    public int getElementWidth() {
        return elementWidth;
    }

    public String getExtras() {
        return extras;
    }

    public int getHeight() {
        return height;
    }

    public String getHrefUrl() {
        return hrefUrl;
    }

    public int getIconSize() {
        return iconSize;
    }

    public int getIsSubtitle() {
        return isSubtitle;
    }

    public String getJumpType() {
        return jumpType;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getMerchLayout() {
        return merchLayout;
    }

    public String getMerchSequence() {
        return merchSequence;
    }

    public HomeItemDat getMerchantBanner() {
        return merchantBanner;
    }

    public String getMode() {
        return mode;
    }

    public List<HomeItemTab> getNavTabsList() {
        return navTabsList;
    }

    public List<HomeItemDat> getNavigationList() {
        return navigationList;
    }

    public String getNotSelTabsColor() {
        return notSelTabsColor;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public String getPriceBgColor() {
        return priceBgColor;
    }

    public String getPriceColor() {
        return priceColor;
    }

    public String getPriceName() {
        return priceName;
    }

    public String getPriceTextColor() {
        return priceTextColor;
    }

    public int getRowNum() {
        return rowNum;
    }

    public String getSelTabsColor() {
        return selTabsColor;
    }

    public HomeItemDat.ShopSet getShopSet() {
        return shopSet;
    }

    public String getTextColor() {
        return textColor;
    }

    public List<String> getTimeLimitValue() {
        return timeLimitValue;
    }

    public String getTitleBgImg() {
        return titleBgImg;
    }

    public String getTitleImgUrl() {
        return titleImgUrl;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getType() {
        return type;
    }

    public String getVipTextColor() {
        return vipTextColor;
    }

    public int getWidth() {
        return width;
    }

    public boolean isDiscountTag() {
        return discountTag;
    }

    public boolean isPriceTag() {
        return priceTag;
    }

    public boolean isRankTag() {
        return rankTag;
    }

    public boolean isShowAD() {
        return showAD;
    }

    public boolean isTimeLimit() {
        return timeLimit;
    }

    public void setIsSubtitle(int isSubtitle) {
        this.isSubtitle = isSubtitle;
    }

    /**
     * getItemType computes the view type from type on every call instead of caching it, so a value
     * set here takes effect on the next call.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Same view types as mvp.bean.HomeItemV2; an unknown or missing type gives 61 (other).
     */
    @Override
    public int getItemType() {
        // Switching on a null String throws NullPointerException, so the null case has to be
        // handled before the switch.
        if (type == null) {
            return TYPE_OTHER;
        }
        // The String switch matches with equals, exactly and case-sensitively: "advertiseSlider"
        // gives TYPE_ADV_BANNER, while "Banner" or "slider" fall to the default; "advertise" and
        // "advertiseSlider" are separate cases, not a prefix match.
        switch (type) {
            case "banner":
                return TYPE_BANNER;
            case "navigation":
                return TYPE_NAVIGATION;
            case "advertise":
                return TYPE_ADV;
            case "topic":
                return TYPE_TOPIC;
            case "advertiseSlider":
                return TYPE_ADV_BANNER;
            case "section":
                return TYPE_SECTION;
            default:
                return TYPE_OTHER;
        }
    }
}
