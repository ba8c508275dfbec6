/*
 * Two required callbacks: the verify-phone result and a successful verification.
 */
package contract;

import com.seldelin.hlga.mvp.bean.VerifyPhone;

public interface SendVerifyCodeView extends CommonView {
    void onVerifySuccess();

    void showVerifyPhone(VerifyPhone value);
}
