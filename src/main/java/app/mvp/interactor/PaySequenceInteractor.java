/*
 * Reads the pay sequence with cmd 1040 through filtered. It writes one back with cmd 1041, sending
 * the PaySequence bean whole as the data object. The read result has the same type the write
 * takes, so a caller can fetch, change and resend it.
 */
package app.mvp.interactor;

import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.bean.PaySequence;
import javax.inject.Inject;

public class PaySequenceInteractor {
    private final ApiService apiService;

    @Inject
    public PaySequenceInteractor(ApiService apiService) {
        this.apiService = apiService;
    }

    public void getPaySequence(RequestCallback2<PaySequence> callback) {
        Requests.filtered(apiService.getPaySequence(Requests.body(1040, Requests.map())), callback);
    }

    public void setPaySequence(PaySequence paySequence, RequestCallback2<BaseBean> callback) {
        Requests.raw(apiService.syncData(Requests.body(1041, paySequence)), callback);
    }
}
