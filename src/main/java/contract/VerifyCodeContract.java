/*
 * Fills SendVerifyCodeView's two methods with forwards to onSendCodeSuccess and
 * onVerifyCodeSuccess, which the screen must supply.
 */
package contract;

import com.seldelin.hlga.mvp.bean.VerifyPhone;

public interface VerifyCodeContract extends SendVerifyCodeView {
    void onSendCodeSuccess(VerifyPhone value);

    void onVerifyCodeSuccess();

    default void showVerifyPhone(VerifyPhone value) {
        onSendCodeSuccess(value);
    }

    default void onVerifySuccess() {
        onVerifyCodeSuccess();
    }
}
