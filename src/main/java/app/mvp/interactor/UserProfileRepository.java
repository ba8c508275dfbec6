/*
 * Sends two profile changes, an image string under code 152 and a nickname update. Each is a JSON
 * body whose result reaches a RequestCallback2 on the shared schedulers.
 */
package app.mvp.interactor;

import app.net.ApiService;
import app.net.RequestBuilder2;
import app.network.CallbackSubscriber;
import app.network.ResultFilter;
import app.network.RxSchedulers;
import com.seldelin.hlga.mvp.bean.base.BaseBean;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import callback.RequestCallback2;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserProfileRepository {

    private final ApiService service;

    @Inject
    public UserProfileRepository(ApiService service) {
        this.service = service;
    }

    // query data ```````````````````````````````````````````````````````````

    /**
     * 上传图片（152）
     */
    public void uploadImage(String img, RequestCallback2<BaseBean> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("img", img);
        String json = RequestBuilder2.buildRequestMap(152, body);
        RequestBody requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            json);
        // This response skips the ResultFilter step the other calls use, so the callback gets the
        // BaseBean as notifyServer emits it.
        service.notifyServer(requestBody)
               .compose(RxSchedulers.applySchedulers())
               .subscribe(new CallbackSubscriber(callback));

    }

    /**
     * 修改昵称
     */
    public void updateNickname(String nickname, RequestCallback2<Object> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("nickname", nickname);
        // The nickname body is built with buildSignedPayload instead of buildRequestMap, so no
        // request code is passed. The result still goes through ResultFilter.
        String json = RequestBuilder2.buildSignedPayload(body);
        RequestBody requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            json.toString());
        service.updateNickname(requestBody)
               .map(new ResultFilter<>())
               .compose(RxSchedulers.applySchedulers())
               .subscribe(new CallbackSubscriber(callback));
    }

}
