/*
 * A read-only pair of an order number and a serial number, with no setters in this class.
 */
package com.seldelin.hlga.mvp.bean.pay;

public class VipOrderNo {
    private String orderNumber;
    private String serialNumber;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }
}
