/*
 * Seven no-op default callbacks; showCaptcha and onLoginFailed carry a String, the rest carry
 * nothing.
 */
package com.seldelin.hlga.mvp.view;

public interface LoginView {
    default void onLoginSuccess() {
    }

    default void showCaptcha(String value) {
    }

    default void navigateToLogin() {
    }

    default void onCodeSent() {
    }

    default void onTimeout() {
    }

    default void onLoginFailed(String value) {
    }

    default void onLogoutSuccess() {
    }
}
