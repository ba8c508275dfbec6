/*
 * Shows, in an alert dialog, the goods of one product set: the set's total and one row per item
 * coupon with its name and the amount it uses. The set travels as a Serializable argument, so it
 * survives the dialog being re-created.
 */
package com.seldelin.hlga.mvp.ui.pay.newpay;

import android.os.Bundle;
import android.view.View;

import com.seldelin.hlga.mvp.bean.pay.newpay.NewOrderInfo;
import com.seldelin.hlga.mvp.ui.fragment.dialog.AlertDialogFragment;
import com.seldelin.hlga.mvp.ui.message.TextRowAdapter;
import com.seldelin.hlga.util.MoneyUtils;

/**
 * Lists the goods of one product set and what each fund item pays for them.
 */
public class ShopPicListFragment extends AlertDialogFragment {

    /**
     * Use this factory rather than the constructor, because bind reads the set back only from the
     * "productSet" argument.
     */
    public static ShopPicListFragment newInstance(NewOrderInfo.ProductSetCodeDTO productSet) {
        ShopPicListFragment fragment = new ShopPicListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("productSet", productSet);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bind(View view) {
        NewOrderInfo.ProductSetCodeDTO productSet = getArguments() == null ? null
                : (NewOrderInfo.ProductSetCodeDTO) getArguments().getSerializable("productSet");
        // Missing arguments or a missing set close the dialog before any view is touched.
        if (productSet == null) {
            dismissAllowingStateLoss();
            return;
        }
        tvTitle.setText("适用商品");
        // Amounts are divided by 100f before formatting, so an amount of 1250 is passed on as
        // 12.5.
        tvContent.setText("合计 " + MoneyUtils.formatAmount(productSet.getAmount() / 100f) + " 元");
        TextRowAdapter<NewOrderInfo.ItemProductMatchingDTO> adapter = new TextRowAdapter<>(new TextRowAdapter.Binder<NewOrderInfo.ItemProductMatchingDTO>() {
            @Override
            public String title(NewOrderInfo.ItemProductMatchingDTO item) {
                return item.getItemName();
            }

            @Override
            public String detail(NewOrderInfo.ItemProductMatchingDTO item) {
                return "抵扣 " + MoneyUtils.formatAmount(item.getUseAmount() / 100f) + " 元";
            }
        }, null);
        // A null coupon list leaves the adapter empty rather than failing, and the empty list is
        // still shown.
        if (productSet.getItemCoupons() != null) {
            adapter.items.addAll(productSet.getItemCoupons());
        }
        showList(adapter);
        btnConfirm.setText("我知道了");
    }
}
