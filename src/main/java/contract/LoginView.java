/*
 * Login-screen callbacks whose composite defaults hand off to finer hooks. Those hooks do nothing
 * unless overridden.
 */
package contract;

public interface LoginView extends CommonView {
    /**
     * Reaches the screen only through onCodeSent.
     */
    default void onLoginCodeSent() {
        onCodeSent();
    }

    /**
     * Runs four hooks in this order: load user info, the modify-password success hook, login
     * completion, then the pay-password reset navigation. A screen overrides whichever steps apply
     * to it.
     */
    default void onLoginSuccess() {
        loadUserInfo();
        onModifyPwdSuccess();
        onLoginComplete();
        goResetPayPwdByLogin();
    }

    default void onLogoutSuccess() {
    }

    /**
     * Only hides the loading indicator; no message is shown.
     */
    default void showAccountLocked() {
        hideLoading();
    }

    /**
     * Replaces CommonView's no-op showError. The text goes to the modify-password failure hook,
     * then the login error hook, then a toast.
     */
    default void showError(String value) {
        onModifyPwdFail(value);
        onLoginError(value);
        showToast(value);
    }

    default void showLoginImage(String value) {
        showCaptchaImage(value);
    }

    default void showCaptchaImage(String value) {
    }

    default void loadUserInfo() {
    }

    default void onLoginCanceled() {
    }

    default void onCodeSent() {
    }

    default void onDataEmpty() {
    }

    default void goResetPayPwdByLogin() {
    }

    default void onModifyPwdSuccess() {
    }

    default void onModifyPwdFail(String value) {
    }

    default void onModifyStart() {
    }

    default void onModifyEnd() {
    }

    default void hideLoading6() {
    }

    default void onLoginComplete() {
    }

    default void onLoginError(String value) {
    }
}
