/*
 * One tab of the bottom bar: its title, pictures, link data, several id strings, shop settings and
 * three flags; only check can be changed after reading.
 */
package com.seldelin.hlga.mvp.bean;

import com.seldelin.hlga.mvp.bean.home.HomeItemDat;

public class TabItem {
    private String bindCustomId;
    private String blackIds;
    private String blackWhiteId;
    private String classifyId;
    private String hrefUrl;
    private String iconActiveType;
    private int linkType;
    /**
     * Selected and unselected pictures come in plain and VIP pairs, like the colors of
     * TabDetail.BottomDetailEntity.
     */
    private String selectPic;
    /**
     * Uses the shop settings type of HomeItemDat instead of a type of its own.
     */
    private HomeItemDat.ShopSet shopSet;
    private String title;
    private String unSelectPic;
    private String uniPath;
    private String vipSelectPic;
    private String vipUnSelectPic;
    private String whiteIds;
    /**
     * Of the three flags only check has a setter; ifSelect and status stay as read.
     */
    private boolean check;
    private boolean ifSelect;
    private boolean status;

    public String getBindCustomId() {
        return bindCustomId;
    }

    public String getBlackIds() {
        return blackIds;
    }

    public String getBlackWhiteId() {
        return blackWhiteId;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public String getHrefUrl() {
        return hrefUrl;
    }

    public String getIconActiveType() {
        return iconActiveType;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getSelectPic() {
        return selectPic;
    }

    public HomeItemDat.ShopSet getShopSet() {
        return shopSet;
    }

    public String getTitle() {
        return title;
    }

    public String getUnSelectPic() {
        return unSelectPic;
    }

    public String getUniPath() {
        return uniPath;
    }

    public String getVipSelectPic() {
        return vipSelectPic;
    }

    public String getVipUnSelectPic() {
        return vipUnSelectPic;
    }

    public String getWhiteIds() {
        return whiteIds;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean isIfSelect() {
        return ifSelect;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * This is the only setter, so check is the one field a caller can flip after the bean is read.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }
}
