/*
 * Extends CommonView with three abstract callbacks; showRefundDetail passes an int position
 * alongside the detail bean.
 */
package com.seldelin.hlga.mvp.view;

import contract.CommonView;
import com.seldelin.hlga.mvp.bean.MerchantBillBean;
import com.seldelin.hlga.mvp.bean.MerchantBillDetailBean;
import com.seldelin.hlga.mvp.bean.UserInfoBean;

public interface MerchantBillView extends CommonView {
    void showUserInfo(UserInfoBean value);

    void showBills(MerchantBillBean value);

    void showRefundDetail(MerchantBillDetailBean bean, int position);
}
