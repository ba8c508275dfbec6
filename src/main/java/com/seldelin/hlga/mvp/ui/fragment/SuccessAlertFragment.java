/*
 * Success dialog after a card bind: the fen amount travels in the arguments bundle and bind fills
 * the base dialog's title, content and button.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.seldelin.hlga.mvp.ui.fragment.dialog.AlertDialogFragment;
import com.seldelin.hlga.util.MoneyUtils;

/**
 * Card bound: shows the balance (fen, "amount") it brought; confirming closes the bind screen.
 */
public class SuccessAlertFragment extends AlertDialogFragment {

    public static SuccessAlertFragment newInstance(int amount) {
        SuccessAlertFragment fragment = new SuccessAlertFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("amount", amount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bind(View view) {
        // Missing arguments give 0, so the text then shows a zero balance.
        int amount = getArguments() != null ? getArguments().getInt("amount") : 0;
        tvTitle.setText("绑定成功");
        // Fen become yuan by dividing by 100 as a float: for example, 12345 becomes 123.45 before
        // formatAmount renders it.
        tvContent.setText("卡内余额 " + MoneyUtils.formatAmount(amount / 100f) + " 元已到账");
        btnConfirm.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            // Finishing the host activity closes the whole bind screen, not just this dialog.
            requireActivity().finish();
        });
    }
}
