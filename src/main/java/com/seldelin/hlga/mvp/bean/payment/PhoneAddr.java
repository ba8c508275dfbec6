/*
 * Plain holder for a belong string and an ispay int, both matched by field name; ispay stays 0
 * until it is set.
 */
package com.seldelin.hlga.mvp.bean.payment;

public class PhoneAddr {

    private String belong;
    private int ispay;

    public String getBelong() {
        return belong;
    }

    public int getIspay() {
        return ispay;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public void setIspay(int ispay) {
        this.ispay = ispay;
    }
}
