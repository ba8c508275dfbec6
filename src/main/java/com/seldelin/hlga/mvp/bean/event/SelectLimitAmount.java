/*
 * Carries one int amount; zero or negative values are not rejected here.
 */
package com.seldelin.hlga.mvp.bean.event;

public class SelectLimitAmount {
    public int amount;

    public SelectLimitAmount(int amount) {
        this.amount = amount;
    }
}
