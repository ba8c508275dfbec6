package com.seldelin.hlga.mvp.bean;

import java.util.List;

/**
 * Read-only list of Integer amounts; the values are boxed, so single elements may be null.
 */
public class LimitAmount {
    private List<Integer> amountList;

    public List<Integer> getAmountList() {
        return amountList;
    }
}
