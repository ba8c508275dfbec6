/*
 * Holds two integer values, payPasswordEmpty and paySwitch, both 0 until filled.
 */
package com.seldelin.hlga.mvp.bean;

public class Condition {
    private int payPasswordEmpty;
    private int paySwitch;

    public int getPayPasswordEmpty() {
        return payPasswordEmpty;
    }

    public int getPaySwitch() {
        return paySwitch;
    }
}
