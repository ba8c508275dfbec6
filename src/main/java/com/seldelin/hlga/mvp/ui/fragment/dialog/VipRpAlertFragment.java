/*
 * Shows a fixed message stating the red-packet amount this payment earned; the amount is passed in
 * as text.
 */
package com.seldelin.hlga.mvp.ui.fragment.dialog;

import android.os.Bundle;
import android.view.View;

/**
 * Tells the user the red packet (already formatted amount, "amount") this payment earned.
 */
public class VipRpAlertFragment extends AlertDialogFragment {

    public static VipRpAlertFragment newInstance(String amount) {
        VipRpAlertFragment fragment = new VipRpAlertFragment();
        Bundle bundle = new Bundle();
        bundle.putString("amount", amount);
        // Held in the arguments bundle, so the amount is still there after the fragment is
        // recreated.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bind(View view) {
        tvTitle.setText("恭喜获得红包");
        // With no arguments the amount part is empty; a null "amount" is concatenated as the text
        // "null".
        tvContent.setText("本次支付获得红包 " + (getArguments() != null ? getArguments().getString("amount") : "") + "，可在我的红包中查看。");
        btnConfirm.setText("我知道了");
    }
}
