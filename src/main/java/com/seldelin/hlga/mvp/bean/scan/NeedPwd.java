/*
 * Holds a read-only amount and serial number; the amount is a String here, not an int as in other
 * amount fields.
 */
package com.seldelin.hlga.mvp.bean.scan;

public class NeedPwd {
    private String amount;
    private String serialNumber;

    public String getAmount() {
        return amount;
    }

    public String getSerialNumber() {
        return serialNumber;
    }
}
