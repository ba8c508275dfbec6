package com.seldelin.hlga.mvp.bean;

/**
 * Read-only remaining and used amounts as integers, with the expiry time kept as a string.
 */
public class MarketRemainAmount {
    private String expireTime;
    private int remainingAmount;
    private int useAmount;

    public String getExpireTime() {
        return expireTime;
    }

    public int getRemainingAmount() {
        return remainingAmount;
    }

    public int getUseAmount() {
        return useAmount;
    }
}
