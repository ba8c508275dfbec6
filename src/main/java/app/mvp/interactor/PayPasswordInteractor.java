package app.mvp.interactor;

import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.bean.PayPwdStatus;
import javax.inject.Inject;

public class PayPasswordInteractor {
    private final ApiService apiService;

    @Inject
    public PayPasswordInteractor(ApiService apiService) {
        this.apiService = apiService;
    }

    public void getPayPwdStatus(RequestCallback2<PayPwdStatus> callback) {
        Requests.filtered(apiService.getPayPwdStatus(Requests.body(1030, Requests.map())), callback);
    }

    public void validatePayPwd(String payPassword, String verificationId, RequestCallback2<Object> callback) {
        // A wrong password (80049) also goes on the bus: the check screens show their error dialog from it.
        Requests.filtered(apiService.confirmAction(
                Requests.body(1031, Requests.map("payPassword", payPassword, "verificationId", verificationId)))
                .doOnNext(bean -> {
                    if (bean.errorCode == 80049) {
                        RxBus.getDefault().post(bean);
                    }
                }), callback);
    }

    public void setPayPassword(String payPassword, String verificationToken, String source, RequestCallback2<BaseBean> callback) {
        Requests.raw(apiService.sendRequest(
                Requests.body(1032, Requests.map(
                        "payPassword", payPassword,
                        "verificationToken", verificationToken,
                        "source", source))), callback);
    }

    public void resetPayPwdByLoginP(String payPassword, String confirmPassword, String source, RequestCallback2<BaseBean> callback) {
        Requests.raw(apiService.dispatchRequest(
                Requests.body(1033, Requests.map(
                        "payPassword", payPassword,
                        "confirmPassword", confirmPassword,
                        "source", source))), callback);
    }

    public void updateSwitch(int limitAmount, String paySwitch, String payPassword, String source, RequestCallback2<Object> callback) {
        Requests.filtered(apiService.saveSettings(
                Requests.body(1034, Requests.map(
                        "limitAmount", limitAmount,
                        "paySwitch", paySwitch,
                        "payPassword", payPassword,
                        "source", source))), callback);
    }

    public void modifyPayPwd(String oldPwdToken, String newPassword, RequestCallback2<Object> callback) {
        Requests.filtered(apiService.modifyPayPwd(
                Requests.body(1035, Requests.map("oldPwdToken", oldPwdToken, "newPassword", newPassword))), callback);
    }

    public void resetPayPwd(String verifyToken, String confirmPassword, String newPassword, RequestCallback2<Object> callback) {
        Requests.filtered(apiService.forgetPayPwd(
                Requests.body(1036, Requests.map(
                        "verifyToken", verifyToken,
                        "confirmPassword", confirmPassword,
                        "newPassword", newPassword))), callback);
    }
}
