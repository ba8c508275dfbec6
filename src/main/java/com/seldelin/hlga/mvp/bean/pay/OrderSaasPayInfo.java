/*
 * Same shape as OrderPayInfo, except that the Order list is paired with a PaySaasInfo rather than
 * a PayInfo.
 */
package com.seldelin.hlga.mvp.bean.pay;

import java.io.Serializable;
import java.util.List;

public class OrderSaasPayInfo implements Serializable {
    private List<Order> orderInfo;
    private PaySaasInfo paySaasInfo;

    public List<Order> getOrderInfo() {
        return orderInfo;
    }

    public PaySaasInfo getPaySaasInfo() {
        return paySaasInfo;
    }
}
