/*
 * Shows the given message or a default notice, with a confirm that starts IdentifyInputActivity
 * and a visible cancel.
 */
package com.seldelin.hlga.mvp.ui.fragment.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.seldelin.hlga.mvp.ui.setting.IdentifyInputActivity;
import com.seldelin.hlga.util.ActivityNavigator;

/**
 * Tells the user that real-name verification is needed ("msg") and leads to the verification
 * screen.
 */
public class IdentifyAlertFragment extends AlertDialogFragment {

    public static IdentifyAlertFragment newInstance(String msg) {
        IdentifyAlertFragment fragment = new IdentifyAlertFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bind(View view) {
        String msg = getArguments() != null ? getArguments().getString("msg") : null;
        tvTitle.setText("实名认证");
        // A null or empty msg falls back to the default text.
        tvContent.setText(TextUtils.isEmpty(msg) ? "为保障您的资金安全，请先完成实名认证" : msg);
        btnConfirm.setText("去认证");
        btnConfirm.setOnClickListener(v -> {
            // The screen is started before dismissing, while the activity can still be reached.
            ActivityNavigator.startActivity(requireActivity(), IdentifyInputActivity.class);
            dismissAllowingStateLoss();
        });
        // Cancel is made visible and keeps the base class's dismiss.
        tvCancel.setVisibility(View.VISIBLE);
    }
}
