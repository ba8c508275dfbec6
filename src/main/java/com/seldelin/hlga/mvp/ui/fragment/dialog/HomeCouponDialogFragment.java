/*
 * bind reads the coupon list back from the arguments and shows each coupon as a row with its name
 * and amount. A row tap and the confirm button both go through openCoupons.
 */
package com.seldelin.hlga.mvp.ui.fragment.dialog;

import android.os.Bundle;
import android.view.View;

import com.seldelin.hlga.mvp.bean.CouponList;
import com.seldelin.hlga.mvp.ui.message.TextRowAdapter;
import com.seldelin.hlga.mvp.ui.user.MyCouponPagerActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.MoneyUtils;

/**
 * Home pop-up listing newly received coupons; "查看" opens my coupons.
 */
public class HomeCouponDialogFragment extends AlertDialogFragment {

    private CouponList couponList;

    public static HomeCouponDialogFragment newInstance(CouponList couponList) {
        HomeCouponDialogFragment fragment = new HomeCouponDialogFragment();
        // Kept in the arguments, so a dialog the system re-creates lists them too.
        Bundle args = new Bundle();
        args.putSerializable("couponList", couponList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bind(View view) {
        // requireArguments throws if no arguments were set, so the dialog has to come from
        // newInstance.
        couponList = (CouponList) requireArguments().getSerializable("couponList");
        tvTitle.setText("恭喜获得优惠券");
        TextRowAdapter<CouponList.Coupon> adapter = new TextRowAdapter<>(new TextRowAdapter.Binder<CouponList.Coupon>() {
            @Override
            public String title(CouponList.Coupon item) {
                return item.getName();
            }

            @Override
            public String detail(CouponList.Coupon item) {
                // The amount is divided by 100 before formatting, e.g. 500 is formatted from 5.0.
                return MoneyUtils.formatAmount(item.getAmount() / 100f);
            }
        }, position -> openCoupons());
        // A null list or null data gives an empty list, leaving only the title and the button.
        if (couponList != null && couponList.getData() != null) {
            adapter.items.addAll(couponList.getData());
        }
        showList(adapter);
        btnConfirm.setText("查看");
        btnConfirm.setOnClickListener(v -> openCoupons());
    }

    /**
     * Starts the activity before dismissing, so requireActivity is called while the fragment is
     * still attached.
     */
    private void openCoupons() {
        ActivityNavigator.startActivity(requireActivity(), MyCouponPagerActivity.class);
        dismissAllowingStateLoss();
    }
}
