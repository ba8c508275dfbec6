/*
 * Payment callbacks over PayPasswordView. paymentSuccess, showOrderInfo and showWechatPayInfo each
 * forward to a single hook. onOrderInfo and onPayInfo must be implemented.
 */
package contract;

import com.seldelin.hlga.mvp.bean.pay.newpay.NewOrderInfo;
import com.seldelin.hlga.mvp.bean.pay.newpay.NewPayInfo;

/**
 * Payment screens also show the pay-password state, so the error reaches both kinds of handler.
 */
public interface NewPayView extends PayPasswordView {
    default void paymentSuccess() {
        onPaySuccess();
    }

    /**
     * PayPasswordView's showError runs first and hands the text to onPayPwdCheckFailed, which
     * shows a toast by default. onPayError runs next, so by default one message toasts once.
     */
    @Override
    default void showError(String value) {
        PayPasswordView.super.showError(value);
        onPayError(value);
    }

    default void showOrderInfo(NewOrderInfo value) {
        onOrderInfo(value);
    }

    default void showWechatPayInfo(NewPayInfo value) {
        onPayInfo(value);
    }

    default void onPayPwdModifySuccess() {
    }

    default void onPayPwdSetSuccess() {
    }

    default void onPayPwdVerifySuccess() {
    }

    void onOrderInfo(NewOrderInfo value);

    void onPayInfo(NewPayInfo value);

    default void onPaySuccess() {
    }

    default void onPayError(String value) {
    }

    default void onPayCancel() {
    }

    default void onPayProcessing() {
    }

    default void onEmpty() {
    }
}
