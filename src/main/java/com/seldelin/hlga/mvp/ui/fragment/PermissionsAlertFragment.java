/*
 * A bottom-anchored dialog that shows a title and body text passed through newInstance, with agree
 * and disagree buttons that report to optional caller-set listeners. onCreateDialog builds the
 * dialog, binds the views, sizes the window and then fills the views in setupViews. The button
 * handlers only call the listeners and never dismiss the dialog, so a caller that wants it closed
 * must do so from its listener.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldelin.hlga.R;

public class PermissionsAlertFragment extends DialogFragment {
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.content_view)
    TextView contentView;
    @BindView(R.id.btn_layout)
    LinearLayout btnLayout;
    @BindView(R.id.agree_view)
    TextView tvAgree;
    @BindView(R.id.no_agree_view)
    TextView tvNoAgree;
    Unbinder unbinder;
    String title;
    String content;

    public static PermissionsAlertFragment newInstance(String title, String text) {
        PermissionsAlertFragment leaveMsgDialog = new PermissionsAlertFragment();
        Bundle data = new Bundle();
        data.putString("title", title);
        data.putString("content", text);
        leaveMsgDialog.setArguments(data);
        return leaveMsgDialog;
    }

    /**
     * Must run after ButterKnife.bind, because every view it touches is null until binding.
     */
    private void setupViews() {
        title = getArguments().getString("title");
        content = getArguments().getString("content");
        titleView.setText(title);
        contentView.setText(content);
        tvAgree.setOnClickListener(v -> onConfirmClicked(v));
        tvNoAgree.setOnClickListener(v -> onCancelClicked(v));
    }

    /**
     * A null listener makes the tap do nothing; a back-press cancel goes through
     * onCancel(DialogInterface) and does not reach this listener.
     */
    private void onCancelClicked(View view) {
        if (cancelListener != null)
            cancelListener.onCancel();
    }

    private void onConfirmClicked(View view) {
        if (confirmListener != null)
            confirmListener.onConfirm();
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
        // Touches outside the dialog are ignored, so it closes only through a listener or a back
        // press.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_permi_dialog);
        //初始化界面控件
        dialog.setCanceledOnTouchOutside(false);
        unbinder = ButterKnife.bind(this, dialog);
        //获取dialog的窗口对象
        Window window = dialog.getWindow();
        //设置窗口宽高
        if (window != null) {
            //获取窗口对象的参数
            WindowManager.LayoutParams params = window.getAttributes();
            //设置对齐方式
            params.gravity = Gravity.BOTTOM;
            // Full width with a transparent window background lets the layout's own background
            // show as a bottom sheet.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //设置窗口参数
            window.setAttributes(params);
        }
        setupViews();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is nulled after unbinding because a second unbind call would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public void setOnCancelListener(OnCancelListener listener) {
        cancelListener = listener;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        confirmListener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
