/*
 * Shows a blocking progress dialog whose text comes from the "msg" argument. It builds a plain
 * Dialog from R.layout.wait_dialog and turns off every user cancel, so only code can close it.
 */
package com.seldelin.hlga.mvp.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.seldelin.hlga.R;

/**
 * Loading indicator with a message ("msg"); it cannot be cancelled by the user.
 */
public class WaitDialogFragment extends DialogFragment {

    public static WaitDialogFragment newInstance(String msg) {
        WaitDialogFragment fragment = new WaitDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        View view = View.inflate(requireContext(), R.layout.wait_dialog, null);
        TextView tvMessage = view.findViewById(R.id.tv_wait_message);
        // Without arguments, or without "msg", the text view gets null and shows nothing.
        tvMessage.setText(getArguments() != null ? getArguments().getString("msg") : null);
        dialog.setContentView(view);
        // The Dialog flag only stops taps outside; setCancelable(false) on the fragment also stops
        // the back key. Both are needed for a dialog the user cannot close.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        return dialog;
    }
}
