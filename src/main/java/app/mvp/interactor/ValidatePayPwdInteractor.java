/*
 * Sends a payment password as given in the request map to ApiService.getPayPwdStatus; the callback
 * receives an untyped Object through Requests.filtered.
 */
package app.mvp.interactor;

import app.net.ApiService;
import callback.RequestCallback2;
import javax.inject.Inject;

public class ValidatePayPwdInteractor {
    private final ApiService apiService;

    @Inject
    public ValidatePayPwdInteractor(ApiService apiService) {
        this.apiService = apiService;
    }

    public void queryPayPwdStatus(String payPassword, RequestCallback2<Object> callback) {
        Requests.filtered(apiService.getPayPwdStatus(
                Requests.body(1030, Requests.map("payPassword", payPassword))), callback);
    }
}
