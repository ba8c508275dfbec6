/*
 * Pairs an equity code string with an int businessType. Both have getters and setters, so it can
 * be built locally or read back.
 */
package com.seldelin.hlga.mvp.bean.scan;

public class EquityCode {
    private int businessType;
    private String equityCode;

    public int getBusinessType() {
        return businessType;
    }

    public String getEquityCode() {
        return equityCode;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setEquityCode(String equityCode) {
        this.equityCode = equityCode;
    }
}
