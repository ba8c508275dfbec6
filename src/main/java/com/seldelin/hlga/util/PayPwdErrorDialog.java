/*
 * Shows a wrong-payment-password dialog with two choices. "Forgot password" opens the verification
 * screen, and "retry" posts ClearText on RxBus so listeners can clear their input.
 */
package com.seldelin.hlga.util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.seldelin.hlga.mvp.bean.event.ClearText;
import com.seldelin.hlga.mvp.ui.setting.ValidateVerifyCodePayPwdActivity;

public class PayPwdErrorDialog {
    /**
     * Holds the most recently shown dialog; each call replaces it.
     */
    public static AlertDialog errorDialog;

    public static void showPayPwdError(final Context context) {
        errorDialog = new AlertDialog.Builder(context)
                .setMessage("您输入的支付密码有误，请重新输入。")
                .setPositiveButton("忘记密码", (dialog, which) -> {
                    ActivityNavigator.startActivity(context, ValidateVerifyCodePayPwdActivity.class);
                })
                .setNegativeButton("重试", (dialog, which) -> {
                    RxBus.getInstance().post(new ClearText());
                }).create();

        errorDialog.setCanceledOnTouchOutside(true);//设置可以取消
        errorDialog.setCancelable(true);//false 不可取消
        errorDialog.show();

    }
}
