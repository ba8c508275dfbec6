/*
 * Carries a String flag, not a boolean, set by the constructor.
 */
package com.seldelin.hlga.mvp.bean.event;

public class BalanceStatus {
    public String isBalance;

    public BalanceStatus(String isBalance) {
        this.isBalance = isBalance;
    }
}
