/*
 * Reads its content at bind time from the ActivityTracker singleton instead of from arguments,
 * shows only the image, and routes a tap through HomeItemRouter.
 */
package com.seldelin.hlga.mvp.ui.fragment.dialog;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.seldelin.hlga.mvp.bean.dialog.BirthdayDialogInfo;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.util.ActivityTracker;
import com.seldelin.hlga.util.HomeItemRouter;

/**
 * Birthday greeting: the image loaded into ActivityTracker; tapping it follows its link.
 */
public class BirthdayDialogFragment extends AlertDialogFragment {

    public static BirthdayDialogFragment newInstance() {
        return new BirthdayDialogFragment();
    }

    @Override
    protected void bind(View view) {
        btnConfirm.setVisibility(View.GONE);
        BirthdayDialogInfo info = ActivityTracker.getInstance().getBirthdayInfo();
        // With no birthday info it dismisses at once, and the image is never shown.
        if (info == null) {
            dismissAllowingStateLoss();
            return;
        }
        showImage(info.getImgUrl(), v -> {
            String jump = info.getImgJumpVal();
            if (!TextUtils.isEmpty(jump)) {
                // The jump value is JSON parsed into HomeItemDat; Gson throws on a malformed
                // string.
                HomeItemRouter.onHomeItemClick(requireContext(), new Gson().fromJson(jump, HomeItemDat.class));
            }
            // Any tap on the image dismisses, whether or not it has a link.
            dismissAllowingStateLoss();
        });
    }
}
