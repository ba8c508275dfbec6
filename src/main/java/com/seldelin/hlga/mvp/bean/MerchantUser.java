package com.seldelin.hlga.mvp.bean;

/**
 * Read-only merchant user: merchant name, person name, phone and type, all strings that stay null
 * when absent.
 */
public class MerchantUser {
    private String merchantName;
    private String name;
    private String phone;
    private String type;

    public String getMerchantName() {
        return merchantName;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getType() {
        return type;
    }
}
