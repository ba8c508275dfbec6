/*
 * Holds six strings, nonceStr, partnerId, prepayId, sign, timeStamp and package, each read through
 * a getter.
 */
package com.seldelin.hlga.mvp.bean.pay;

import com.google.gson.annotations.SerializedName;

public class PayInfoWX {
    private String nonceStr;
    private String partnerId;
    private String prepayId;
    private String sign;
    private String timeStamp;
    /**
     * package is a Java keyword and cannot name a field, so Gson maps the JSON key "package" onto
     * mPackage.
     */
    @SerializedName("package")
    private String mPackage;

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getmPackage() {
        return mPackage;
    }
}
