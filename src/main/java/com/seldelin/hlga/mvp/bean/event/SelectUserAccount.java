/*
 * Pairs an AccountFundingTypes.UserAccount with an AccountFundingTypes instance; the constructor
 * stores both as given, with no check that they belong together.
 */
package com.seldelin.hlga.mvp.bean.event;

import com.seldelin.hlga.mvp.bean.pay.AccountFundingTypes;

public class SelectUserAccount {
    public AccountFundingTypes.UserAccount userAccount;
    public AccountFundingTypes accountFundingTypes;

    public SelectUserAccount(AccountFundingTypes.UserAccount userAccount, AccountFundingTypes accountFundingTypes) {
        this.userAccount = userAccount;
        this.accountFundingTypes = accountFundingTypes;
    }
}
