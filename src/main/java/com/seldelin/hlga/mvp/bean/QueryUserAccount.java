/*
 * Six boolean switches named after coupon, deduction, equity, fund, gift voucher and red envelope,
 * each with a getter and a setter; the same six names label the parts of UserAccountNo.
 */
package com.seldelin.hlga.mvp.bean;

public class QueryUserAccount {
    /**
     * All six start false, so only the switches a caller sets to true are on; nothing here checks
     * that at least one is set.
     */
    private boolean queryCoupon;
    private boolean queryDeduction;
    private boolean queryEquity;
    private boolean queryFund;
    private boolean queryGiftVoucher;
    private boolean queryRedEnvelope;

    public boolean isQueryCoupon() {
        return queryCoupon;
    }

    public boolean isQueryDeduction() {
        return queryDeduction;
    }

    public boolean isQueryEquity() {
        return queryEquity;
    }

    public boolean isQueryFund() {
        return queryFund;
    }

    public boolean isQueryGiftVoucher() {
        return queryGiftVoucher;
    }

    public boolean isQueryRedEnvelope() {
        return queryRedEnvelope;
    }

    public void setQueryCoupon(boolean queryCoupon) {
        this.queryCoupon = queryCoupon;
    }

    public void setQueryDeduction(boolean queryDeduction) {
        this.queryDeduction = queryDeduction;
    }

    public void setQueryEquity(boolean queryEquity) {
        this.queryEquity = queryEquity;
    }

    public void setQueryFund(boolean queryFund) {
        this.queryFund = queryFund;
    }

    public void setQueryGiftVoucher(boolean queryGiftVoucher) {
        this.queryGiftVoucher = queryGiftVoucher;
    }

    public void setQueryRedEnvelope(boolean queryRedEnvelope) {
        this.queryRedEnvelope = queryRedEnvelope;
    }
}
