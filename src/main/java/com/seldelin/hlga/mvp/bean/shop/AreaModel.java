/*
 * Forms a node in an area tree. child holds nested AreaModel nodes of the same type, so the tree
 * can be any depth, and a leaf has a null or empty child list. selected is an int, not a boolean.
 */
package com.seldelin.hlga.mvp.bean.shop;

import java.util.List;

public class AreaModel {
    private List<AreaModel> child;
    private String extra;
    private String name;
    private String code;
    private int selected;

    public List<AreaModel> getChild() {
        return child;
    }

    public String getExtra() {
        return extra;
    }

    public String getName() {
        return name;
    }

    public void setChild(List<AreaModel> child) {
        this.child = child;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
