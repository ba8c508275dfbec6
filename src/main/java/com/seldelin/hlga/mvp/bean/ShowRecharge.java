/*
 * Holds one int recharge state, read-only, that starts at 0.
 */
package com.seldelin.hlga.mvp.bean;

public class ShowRecharge {
    private int rechargeState;

    public int getRechargeState() {
        return rechargeState;
    }
}
