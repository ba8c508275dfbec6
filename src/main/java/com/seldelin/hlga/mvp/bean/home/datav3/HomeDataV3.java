/*
 * Holds one name string, which callers assign through setName.
 */
package com.seldelin.hlga.mvp.bean.home.datav3;

public class HomeDataV3 {
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
