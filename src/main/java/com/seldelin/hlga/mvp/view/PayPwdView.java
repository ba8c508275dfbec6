/*
 * Extends contract.ValidatePayPwdView with no-op defaults, so implementers override only what they
 * use.
 */
package com.seldelin.hlga.mvp.view;

import com.seldelin.hlga.mvp.bean.Condition;

public interface PayPwdView extends contract.ValidatePayPwdView {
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

    /** ValidatePayPwdPresenter answers the pay condition untyped. */
    @Override
    default void onPayPwdStatus(Object value) {
        // Round-trips the untyped value through Gson: it is written to JSON and read back as a
        // Condition, so keys without a matching Condition field are dropped. The typed result then
        // goes to showCondition, so override showCondition, not this method, to use it.
        showCondition(com.seldelin.hlga.util.GsonUtils.fromJson(com.seldelin.hlga.util.GsonUtils.toJson(value), Condition.class));
    }

    default void onPayPwdWrong() {
    }

    default void onPayPwdLocked() {
    }
}
