/*
 * Sends an appKey and targetUrl to ApiService.fetchSessionKey and, on success, passes the returned
 * string to OpenAccessView.showOpenAccessUrl. The JSON body comes from RequestBuilder2 and the
 * call runs on the shared schedulers. The reply stays wrapped in BaseBean, so onSuccess checks
 * errorCode itself instead of relying on a result filter.
 */
package com.seldelin.hlga.mvp.presenter;

import app.net.ApiClient;
import app.net.ApiService;
import app.net.RequestBuilder2;
import app.network.CallbackSubscriber;
import app.network.RxSchedulers;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import contract.OpenAccessView;
import io.reactivex.disposables.Disposable;
import callback.RequestCallback2;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OpenAccessPresenter extends BasePresenter<OpenAccessView,Void> implements BasePresenter2 {


    @Inject
    public OpenAccessPresenter() {
    }

    public void getOpenAccess(String appKey,String targetUrl){
        // Both values go into the map as given, with no null or empty checks.
        Map<String, Object> map = new HashMap<>();
        map.put("appKey",appKey);
        map.put("targetUrl",targetUrl);

        // The body is built with buildRequestBody and the value 805.
        String json = RequestBuilder2.buildRequestBody(805, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // The ApiService is looked up on each call instead of being held in a field.
        ApiService api = ApiClient.getInstance().getApiService();
        api.fetchSessionKey(body).compose(RxSchedulers.applySchedulers()).subscribe(new CallbackSubscriber<>(new RequestCallback2<BaseBean<String>>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onError(String msg) {
                if(getView() == null){
                    return;
                }
                getView().showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<String> data) {
                if(getView() == null){
                    return;
                }
                // Only errorCode 0 yields a URL. Any other code shows the server's error text, so
                // data.data is read only on success.
                if(data.errorCode == 0){
                    getView().showOpenAccessUrl(data.data);
                }else{
                    getView().showError(data.error);
                }
            }
        }));
    }
}
