/*
 * Wraps one OrderPayInfo, exposed through a single getter.
 */
package com.seldelin.hlga.mvp.bean.pay;

public class OrderInfoTemp {
    private OrderPayInfo orderPayInfo;

    public OrderPayInfo getOrderPayInfo() {
        return orderPayInfo;
    }
}
