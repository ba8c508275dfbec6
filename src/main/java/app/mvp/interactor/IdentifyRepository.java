/*
 * Sends identity-verification requests and a lookup of their result. Each is built as a JSON body
 * under a request code and delivered to a RequestCallback2 after ResultFilter and the shared
 * schedulers. The two verification calls Base64-encode the ID number and name before sending,
 * while the phone and order number are sent as given.
 */
package app.mvp.interactor;

import app.net.ApiService;
import app.net.RequestBuilder2;
import app.network.CallbackSubscriber;
import app.network.ResultFilter;
import app.network.RxSchedulers;
import com.seldelin.hlga.mvp.bean.IdentifyEntity;
import com.seldelin.hlga.util.ByteStringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import callback.RequestCallback2;
import android.util.Base64;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class IdentifyRepository {

    private final ApiService service;

    @Inject
    public IdentifyRepository(ApiService service) {
        this.service = service;
    }

    // query data ```````````````````````````````````````````````````````````

    /**
     * 手机号实名认证（158）
     */
    public void verifyIdentityByPhone(String phone, String idNo, String name, RequestCallback2<IdentifyEntity> callback) {
        Map<String, Object> body = new HashMap<>();
        try {
            // Text becomes bytes with getBytes in the platform default charset and is encoded with
            // Base64 NO_WRAP, so no line breaks enter the JSON value. If idNo or name is null, the
            // exception is caught and printed, and the request still goes out with only the fields
            // added before the failure.
            body.put("idNumber", ByteStringUtils.bytesToString(Base64.encode(idNo.getBytes(), Base64.NO_WRAP)));
            body.put("fullName", ByteStringUtils.bytesToString(Base64.encode(name.getBytes(), Base64.NO_WRAP)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        body.put("phone", phone);
        body.put("clientType", 1);
        String json = RequestBuilder2.buildRequestMap(158, body);
        RequestBody requestBody = RequestBody.create(
            MediaType.parse("application/json"), json);
        service.getIdentifyEntity(requestBody)
               .map(new ResultFilter<>())
               .compose(RxSchedulers.applySchedulers())
               .subscribe(new CallbackSubscriber(callback));
    }

    /**
     * 身份证二要素实名认证（150）
     */
    public void verifyIdentityByIdNo(String idNo, String name, RequestCallback2<IdentifyEntity> callback) {
        Map<String, Object> body = new HashMap<>();
        try {
            // Uses the same encoding as the phone variant, but under the keys idNo and name and
            // with no phone field.
            body.put("idNo", ByteStringUtils.bytesToString(Base64.encode(idNo.getBytes(), Base64.NO_WRAP)));
            body.put("name", ByteStringUtils.bytesToString(Base64.encode(name.getBytes(), Base64.NO_WRAP)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        body.put("clientType", 1);
        String json = RequestBuilder2.buildRequestMap(150, body);
        RequestBody requestBody = RequestBody.create(
            MediaType.parse("application/json"), json);
        service.getIdentifyEntity(requestBody)
               .map(new ResultFilter<>())
               .compose(RxSchedulers.applySchedulers())
               .subscribe(new CallbackSubscriber(callback));
    }

    /**
     * 查询实名认证结果（151）
     */
    public void queryIdentifyResult(String orderNo, RequestCallback2<Object> callback) {
        Map<String, Object> body = new HashMap<>();
        // Only the order number is sent, under code 151. The call goes through service.logEvent
        // rather than getIdentifyEntity, so the callback receives a plain Object.
        body.put("orderNo", orderNo);
        String json = RequestBuilder2.buildRequestMap(151, body);
        RequestBody requestBody = RequestBody.create(
            MediaType.parse("application/json"), json);
        service.logEvent(requestBody)
               .map(new ResultFilter<>())
               .compose(RxSchedulers.applySchedulers())
               .subscribe(new CallbackSubscriber(callback));
    }

}
