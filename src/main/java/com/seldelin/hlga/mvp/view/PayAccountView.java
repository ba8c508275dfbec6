/*
 * Five abstract callbacks with no defaults; onRequestFailed is the only one without data, and
 * onOrderReceived carries a HeXinPayOrder.
 */
package com.seldelin.hlga.mvp.view;

import com.seldelin.hlga.mvp.bean.pay.HeXinPayOrder;
import com.seldelin.hlga.mvp.bean.payment.LifeCardList;
import com.seldelin.hlga.mvp.bean.payment.LifePayAccount;

public interface PayAccountView {
    void onLifeCardListLoaded(LifeCardList value);

    void onPayAccountLoaded(LifePayAccount value);

    void onAccountBound(LifePayAccount value);

    void onOrderReceived(HeXinPayOrder value);

    void onRequestFailed();
}
