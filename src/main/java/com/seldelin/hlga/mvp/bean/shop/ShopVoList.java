/*
 * A batch of ShopVO entries with a resId. It also has a count that can be set but is never read
 * back here.
 */
package com.seldelin.hlga.mvp.bean.shop;

import java.util.List;

public class ShopVoList {
    private List<ShopVO> merchantData;
    private String resId;
    private int count;

    public List<ShopVO> getMerchantData() {
        return merchantData;
    }

    public String getResId() {
        return resId;
    }

    /**
     * The setter stores the given list reference, so the caller and this object share the same
     * list.
     */
    public void setMerchantData(List<ShopVO> merchantData) {
        this.merchantData = merchantData;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
