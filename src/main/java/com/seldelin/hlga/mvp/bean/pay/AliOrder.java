/*
 * Holds a pay-order string with an int pay type; only the pay type has a setter.
 */
package com.seldelin.hlga.mvp.bean.pay;

public class AliOrder {
    private String payOrderInfo;
    private int payType;

    public String getPayOrderInfo() {
        return payOrderInfo;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
