/*
 * A fixed, text-only dialog. bind only sets the title, body and confirm label on the base dialog's
 * views, with no arguments or state.
 */
package com.seldelin.hlga.mvp.ui.store;

import android.view.View;

import com.seldelin.hlga.mvp.ui.fragment.dialog.AlertDialogFragment;

/**
 * Explains how the store's discounts and coupons apply at checkout.
 */
public class DiscountDetailDialogFragment extends AlertDialogFragment {

    public static DiscountDetailDialogFragment newInstance() {
        return new DiscountDetailDialogFragment();
    }

    @Override
    protected void bind(View view) {
        tvTitle.setText("优惠说明");
        tvContent.setText("到店使用付款码支付时，可用的优惠券和红包将自动抵扣；每笔订单仅可使用一张优惠券，具体以收银台显示为准。");
        btnConfirm.setText("我知道了");
    }
}
