/*
 * Pairs a SingleFundGroup with an int index, both public, non-final fields set by the one
 * constructor.
 */
package com.seldelin.hlga.mvp.bean.event;

import com.seldelin.hlga.mvp.bean.pay.newpay.SingleFundGroup;

public class ChangeFundType {
    public SingleFundGroup fundType;
    public int index;

    public ChangeFundType(SingleFundGroup fundType, int index) {
        this.fundType = fundType;
        this.index = index;
    }
}
