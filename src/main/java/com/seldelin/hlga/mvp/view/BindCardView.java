/*
 * Two abstract callbacks, both carrying a CardBalance: one after a balance check, one after
 * binding.
 */
package com.seldelin.hlga.mvp.view;

import com.seldelin.hlga.mvp.bean.CardBalance;

public interface BindCardView {
    void onBalanceChecked(CardBalance value);

    void onBindSuccess(CardBalance value);
}
