/*
 * Payment callbacks over PayPasswordView. AliOrder and order-info results are each passed on to
 * several no-op hooks. Nothing here is abstract, so a screen overrides only the names it needs.
 */
package contract;

import com.seldelin.hlga.mvp.bean.PayPwdStatus;
import com.seldelin.hlga.mvp.bean.pay.AliOrder;
import com.seldelin.hlga.mvp.bean.pay.OrderInfoTemp;
import java.util.List;

/**
 * Payment screens also show the pay-password state, so the error reaches both kinds of handler.
 */
public interface PayView extends PayPasswordView {
    /**
     * Reaches only onPaySuccess; onPaySucceeded is a different hook.
     */
    default void paySuccess() {
        onPaySuccess();
    }

    /**
     * Passes the same object to onAliOrderCreated, onAliOrderLoaded, onAliOrder, then
     * onAlipayOrder, in that order.
     */
    default void showAliOrder(AliOrder value) {
        onAliOrderCreated(value);
        onAliOrderLoaded(value);
        onAliOrder(value);
        onAlipayOrder(value);
    }

    /**
     * PayPasswordView's showError runs first, through onPayPwdCheckFailed, which toasts by
     * default. onPayError and onPayFailed run after it, so one failure reaches three hooks in that
     * order.
     */
    @Override
    default void showError(String value) {
        PayPasswordView.super.showError(value);
        onPayError(value);
        onPayFailed(value);
    }

    default void showOrderInfo(OrderInfoTemp value) {
        onOrderInfo(value);
        onOrderInfoLoaded(value);
    }

    /**
     * Takes the same AliOrder type as showAliOrder but calls a distinct set of hooks:
     * welfareLoaded, onAliOrderUpdated, then onPayOrderReceived. Overriding onAliOrder does not
     * catch these calls.
     */
    default void showThirdPayOrder(AliOrder value) {
        welfareLoaded(value);
        onAliOrderUpdated(value);
        onPayOrderReceived(value);
    }

    default void onPayResult(String value) {
    }

    default void onAliOrderCreated(AliOrder value) {
    }

    default void welfareLoaded(AliOrder value) {
    }

    default void onPayError(String value) {
    }

    default void onPayFailed(String value) {
    }

    default void onPaySuccess() {
    }

    default void onOrderInfo(OrderInfoTemp value) {
    }

    default void onPayCancelled() {
    }

    default void onPayTimeout() {
    }

    default void onAliOrderLoaded(AliOrder value) {
    }

    default void onPayPending() {
    }

    /**
     * Declared again here as a no-op. showPayPwdStatus still reaches it, followed by
     * onStatusLoaded.
     */
    default void onPayPwdStatus(PayPwdStatus value) {
    }

    default void onSwitchUpdateFailed() {
    }

    default void onAliOrderUpdated(AliOrder value) {
    }

    default void onAliOrder(AliOrder value) {
    }

    default void onPwdModified() {
    }

    default void onPwdChecked() {
    }

    default void onOrderCanceled() {
    }

    default void onPaySubmitted() {
    }

    default void onPayCleanup() {
    }

    default void onPayIdle() {
    }

    default void onPaySucceeded() {
    }

    default void onLoadingStart() {
    }

    default void onLoadingEnd() {
    }

    default void onRetry() {
    }

    default void onOrderInfoLoaded(OrderInfoTemp value) {
    }

    default void onAlipayOrder(AliOrder value) {
    }

    default void onPayOrderReceived(AliOrder value) {
    }

    default void onPayModes(List<Integer> value) {
    }

    default void onPayModesFailed() {
    }

    default void onPayPwdStatusFailed() {
    }
}
