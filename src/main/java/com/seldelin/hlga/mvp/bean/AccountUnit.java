/*
 * Read-only bean holding its coordinates and payment texts as strings. No constructor or setter
 * fills them, so they stay null unless set from outside this class.
 */
package com.seldelin.hlga.mvp.bean;

public class AccountUnit {
    private String latitude;
    private String longitude;
    private String payText;
    private String userFundUnit;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPayText() {
        return payText;
    }

    public String getUserFundUnit() {
        return userFundUnit;
    }
}
