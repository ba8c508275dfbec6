/*
 * Queries the app version and the update protocol, both with clientType 1 in the request map,
 * through the injected ApiService.
 */
package app.mvp.interactor;

import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.bean.UpdateProtocol;
import com.seldelin.hlga.mvp.bean.Version;
import javax.inject.Inject;

public class VersionInteractor {
    private final ApiService apiService;

    @Inject
    public VersionInteractor(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Uses Requests.raw instead of filtered, so the callback is typed on the BaseBean wrapper
     * itself. queryUpdateProtocol below receives its bean directly.
     */
    public void queryVersion(RequestCallback2<BaseBean<Version>> callback) {
        Requests.raw(apiService.getVersion(Requests.body(1070, Requests.map("clientType", 1))), callback);
    }

    public void queryUpdateProtocol(RequestCallback2<UpdateProtocol> callback) {
        Requests.filtered(apiService.getUpdateProtocol(
                Requests.body(1071, Requests.map("clientType", 1))), callback);
    }
}
