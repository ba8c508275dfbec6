/*
 * Read-only holder of a single integer amount, which is 0 until filled.
 */
package com.seldelin.hlga.mvp.bean;

public class CardBalance {
    private int amount;

    public int getAmount() {
        return amount;
    }
}
