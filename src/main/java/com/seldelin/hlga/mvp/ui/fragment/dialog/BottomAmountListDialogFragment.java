/*
 * newInstance stores the amount list and the current limit. bind builds rows that label each
 * amount and mark the current one, and when a limit is on it adds a -1 row that turns it off. A
 * row tap posts the chosen value on RxBus and dismisses.
 */
package com.seldelin.hlga.mvp.ui.fragment.dialog;

import android.os.Bundle;
import android.view.View;

import com.seldelin.hlga.mvp.bean.event.SelectLimitAmount;
import com.seldelin.hlga.mvp.ui.message.TextRowAdapter;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.RxBus;

import java.util.ArrayList;

/**
 * Picks the password-free limit (amounts in fen) or turning it off (-1); the choice is posted as
 * SelectLimitAmount.
 */
public class BottomAmountListDialogFragment extends AlertDialogFragment {

    public static BottomAmountListDialogFragment newInstance(ArrayList<Integer> amounts, int current) {
        BottomAmountListDialogFragment fragment = new BottomAmountListDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("amounts", amounts);
        bundle.putInt("current", current);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bind(View view) {
        tvTitle.setText("免密支付额度");
        btnConfirm.setVisibility(View.GONE);
        tvCancel.setVisibility(View.VISIBLE);
        // Defaults to -1 when absent, meaning no limit is on.
        int current = getArguments() != null ? getArguments().getInt("current", -1) : -1;
        TextRowAdapter<Integer> adapter = new TextRowAdapter<>(new TextRowAdapter.Binder<Integer>() {
            @Override
            public String title(Integer item) {
                // For example 50000 is shown as 500 yuan per payment, while -1 is the row that
                // turns the limit off.
                return item == -1 ? "关闭免密支付" : MoneyUtils.formatAmount(item / 100f) + "元/笔";
            }

            @Override
            public String detail(Integer item) {
                // The Integer item is unboxed to compare with the int current, so the match is by
                // value.
                return item == current ? "当前" : "";
            }
        }, null);
        ArrayList<Integer> amounts = getArguments() != null ? getArguments().getIntegerArrayList("amounts") : null;
        if (amounts != null) adapter.items.addAll(amounts);
        // The off row is appended only when a limit is set, so with current -1 the list holds just
        // the amounts.
        if (current != -1) adapter.items.add(-1);
        adapter.setOnRowClick(position -> {
            // Positions outside the list are ignored before the list is read.
            if (position < 0 || position >= adapter.items.size()) return;
            RxBus.getInstance().post(new SelectLimitAmount(adapter.items.get(position)));
            dismissAllowingStateLoss();
        });
        showList(adapter);
    }
}
