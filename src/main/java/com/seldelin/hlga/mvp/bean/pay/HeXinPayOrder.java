/*
 * Holds a back URL, an order number, a list of serial numbers, a uniAppUrl and an isNew flag read
 * through isNew(). Only the order number and the serial number list have setters, and
 * setSerialNumber keeps the caller's list reference without copying it.
 */
package com.seldelin.hlga.mvp.bean.pay;

import java.io.Serializable;
import java.util.List;

public class HeXinPayOrder implements Serializable {
    private String backUrl;
    private String orderNumber;
    private List<String> serialNumber;
    private String uniAppUrl;
    private boolean isNew;

    public String getBackUrl() {
        return backUrl;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public List<String> getSerialNumber() {
        return serialNumber;
    }

    public String getUniAppUrl() {
        return uniAppUrl;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setSerialNumber(List<String> serialNumber) {
        this.serialNumber = serialNumber;
    }
}
