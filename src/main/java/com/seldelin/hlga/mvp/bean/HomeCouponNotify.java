/*
 * Read-only set of three integers, amount, count and time, each 0 until filled.
 */
package com.seldelin.hlga.mvp.bean;

public class HomeCouponNotify {
    private int amount;
    private int count;
    private int time;

    public int getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public int getTime() {
        return time;
    }
}
