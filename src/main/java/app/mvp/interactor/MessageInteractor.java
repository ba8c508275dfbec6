/*
 * Message requests, all through filtered, so each callback gets only unwrapped data.
 * queryHotMessages (cmd 1011) and handleMessages (cmd 1012) share ApiService.getMsg and the Msg
 * result and differ only in cmd and keys.
 */
package app.mvp.interactor;

import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.bean.MessageType;
import com.seldelin.hlga.mvp.bean.Msg;
import java.util.List;
import javax.inject.Inject;

public class MessageInteractor {
    private final ApiService apiService;

    @Inject
    public MessageInteractor(ApiService apiService) {
        this.apiService = apiService;
    }

    public void getMessageTypes(RequestCallback2<List<MessageType>> callback) {
        Requests.filtered(apiService.getMessageTypes(Requests.body(1010, Requests.map())), callback);
    }

    public void queryHotMessages(int type, int page, int pageSize, RequestCallback2<Msg> callback) {
        Requests.filtered(apiService.getMsg(
                Requests.body(1011, Requests.map("type", type, "page", page, "pageSize", pageSize))), callback);
    }

    /**
     * The ids list is sent as a single "ids" value beside userId and action.
     */
    public void handleMessages(int userId, int action, List<Integer> ids, RequestCallback2<Msg> callback) {
        Requests.filtered(apiService.getMsg(
                Requests.body(1012, Requests.map("userId", userId, "action", action, "ids", ids))), callback);
    }
}
