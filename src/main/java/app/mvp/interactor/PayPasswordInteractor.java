/*
 * Pay-password requests, cmd 1030 to 1036, each through its own ApiService call. setPayPassword
 * and resetPayPwdByLoginP hand back the raw envelope, and the rest go through filtered.
 * validatePayPwd also taps the answer before filtering, so the 80049 envelope reaches RxBus
 * subscribers as well as the callback.
 */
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
                    // doOnNext is attached to the source before filtered adds the ResultFilter
                    // map, so it still sees the envelope and its errorCode. The envelope then
                    // continues into ResultFilter, so the callback gets the error as well. Any
                    // other code passes the bus by.
                    if (bean.errorCode == 80049) {
                        RxBus.getDefault().post(bean);
                    }
                }), callback);
    }

    /**
     * The token is sent under "verificationToken", not the "verifyToken" key that resetPayPwd
     * uses.
     */
    public void setPayPassword(String account, String payPassword, String verificationToken, RequestCallback2<BaseBean> callback) {
        Requests.raw(apiService.sendRequest(
                Requests.body(1032, Requests.map(
                        "account", account,
                        "payPassword", payPassword,
                        "verificationToken", verificationToken))), callback);
    }

    /**
     * Proves the user with the login password instead of a token; the callback reads the
     * envelope's code.
     */
    public void resetPayPwdByLoginP(String account, String payPassword, String loginPassword, RequestCallback2<BaseBean> callback) {
        Requests.raw(apiService.dispatchRequest(
                Requests.body(1033, Requests.map(
                        "account", account,
                        "payPassword", payPassword,
                        "loginPassword", loginPassword))), callback);
    }

    /**
     * limitAmount travels as an int, and the pay password is sent with the switch change.
     */
    public void updateSwitch(int limitAmount, String paySwitch, String payPassword, String source, RequestCallback2<Object> callback) {
        Requests.filtered(apiService.saveSettings(
                Requests.body(1034, Requests.map(
                        "limitAmount", limitAmount,
                        "paySwitch", paySwitch,
                        "payPassword", payPassword,
                        "source", source))), callback);
    }

    /**
     * Only the unwrapped data reaches the callback, read as Object, so success is what it mostly
     * learns.
     */
    public void modifyPayPwd(String oldPassword, String newPassword, RequestCallback2<Object> callback) {
        Requests.filtered(apiService.modifyPayPwd(
                Requests.body(1035, Requests.map("oldPassword", oldPassword, "newPassword", newPassword))), callback);
    }

    /** verifyToken: the SMS code the verify step accepted, which the screens hand on. */
    public void resetPayPwd(String account, String payPassword, String verifyToken, RequestCallback2<Object> callback) {
        // Same account and payPassword keys as setPayPassword, but cmd 1036 and the "verifyToken"
        // key, through filtered.
        Requests.filtered(apiService.forgetPayPwd(
                Requests.body(1036, Requests.map(
                        "account", account,
                        "payPassword", payPassword,
                        "verifyToken", verifyToken))), callback);
    }
}
