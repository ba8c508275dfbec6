/*
 * Holds an amount and a useRpAmount with the account funding types and an rpItems list of
 * RedBagPayInfo entries.
 */
package com.seldelin.hlga.mvp.bean.pay;

import java.io.Serializable;
import java.util.List;

public class PayInfo implements Serializable {
    private List<AccountFundingTypes> accountFundingTypes;
    private int amount;
    private List<RedBagPayInfo> rpItems;
    private int useRpAmount;

    public List<AccountFundingTypes> getAccountFundingTypes() {
        return accountFundingTypes;
    }

    public int getAmount() {
        return amount;
    }

    public List<RedBagPayInfo> getRpItems() {
        return rpItems;
    }

    public int getUseRpAmount() {
        return useRpAmount;
    }

    /**
     * The only setter; it stores the given list reference, so later changes to that list show
     * through getRpItems.
     */
    public void setRpItems(List<RedBagPayInfo> rpItems) {
        this.rpItems = rpItems;
    }
}
