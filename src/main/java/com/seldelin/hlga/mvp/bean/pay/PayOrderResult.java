/*
 * Holds a state, rpAmount, rpItemType and useRpAmount with a list of PaySaasInfo.Items; only the
 * list has a setter, and it keeps the reference it is given.
 */
package com.seldelin.hlga.mvp.bean.pay;

import java.util.List;

public class PayOrderResult {
    private List<PaySaasInfo.Items> items;
    private int rpAmount;
    private int rpItemType;
    private int state;
    private int useRpAmount;

    public List<PaySaasInfo.Items> getItems() {
        return items;
    }

    public int getRpAmount() {
        return rpAmount;
    }

    public int getRpItemType() {
        return rpItemType;
    }

    public int getState() {
        return state;
    }

    public int getUseRpAmount() {
        return useRpAmount;
    }

    public void setItems(List<PaySaasInfo.Items> items) {
        this.items = items;
    }
}
