/*
 * Adds one required callback that receives the pay-password status as a plain Object.
 */
package contract;

public interface ValidatePayPwdView extends CommonView {
    void onPayPwdStatus(Object value);
}
