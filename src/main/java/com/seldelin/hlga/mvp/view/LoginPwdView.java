/*
 * All four callbacks default to no-ops; only onCodeSent carries data, a VerifyPhone.
 */
package com.seldelin.hlga.mvp.view;

import com.seldelin.hlga.mvp.bean.VerifyPhone;

public interface LoginPwdView {
    default void onPasswordChanged() {
    }

    default void onCodeVerified() {
    }

    default void onSetPasswordSuccess() {
    }

    default void onCodeSent(VerifyPhone value) {
    }
}
