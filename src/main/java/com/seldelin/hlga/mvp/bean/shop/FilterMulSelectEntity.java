/*
 * A named filter group that holds FilterItemEntity options under a sort key. It is filled only
 * through setters, and the int isCan flag is stored exactly as given.
 */
package com.seldelin.hlga.mvp.bean.shop;

import java.util.List;

public class FilterMulSelectEntity {
    private int isCan;
    private String name;
    private List<FilterItemEntity> sortdata;
    private String sortkey;

    public void setIsCan(int isCan) {
        this.isCan = isCan;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSortdata(List<FilterItemEntity> sortdata) {
        this.sortdata = sortdata;
    }

    public void setSortkey(String sortkey) {
        this.sortkey = sortkey;
    }
}
