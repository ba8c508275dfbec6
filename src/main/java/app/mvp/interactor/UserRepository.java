/*
 * Fetches the user's info (code 105) and recharge display data (code 230). Both requests carry
 * only the stored company id and pass their results through ResultFilter and the shared schedulers
 * to the callback.
 */
package app.mvp.interactor;

import app.net.ApiService;
import app.net.RequestBuilder2;
import app.network.CallbackSubscriber;
import app.network.ResultFilter;
import app.network.RxSchedulers;
import com.seldelin.hlga.mvp.bean.ShowRecharge;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.util.UserStore;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import callback.RequestCallback2;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserRepository {

    private final ApiService service;

    @Inject
    public UserRepository(ApiService service) {
        this.service = service;
    }

    // query data ```````````````````````````````````````````````````````````

    /**
     * 查询用户信息（105）
     */
    public void queryUserInfo(RequestCallback2<User> callback) {
        Map<String, Object> body = new HashMap<>();
        // The company id is read from UserStore at call time, so a call sends whatever value
        // UserStore holds at that moment.
        body.put("companyId", UserStore.getCompanySId());
        String json = RequestBuilder2.buildRequestMap(105, body);
        RequestBody requestBody = RequestBody.create(
            MediaType.parse("application/json"), json);
        service.getUserInfo(requestBody)
               .map(new ResultFilter<>())
               .compose(RxSchedulers.applySchedulers())
               .subscribe(new CallbackSubscriber(callback));
    }

    /**
     * 查询充值展示信息（230）
     */
    public void queryShowRecharge(RequestCallback2<ShowRecharge> callback) {
        Map<String, Object> body = new HashMap<>();
        // Uses the same single-field body as queryUserInfo; only the request code and the
        // ApiService method differ.
        body.put("companyId", UserStore.getCompanySId());
        String json = RequestBuilder2.buildRequestMap(230, body);
        RequestBody requestBody = RequestBody.create(
            MediaType.parse("application/json"), json);
        service.getShowRecharge(requestBody)
               .map(new ResultFilter<>())
               .compose(RxSchedulers.applySchedulers())
               .subscribe(new CallbackSubscriber(callback));
    }

}
