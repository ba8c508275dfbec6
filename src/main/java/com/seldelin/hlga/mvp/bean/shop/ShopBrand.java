/*
 * Brand index and brand name, exposed through getters only.
 */
package com.seldelin.hlga.mvp.bean.shop;

public class ShopBrand {
    private String brandIndex;
    private String brandName;

    public String getBrandIndex() {
        return brandIndex;
    }

    public String getBrandName() {
        return brandName;
    }
}
