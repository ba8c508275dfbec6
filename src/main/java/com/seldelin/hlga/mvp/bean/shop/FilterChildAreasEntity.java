/*
 * Forms the leaf of the filter area hierarchy: a String id, an itemName and a searchAreaIndex, all
 * read-only here.
 */
package com.seldelin.hlga.mvp.bean.shop;

public class FilterChildAreasEntity {
    private String id;
    private String itemName;
    private String searchAreaIndex;

    public String getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public String getSearchAreaIndex() {
        return searchAreaIndex;
    }
}
