/*
 * One filter option: name and extra are read-only here, while the int selected is write-only
 * through setSelected.
 */
package com.seldelin.hlga.mvp.bean.shop;

public class FilterItemEntity {
    private String extra;
    private String name;
    private int selected;

    public String getExtra() {
        return extra;
    }

    public String getName() {
        return name;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
