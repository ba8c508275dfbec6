/*
 * Builds the password dialog from two string arguments. An empty serialNumber picks the gate
 * wording; otherwise the amount, in fen, is shown as yuan. A submitted password leaves only
 * through the RxBus event.
 */
package com.seldelin.hlga.mvp.ui.scan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.seldelin.hlga.mvp.bean.event.ValidatePwd;
import com.seldelin.hlga.mvp.ui.fragment.dialog.AlertDialogFragment;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.RxBus;

/**
 * Pay-password entry for the payment code: before the code shows (no serial number) or when the
 * store's charge ("amount", fen) needs it. The password is posted as ValidatePwd; cancelling the
 * first gate closes the code screen.
 */
public class InputPayPwdForScanFragment extends AlertDialogFragment {

    /**
     * Held in a plain field rather than in the arguments, so a fragment rebuilt by the system has
     * it null; the cancel handler checks for that.
     */
    private CreateCodeAcitivity activity;

    public static InputPayPwdForScanFragment newInstance(CreateCodeAcitivity activity, String serialNumber, int amount) {
        // The int amount is stored as its decimal string, so both overloads share one argument
        // format.
        return newInstance(activity, serialNumber, String.valueOf(amount));
    }

    public static InputPayPwdForScanFragment newInstance(CreateCodeAcitivity activity, String serialNumber, String amount) {
        InputPayPwdForScanFragment fragment = new InputPayPwdForScanFragment();
        fragment.activity = activity;
        Bundle bundle = new Bundle();
        bundle.putString("serialNumber", serialNumber);
        bundle.putString("amount", amount);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Converts fen text to yuan before formatting: "1250" becomes 12.5 for
     * MoneyUtils.formatAmount. A null or non-numeric amount yields an empty string instead of
     * throwing.
     */
    private static String formatFen(String fen) {
        try {
            return MoneyUtils.formatAmount(Float.parseFloat(fen) / 100f);
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    @Override
    protected void bind(View view) {
        // Missing arguments fall back to an empty Bundle, which makes serialNumber empty and so
        // selects the gate wording.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        boolean gate = TextUtils.isEmpty(args.getString("serialNumber"));
        tvTitle.setText("请输入支付密码");
        tvContent.setText(gate ? "验证支付密码后展示付款码" : "付款金额 " + formatFen(args.getString("amount")) + " 元");
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (gate && activity != null) activity.finish();
        });
        // Back presses and outside taps cannot dismiss, so cancel or a submitted password are the
        // only ways out.
        setCancelable(false);
        showPasswordInput(password -> {
            ValidatePwd event = new ValidatePwd();
            event.pwd = password;
            // The event is posted before dismissing; whatever subscribes to ValidatePwd decides
            // what the password unlocks.
            RxBus.getInstance().post(event);
            dismissAllowingStateLoss();
        });
    }
}
