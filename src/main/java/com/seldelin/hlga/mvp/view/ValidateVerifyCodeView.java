/*
 * Four no-op default callbacks; the two that carry data both take a VerifyPhone.
 */
package com.seldelin.hlga.mvp.view;

import com.seldelin.hlga.mvp.bean.VerifyPhone;

public interface ValidateVerifyCodeView {
    default void onVerifyCodeSuccess() {
    }

    default void onSendCodeSuccess(VerifyPhone value) {
    }

    default void onCodeVerified() {
    }

    default void onCodeSent(VerifyPhone value) {
    }
}
