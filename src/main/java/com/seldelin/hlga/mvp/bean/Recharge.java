/*
 * Holds the payOrderInfo string of a recharge answer, read-only here.
 */
package com.seldelin.hlga.mvp.bean;

public class Recharge {
    private String payOrderInfo;

    public String getPayOrderInfo() {
        return payOrderInfo;
    }
}
