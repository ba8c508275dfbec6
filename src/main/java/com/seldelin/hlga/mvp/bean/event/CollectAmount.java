/*
 * Carries one int amount, set by the constructor and publicly writable.
 */
package com.seldelin.hlga.mvp.bean.event;

public class CollectAmount {
    public int amount;

    public CollectAmount(int amount) {
        this.amount = amount;
    }
}
