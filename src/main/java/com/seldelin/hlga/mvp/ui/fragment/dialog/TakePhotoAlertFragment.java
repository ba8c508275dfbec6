/*
 * Tells the user how to frame the card number and password before shooting. The confirm button
 * closes the dialog and then asks BindWelfareCardActivity to open the camera.
 */
package com.seldelin.hlga.mvp.ui.fragment.dialog;

import android.view.View;

import com.seldelin.hlga.mvp.ui.card.BindWelfareCardActivity;

/**
 * Explains the card photo before the camera opens; confirming opens the bind screen's camera.
 */
public class TakePhotoAlertFragment extends AlertDialogFragment {

    public static void show(BindWelfareCardActivity activity) {
        new TakePhotoAlertFragment().showDialog(activity.getSupportFragmentManager(), "TakePhotoAlertFragment");
    }

    @Override
    protected void bind(View view) {
        tvTitle.setText("拍照识别");
        tvContent.setText("请将福利卡/券的卡号与密码区域置于取景框内，保持光线充足、画面清晰。");
        tvCancel.setVisibility(View.VISIBLE);
        btnConfirm.setText("去拍照");
        btnConfirm.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            // The host is checked at tap time, so under any other activity confirming only closes
            // the dialog.
            if (getActivity() instanceof BindWelfareCardActivity) {
                ((BindWelfareCardActivity) getActivity()).openCamera();
            }
        });
    }
}
