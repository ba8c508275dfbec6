/*
 * Common screen hooks for a toast message and a loading indicator with text.
 */
package com.seldelin.hlga.mvp.base;

public interface BaseView {
    void showToast(String msg);

    void showLoading(String msg);

    void hideLoading();
}
