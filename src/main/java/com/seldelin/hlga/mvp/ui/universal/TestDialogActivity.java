/*
 * Adds three buttons to the shell's column, and each one opens one kind of dialog when tapped.
 */
package com.seldelin.hlga.mvp.ui.universal;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.seldelin.hlga.mvp.ui.fragment.dialog.BottomTextDialogFragment;

/**
 * Opens the app's dialogs: loading, an alert and the bottom text sheet.
 */
public class TestDialogActivity extends TestShellActivity {

    @Override
    protected String title() {
        return "弹框";
    }

    @Override
    protected void fill() {
        addButton("加载中(2秒)", v -> {
            showLoading("加载中...");
            // The loading view is hidden by a main-thread post two seconds later, not by the end
            // of any work.
            new Handler(Looper.getMainLooper()).postDelayed(this::hideLoading, 2000);
        });
        // A null listener on the positive button still closes the alert when it is tapped.
        addButton("提示框", v -> new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("这是一个提示框")
                .setPositiveButton("确定", null)
                .show());
        // The tag identifies the sheet in the fragment manager.
        addButton("底部文本", v -> BottomTextDialogFragment.newInstance("说明", "这是底部弹出的文本说明")
                .show(getSupportFragmentManager(), "BottomTextDialogFragment"));
    }
}
