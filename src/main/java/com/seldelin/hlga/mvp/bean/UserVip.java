/*
 * Carries one user's VIP membership record; all fields are read-only except status, which
 * setStatus can overwrite after the object is filled.
 */
package com.seldelin.hlga.mvp.bean;

public class UserVip {
    private int companyId;
    /**
     * The expiry bounds are long values, unlike the int times in VipOrderList.VipOrder.
     */
    private long expiryEnd;
    private long expiryStart;
    private int openPageId;
    private int platformVipId;
    private int status;
    private float totalAmountSaved;

    public int getCompanyId() {
        return companyId;
    }

    public long getExpiryEnd() {
        return expiryEnd;
    }

    public long getExpiryStart() {
        return expiryStart;
    }

    public int getOpenPageId() {
        return openPageId;
    }

    public int getPlatformVipId() {
        return platformVipId;
    }

    public int getStatus() {
        return status;
    }

    public float getTotalAmountSaved() {
        return totalAmountSaved;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
