/*
 * Pay-password callbacks on CommonView. The outcome methods hand off to finer hooks, all no-op
 * defaults except onPayPwdCheckFailed, which shows a toast. Two CommonView calls are rerouted:
 * hideLoading goes to hideLoading7 and showError goes to onPayPwdCheckFailed. By default an error
 * is toasted, but hiding the loader does nothing until hideLoading7 is overridden.
 */
package contract;

import com.seldelin.hlga.mvp.bean.PayPwdStatus;

public interface PayPasswordView extends CommonView {
    /**
     * CommonView's showMessage calls hideLoading. In these screens a message therefore hides the
     * loader only through hideLoading7.
     */
    default void hideLoading() {
        hideLoading7();
    }

    default void onModifySuccess() {
        onPayPwdModifySuccess();
    }

    /**
     * Three aliases run in order: onPayPwdSet, onPayPwdSetSuccess, then onSetPwdSuccess.
     */
    default void onPasswordSetSuccess() {
        onPayPwdSet();
        onPayPwdSetSuccess();
        onSetPwdSuccess();
    }

    default void onResetSuccess() {
        onPayPwdReset();
        onPayPwdResetSuccess();
    }

    default void onSwitchUpdated() {
        onPayPwdUpdated();
        onPaySettingChanged();
    }

    default void onValidateSuccess() {
        onPwdValidated();
    }

    /**
     * Sends every error through onPayPwdCheckFailed rather than straight to showToast. A screen
     * that overrides that hook replaces the toast for all errors.
     */
    default void showError(String value) {
        onPayPwdCheckFailed(value);
    }

    default void showPayPwdStatus(PayPwdStatus value) {
        onPayPwdStatus(value);
        onStatusLoaded(value);
    }

    default void onPayPwdSet() {
    }

    default void onPayPwdReset() {
    }

    default void onPayPwdModified() {
    }

    default void onPayPwdStatus(PayPwdStatus value) {
    }

    default void showTip(String value) {
    }

    default void onPayPwdChecked() {
    }

    default void onPayPwdVerified() {
    }

    default void onPayPwdCheckFailed(String value) {
        showToast(value);
    }

    /**
     * Overload of the no-argument onPayPwdChecked; the two are separate hooks.
     */
    default void onPayPwdChecked(String value) {
    }

    default void onPayPwdSetSuccess() {
    }

    default void onPayPwdModifySuccess() {
    }

    default void onPayPwdResetSuccess() {
    }

    default void onLimitAmountSet() {
    }

    default void onPaySwitchClosed() {
    }

    default void onPaySwitchOpened() {
    }

    default void onPwdValidated() {
    }

    default void showNetError() {
    }

    default void showEmpty() {
    }

    default void hideEmpty() {
    }

    default void dismissDialog() {
    }

    default void hideLoading7() {
    }

    default void closeView() {
    }

    default void onStatusLoaded(PayPwdStatus value) {
    }

    default void onSetPwdSuccess() {
    }

    default void onPwdVerified() {
    }

    default void onModifyEnd() {
    }

    default void onSwitchSuccess() {
    }

    default void onPayPwdUpdated() {
    }

    default void onPaySettingChanged() {
    }
}
