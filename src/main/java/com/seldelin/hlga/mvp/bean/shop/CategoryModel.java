/*
 * Forms a node in a category tree whose children are CategoryModel nodes, so nesting depth is
 * unbounded. Each node has an int id, a name, extra text and an int selected state, which the
 * caller sets through setSelected and reads back through getSelected.
 */
package com.seldelin.hlga.mvp.bean.shop;

import java.util.List;

public class CategoryModel {
    private List<CategoryModel> children;
    private String extra;
    private int id;
    private String name;
    private int selected;

    public List<CategoryModel> getChildren() {
        return children;
    }

    public String getExtra() {
        return extra;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSelected() {
        return selected;
    }

    public void setChildren(List<CategoryModel> children) {
        this.children = children;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
