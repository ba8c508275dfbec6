/*
 * Pairs a goods id with an int count; only the count has a setter.
 */
package com.seldelin.hlga.mvp.bean.market;

public class GoodsInfo {
    private String goodsId;
    private int num;

    public String getGoodsId() {
        return goodsId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
