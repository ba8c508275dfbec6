/*
 * Shows a centered, full-width dialog with a login button and a close icon. onCreateDialog builds
 * the Dialog from fragment_identify_alert, binds both views to it through ButterKnife, and only
 * then sets the click listeners. Login starts IdentifyInputActivity and dismisses, while close
 * only dismisses. The Unbinder from that bind is released in onDestroyView.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.ui.activity.IdentifyInputActivity;
import com.seldelin.hlga.util.ActivityUtil;

public class IdentifyAlertFragment extends DialogFragment{
    @BindView(R.id.btn_login)
    Button btnLogin;

    @BindView(R.id.iv_close)
    ImageView ivClose;


    /**
     * Holds the binding made in onCreateDialog. It is null before that and after onDestroyView.
     */
    Unbinder unbinder;

    private void onLoginClick(View v) {
        // The activity is started before dismiss, while getActivity() still returns the host.
        ActivityUtil.startActivity(getActivity(), IdentifyInputActivity.class);
        dismiss();
    }

    public static IdentifyAlertFragment newInstance(){
        return new IdentifyAlertFragment();
    }

    /**
     * Must run after ButterKnife.bind, because both fields are null until then.
     */
    private void setListeners(){
        ivClose.setOnClickListener(v -> onCloseClick(v));
        btnLogin.setOnClickListener(v -> onLoginClick(v));
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_identify_alert);
        // Touching outside cancels the dialog, which runs onCancel and then onDismiss.
        dialog.setCanceledOnTouchOutside(true);
        // Binds against the dialog, so its views are looked up in the content view set on the line
        // above, and the two lines must stay in this order.
        unbinder = ButterKnife.bind(this, dialog);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER_VERTICAL;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // A transparent window background, so only the layout's own drawing shows.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            dialogWindow.setAttributes(lp);
        }
        setListeners();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard makes a later onDestroyView harmless, because a second unbind would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
