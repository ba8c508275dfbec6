/*
 * Sends a verification code to a phone and checks a typed code, both by building a Requests.body
 * map and handing the ApiService call to Requests.filtered.
 */
package app.mvp.interactor;

import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.bean.VerifyPhone;
import javax.inject.Inject;

public class SendVerifyCodeInteractor {
    private final ApiService apiService;

    @Inject
    public SendVerifyCodeInteractor(ApiService apiService) {
        this.apiService = apiService;
    }

    public void sendCode(String phone, String type, RequestCallback2<VerifyPhone> callback) {
        Requests.filtered(apiService.getVerifyPhone(
                Requests.body(1065, Requests.map("phone", phone, "type", type))), callback);
    }

    /**
     * Needs the tid together with the typed code, and the callback gets an untyped Object on
     * success.
     */
    public void checkVerifyCode(String tid, String code, RequestCallback2<Object> callback) {
        Requests.filtered(apiService.fetchToken(
                Requests.body(1066, Requests.map("tid", tid, "code", code))), callback);
    }
}
