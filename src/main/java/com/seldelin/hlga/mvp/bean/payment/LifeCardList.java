/*
 * Plain holder that pairs a list of LifePayAccount entries with a list of LifePayCompany entries;
 * both stay null until set, because nothing initializes them.
 */
package com.seldelin.hlga.mvp.bean.payment;

import java.util.List;

public class LifeCardList {

    private List<LifePayAccount> cardlist;
    private List<LifePayCompany> companylist;

    public List<LifePayAccount> getCardlist() {
        return cardlist;
    }

    public List<LifePayCompany> getCompanylist() {
        return companylist;
    }

    public void setCardlist(List<LifePayAccount> cardlist) {
        this.cardlist = cardlist;
    }

    public void setCompanylist(List<LifePayCompany> companylist) {
        this.companylist = companylist;
    }
}
