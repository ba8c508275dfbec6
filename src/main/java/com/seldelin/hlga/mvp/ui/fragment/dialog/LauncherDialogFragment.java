/*
 * Steps through the list's image urls with the confirm button. index counts the images shown, the
 * button reads next until the last image and then acknowledge, and one more tap dismisses. Every
 * dismissal, including the early one for an empty list, posts BirthdayEvent.
 */
package com.seldelin.hlga.mvp.ui.fragment.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import com.seldelin.hlga.mvp.bean.LauncherList;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.RxBus;

/**
 * Home announcement pop-up: its images one after another; closing the last goes on to the
 * birthday greeting.
 */
public class LauncherDialogFragment extends AlertDialogFragment {

    private LauncherList launcherList;
    /**
     * Index of the image currently shown, starting at 0.
     */
    private int index;

    public static LauncherDialogFragment newInstance(LauncherList launcherList) {
        LauncherDialogFragment fragment = new LauncherDialogFragment();
        // Held in a field rather than in the arguments; bind dismisses when it is null.
        fragment.launcherList = launcherList;
        return fragment;
    }

    @Override
    protected void bind(View view) {
        if (launcherList == null || ListUtils.isEmpty(launcherList.getUrl())) {
            dismissAllowingStateLoss();
            return;
        }
        showImage(launcherList.getUrl().get(0), null);
        btnConfirm.setText(launcherList.getUrl().size() > 1 ? "下一张" : "我知道了");
        btnConfirm.setOnClickListener(v -> {
            // With 3 urls, taps move index to 1 and then 2, the second tap also switches the text
            // to acknowledge, and the third tap reaches 3 and dismisses.
            index++;
            if (index >= launcherList.getUrl().size()) {
                dismissAllowingStateLoss();
                return;
            }
            showImage(launcherList.getUrl().get(index), null);
            if (index == launcherList.getUrl().size() - 1) {
                btnConfirm.setText("我知道了");
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Posted after super, whether the sequence finished or was closed early.
        RxBus.getInstance().post(new BirthdayEvent());
    }
}
