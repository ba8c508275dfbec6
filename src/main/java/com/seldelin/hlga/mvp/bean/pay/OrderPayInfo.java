/*
 * Combines a list of Order entries with one PayInfo, both only read through getters.
 */
package com.seldelin.hlga.mvp.bean.pay;

import java.io.Serializable;
import java.util.List;

public class OrderPayInfo implements Serializable {
    private List<Order> orderInfo;
    private PayInfo payInfo;

    public List<Order> getOrderInfo() {
        return orderInfo;
    }

    public PayInfo getPayInfo() {
        return payInfo;
    }
}
