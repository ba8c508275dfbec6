package com.seldelin.hlga.mvp.view;

import com.seldelin.hlga.mvp.bean.Condition;

public interface PayPwdView {
    default void onConditionLoaded(Condition value) {
    }

    default void onPayPwdSet() {
    }

    default void onRefreshDone() {
    }

    default void onPayPwdChecked(String value) {
    }

    default void onNetworkError() {
    }

    default void closePage() {
    }

    default void onResetSuccess() {
    }

    default void onModifySuccess() {
    }

    default void onLoadEnd() {
    }

    default void onPayPwdResult() {
    }

    default void onRequestError() {
    }

    default void onRequestStart() {
    }

    default void onPayPwdVerified() {
    }

    default void onRequestComplete() {
    }

    default void showCondition(Condition value) {
    }

    default void onPayPwdWrong() {
    }

    default void onPayPwdLocked() {
    }
}
