/*
 * Forms the top of a three-level filter area hierarchy: it holds FilterAreaEntity children, which
 * hold FilterChildAreasEntity leaves. Besides the children it keeps an int id, a name, a search
 * index and an int type. Unlike FilterAreaEntity's String id, the id here is an int.
 */
package com.seldelin.hlga.mvp.bean.shop;

import java.util.List;

public class FilterAreaParentEntity {
    private List<FilterAreaEntity> childAreas;
    private int id;
    private String name;
    private String searchAreaIndex;
    private int selected;
    /**
     * type and selected are ints and stay 0 unless set.
     */
    private int type;

    public List<FilterAreaEntity> getChildAreas() {
        return childAreas;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSearchAreaIndex() {
        return searchAreaIndex;
    }

    public int getType() {
        return type;
    }

    public void setChildAreas(List<FilterAreaEntity> childAreas) {
        this.childAreas = childAreas;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSearchAreaIndex(String searchAreaIndex) {
        this.searchAreaIndex = searchAreaIndex;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setType(int type) {
        this.type = type;
    }
}
