/*
 * Holds a middle-level filter area: a name, a search index, an int areaType and a list of
 * FilterChildAreasEntity children. FilterAreaParentEntity lists these under itself.
 */
package com.seldelin.hlga.mvp.bean.shop;

import java.util.List;

public class FilterAreaEntity {
    private List<FilterChildAreasEntity> childAreas;
    private String name;
    private String searchAreaIndex;
    private int areaType;
    private String id;
    private int selected;

    public List<FilterChildAreasEntity> getChildAreas() {
        return childAreas;
    }

    /**
     * Returns the same name field as getName, so setName changes both results; this gives the
     * class the same getItemName accessor that FilterChildAreasEntity has.
     */
    public String getItemName() {
        return name;
    }

    public String getName() {
        return name;
    }

    public String getSearchAreaIndex() {
        return searchAreaIndex;
    }

    public int getAreaType() {
        return areaType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSearchAreaIndex(String searchAreaIndex) {
        this.searchAreaIndex = searchAreaIndex;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
