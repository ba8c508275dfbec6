/*
 * Coupon requests, one cmd each from 1105 to 1108. Each goes through Requests.typed, which unwraps
 * the data and reads it as the class passed.
 */
package app.mvp.interactor;

import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.bean.CouponList;
import com.seldelin.hlga.mvp.bean.HomeCouponNotify;
import javax.inject.Inject;

public class CouponModel {
    private final ApiService apiService;

    @Inject
    public CouponModel(ApiService apiService) {
        this.apiService = apiService;
    }

    public void getMyCouponList(int page, int pageSize, int state, RequestCallback2<CouponList> callback) {
        Requests.typed(apiService, 1105, Requests.map("page", page, "pageSize", pageSize, "state", state), CouponList.class, callback);
    }

    /**
     * Unlike getMyCouponList, this sends no state key, only the page and its size.
     */
    public void getHomeCouponList(int page, int pageSize, RequestCallback2<CouponList> callback) {
        Requests.typed(apiService, 1106, Requests.map("page", page, "pageSize", pageSize), CouponList.class, callback);
    }

    public void getCouponNotify(RequestCallback2<HomeCouponNotify> callback) {
        Requests.typed(apiService, 1107, Requests.map(), HomeCouponNotify.class, callback);
    }

    /**
     * Reading the data as Object.class lets Gson build maps, lists or primitives from whatever
     * comes back; the callback mainly learns that the call succeeded.
     */
    public void readHomeCouponNotify(RequestCallback2<Object> callback) {
        Requests.typed(apiService, 1108, Requests.map(), Object.class, callback);
    }
}
