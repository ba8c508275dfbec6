/*
 * Two jobs that share nothing but the class. loadDecoration fetches one decoration module through
 * Requests.typed. parseUserCenter is static and turns user-centre JSON into a UserCenter without
 * any request.
 */
package app.mvp.interactor;

import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.bean.decoration.DecorateResult;
import com.seldelin.hlga.mvp.bean.decoration.UserCenter;
import com.seldelin.hlga.util.GsonUtils;
import com.seldelin.hlga.util.UserStore;
import javax.inject.Inject;

/**
 * Page decorations set by the backend (cmd 413, one module per call: login, userCenter,
 * personalSetting, payCode) and the parsing of the user-centre module.
 */
public class DecorationJsonParser {
    private final ApiService apiService;

    @Inject
    public DecorationJsonParser(ApiService apiService) {
        this.apiService = apiService;
    }

    public static UserCenter parseUserCenter(String json) {
        return GsonUtils.fromJson(json, UserCenter.class);
    }

    /**
     * The company, application and channel ids are read from UserStore at call time. The single
     * module name is wrapped in a one-element array, and clientType is always 1.
     */
    public void loadDecoration(String module, RequestCallback2<DecorateResult> callback) {
        Requests.typed(apiService, 413, Requests.map(
                        "companyId", UserStore.getCompanyId(),
                        "applicationId", UserStore.getApplicationId(),
                        "channelId", UserStore.getChannelId(),
                        "clientType", 1,
                        "module", new String[]{module}),
                DecorateResult.class, callback);
    }
}
