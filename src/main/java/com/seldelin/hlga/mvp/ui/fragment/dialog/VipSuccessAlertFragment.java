package com.seldelin.hlga.mvp.ui.fragment.dialog;

import android.view.View;

/**
 * Shown after the membership payment went through.
 */
public class VipSuccessAlertFragment extends AlertDialogFragment {

    @Override
    protected void bind(View view) {
        tvTitle.setText("开通成功");
        tvContent.setText("恭喜您成为会员，会员权益已生效。");
        btnConfirm.setText("我知道了");
    }
}
