/*
 * Five page addresses, each a plain string with a getter and no setter; an address left out of the
 * data reads as null.
 */
package com.seldelin.hlga.mvp.bean;

public class SaasUrl {
    private String cardOrderList;
    private String h5GoodsDetail;
    private String h5PersonalAddress;
    private String h5Saas;
    private String h5Search;

    public String getCardOrderList() {
        return cardOrderList;
    }

    public String getH5GoodsDetail() {
        return h5GoodsDetail;
    }

    public String getH5PersonalAddress() {
        return h5PersonalAddress;
    }

    public String getH5Saas() {
        return h5Saas;
    }

    public String getH5Search() {
        return h5Search;
    }
}
