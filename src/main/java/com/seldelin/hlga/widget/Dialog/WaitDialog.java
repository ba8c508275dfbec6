/*
 * Waiting dialog with a fixed layout. Its text view shows a message that is read from the fragment
 * arguments under "EXTRA_CONTENT" in onCreate and set when the view is bound.
 */
package com.seldelin.hlga.widget.Dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.ViewHolder;

/**
 * 请等待dialog
 */
public class WaitDialog extends BaseDialog {

    private String message;

    @Override
    public int getLayoutResId() {
        return R.layout.wait_dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, message stays null, and that null is what onBindView passes as the
        // text.
        if (bundle == null) {
            return;
        }
        message = bundle.getString("EXTRA_CONTENT");
    }

    @Override
    public void onBindView(ViewHolder holder, Dialog dialog) {
        holder.setText2(R.id.tv_wait_message, message);
    }

}
