package contract;

import com.seldelin.hlga.mvp.bean.VerifyPhone;

public interface VerifyCodeContract extends CommonView {
    void onSendCodeSuccess(VerifyPhone value);

    void onVerifyCodeSuccess();
}
