/*
 * Holds a tab with a code and a name, both settable, matching the tabCode and tabName fields that
 * SearchItem rows carry.
 */
package com.seldelin.hlga.mvp.bean.search;

public class SearchTab {
    private String tabCode;
    private String tabName;

    public String getTabCode() {
        return tabCode;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabCode(String tabCode) {
        this.tabCode = tabCode;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
