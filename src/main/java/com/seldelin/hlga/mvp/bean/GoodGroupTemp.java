/*
 * Holds goodsSelectionList as one string, not as a list.
 */
package com.seldelin.hlga.mvp.bean;

public class GoodGroupTemp {
    private String goodsSelectionList;

    public String getGoodsSelectionList() {
        return goodsSelectionList;
    }
}
