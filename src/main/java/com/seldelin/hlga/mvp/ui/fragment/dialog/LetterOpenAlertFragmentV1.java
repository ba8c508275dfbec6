package com.seldelin.hlga.mvp.ui.fragment.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import com.seldelin.hlga.mvp.ui.user.vip.VipCenterActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.RxBus;

/**
 * The member invitation letter. Opening it leads to the VIP center and stops it from showing
 * again ("vip_alert"); closing it goes on to the page's own pop-up.
 */
public class LetterOpenAlertFragmentV1 extends AlertDialogFragment {

    @Override
    protected void bind(View view) {
        tvTitle.setText("您有一封会员邀请函");
        tvContent.setText("企业已为您开通会员权益，立即查看专属福利。");
        btnConfirm.setText("立即打开");
        btnConfirm.setOnClickListener(v -> {
            ConfigStore.getInstance().putBoolean("vip_alert", true);
            ActivityNavigator.startActivity(requireActivity(), VipCenterActivity.class);
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        RxBus.getInstance().post(new PageDialogEvent());
    }
}
