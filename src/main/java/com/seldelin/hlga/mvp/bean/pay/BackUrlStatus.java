/*
 * Pairs a back URL with an int state, both written through setters; the class has no getters.
 */
package com.seldelin.hlga.mvp.bean.pay;

public class BackUrlStatus {
    private String backUrl;
    private int state;

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public void setState(int state) {
        this.state = state;
    }
}
