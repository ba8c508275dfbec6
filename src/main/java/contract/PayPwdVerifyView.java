/*
 * Fills SendVerifyCodeView's two required methods with forwards: showVerifyPhone goes to
 * onVerifyPhone, and onVerifySuccess goes to goResetPayPwdByCode. That leaves five abstract
 * methods for the screen.
 */
package contract;

import com.seldelin.hlga.mvp.bean.VerifyPhone;

/** The pay-password reset screen as SendVerifyCodePresenter's view. */
public interface PayPwdVerifyView extends SendVerifyCodeView {
    default void showVerifyPhone(VerifyPhone value) {
        onVerifyPhone(value);
    }

    default void onVerifySuccess() {
        goResetPayPwdByCode();
    }

    void onVerifyPhone(VerifyPhone value);

    void onVerifyCompleted();

    void onVerifyFailed();

    void onPasswordError(String value);

    void goResetPayPwdByCode();
}
