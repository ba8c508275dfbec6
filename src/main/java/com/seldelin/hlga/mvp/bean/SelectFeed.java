/*
 * A named option with a selected flag; both can be set, and select stays false until it is set.
 */
package com.seldelin.hlga.mvp.bean;

public class SelectFeed {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
