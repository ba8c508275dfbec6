// Stand-in for FilterTabView (not served here): what was picked in a tab's popup.
package com.samluys.filtertab;

import java.util.ArrayList;
import java.util.List;

/**
 * Pick result built by FilterTabView, with fixed fields except the select list; each MulTypeBean
 * pairs a group key with an item id and an extra.
 */
public class FilterResultBean {
    private final int popupIndex;
    private final int itemId;
    private final String name;
    private final String extra;
    private final int areaType;
    private final List<MulTypeBean> selectList = new ArrayList<>();

    FilterResultBean(int popupIndex, int itemId, String name, String extra, int areaType) {
        this.popupIndex = popupIndex;
        this.itemId = itemId;
        this.name = name;
        this.extra = extra;
        this.areaType = areaType;
    }

    public int getPopupIndex() {
        return popupIndex;
    }

    public int getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getExtra() {
        return extra;
    }

    public int getAreaType() {
        return areaType;
    }

    public List<MulTypeBean> getSelectList() {
        return selectList;
    }

    public static class MulTypeBean {
        private final String typeKey;
        private final int itemId;
        private final String extra;

        MulTypeBean(String typeKey, int itemId, String extra) {
            this.typeKey = typeKey;
            this.itemId = itemId;
            this.extra = extra;
        }

        public String getTypeKey() {
            return typeKey;
        }

        public int getItemId() {
            return itemId;
        }

        public String getExtra() {
            return extra;
        }
    }
}
