package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;

import com.seldelin.hlga.mvp.bean.event.SelectUserAccount;
import com.seldelin.hlga.mvp.bean.pay.AccountFundingTypes;
import com.seldelin.hlga.util.RxBus;

/**
 * Accounts to recharge, grouped by funding type; a tap on an account posts it as a
 * SelectUserAccount event, which the selecting screen marks as the only chosen one.
 */
public class RechargeItemParentAdapter extends PayItemParentAdapter {

    public RechargeItemParentAdapter(Context context) {
        super(context);
        setOnItemClickListener(this::choose);
    }

    private void choose(int group, int child, PayItemAdapter adapter) {
        AccountFundingTypes fundingTypes = groups().get(group);
        RxBus.getInstance().post(new SelectUserAccount(fundingTypes.getUserAccounts().get(child), fundingTypes));
    }
}
