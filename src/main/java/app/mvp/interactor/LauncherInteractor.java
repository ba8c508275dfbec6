/*
 * Launcher requests. addLauncherFlag posts an event record with cmd 1015 and hands back the whole
 * envelope. The two queries, cmd 1016 and 1017, go through filtered, so their callbacks get only
 * the unwrapped data.
 */
package app.mvp.interactor;

import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.bean.LauncherList;
import com.seldelin.hlga.mvp.bean.LauncherState;
import javax.inject.Inject;

public class LauncherInteractor {
    private final ApiService apiService;

    @Inject
    public LauncherInteractor(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * The envelope is a raw BaseBean with no data type, so the caller can read little more than
     * its code and message.
     */
    public void addLauncherFlag(int eventRecordId, RequestCallback2<BaseBean> callback) {
        Requests.raw(apiService.submitRequest(
                Requests.body(1015, Requests.map("eventRecordId", eventRecordId))), callback);
    }

    public void queryLauncherList(int clientType, RequestCallback2<LauncherList> callback) {
        Requests.filtered(apiService.getLauncherList(
                Requests.body(1016, Requests.map("clientType", clientType))), callback);
    }

    public void queryLauncherState(int id, RequestCallback2<LauncherState> callback) {
        Requests.filtered(apiService.getLauncherState(Requests.body(1017, Requests.map("id", id))), callback);
    }
}
