/*
 * Fetches one page of the user's VIP orders from the backend and hands the unwrapped result to a
 * callback.
 */
package app.mvp.interactor;

import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.bean.VipOrderList;
import javax.inject.Inject;

public class VipOrderListInteractor {
    private final ApiService apiService;

    @Inject
    public VipOrderListInteractor(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Sends command 1075 with pageNum and pageSize; the callback receives the VipOrderList on the
     * main thread.
     */
    public void queryOrderList(int pageNum, int pageSize, RequestCallback2<VipOrderList> callback) {
        Requests.filtered(apiService.getVipOrderList(
                Requests.body(1075, Requests.map("pageNum", pageNum, "pageSize", pageSize))), callback);
    }
}
