/*
 * Asks the backend to open a payment order for a VIP offer and returns its order number through a
 * callback.
 */
package app.mvp.interactor;

import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.bean.pay.VipOrderNo;
import javax.inject.Inject;

public class VipSectionInteractor {
    private final ApiService apiService;

    @Inject
    public VipSectionInteractor(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Sends command 1076 with platformVipId and payType; an answer that is not success reaches the
     * callback as an error, not as a VipOrderNo.
     */
    public void createPayOrder(int platformVipId, int payType, RequestCallback2<VipOrderNo> callback) {
        Requests.filtered(apiService.getVipOrderNo(
                Requests.body(1076, Requests.map("platformVipId", platformVipId, "payType", payType))), callback);
    }
}
