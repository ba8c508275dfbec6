package contract;

import com.seldelin.hlga.mvp.bean.VerifyPhone;

public interface PayPwdVerifyView {
    void onVerifyPhone(VerifyPhone value);

    void onVerifyCompleted();

    void onVerifyFailed();

    void onPasswordError(String value);

    void goResetPayPwdByCode();
}
