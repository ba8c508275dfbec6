package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;

import com.seldelin.hlga.mvp.bean.pay.AccountFundingTypes;

/**
 * Accounts to recharge, grouped by funding type; a tap on an account makes it the only chosen one.
 */
public class RechargeItemParentAdapter extends PayItemParentAdapter {

    public RechargeItemParentAdapter(Context context) {
        super(context);
        setOnItemClickListener(this::choose);
    }

    private void choose(int group, int child, PayItemAdapter adapter) {
        for (int i = 0; i < getItemCount(); i++) {
            for (AccountFundingTypes.UserAccount account : groups().get(i).getUserAccounts()) {
                account.setSelect(false);
            }
        }
        groups().get(group).getUserAccounts().get(child).setSelect(true);
        notifyDataSetChanged();
    }
}
