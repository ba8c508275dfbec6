/*
 * Eight abstract callbacks: onWechatOrder and onAliOrder both deliver an AliOrder, and three carry
 * no data to signal cancel, success or failure.
 */
package com.seldelin.hlga.mvp.view;

import com.seldelin.hlga.mvp.bean.Condition;
import com.seldelin.hlga.mvp.bean.pay.AliOrder;
import com.seldelin.hlga.mvp.bean.pay.Order;

public interface PayOrderView {
    void onWechatOrder(AliOrder value);

    void onPayCanceled();

    void onPaySucceeded();

    void onPayFailed();

    void onAliOrder(AliOrder value);

    void onPayLog(String value);

    void onOrderCreated(Order value);

    void onPayConditionChecked(Condition value);
}
