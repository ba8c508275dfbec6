/*
 * Account figures in public fields, one object per kind; deduction, fund and redEnvelope share the
 * Fund type, which holds one available balance.
 */
package com.seldelin.hlga.mvp.bean;

public class UserAccountNo {
    /**
     * A kind missing from the data stays null, so read its counts only after a null check.
     */
    public Coupon coupon;
    public Fund deduction;
    public Equity equity;
    public Fund fund;
    public GiftVoucher giftVoucher;
    public Fund redEnvelope;

    public static class Coupon {
        public int expireSoonCount;
        public int expireSoonAmount;
    }

    public static class Equity {
        public int culturalTourismAvailableCount;
        public int healthAvailableCount;
    }

    public static class Fund {
        public int availableBalance;
    }

    public static class GiftVoucher {
        public int availableCount;
    }
}
