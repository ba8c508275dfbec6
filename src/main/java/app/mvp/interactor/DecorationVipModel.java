/*
 * Fetches the VIP decoration with cmd 1140 and reads the unwrapped data as DecorateVipResult;
 * module is sent as the plain string "vip", not in an array as cmd 413 sends it.
 */
package app.mvp.interactor;

import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.bean.decoration.DecorateVipResult;
import javax.inject.Inject;

public class DecorationVipModel {
    private final ApiService apiService;

    @Inject
    public DecorationVipModel(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadVipDecoration(RequestCallback2<DecorateVipResult> callback) {
        Requests.typed(apiService, 1140, Requests.map("module", "vip"), DecorateVipResult.class, callback);
    }
}
