/*
 * Loads a list of limit amounts by calling ApiService directly rather than through an interactor.
 * RequestBuilder2 builds a JSON request from an empty parameter map. The response is mapped
 * through ResultFilter and the shared schedulers. CallbackSubscriber then feeds a RequestCallback2
 * that registers the Disposable and reports to NonPayPwdLimitsView.
 */
package com.seldelin.hlga.mvp.presenter;

import app.net.ApiClient;
import app.net.ApiService;
import app.net.RequestBuilder2;
import app.network.CallbackSubscriber;
import app.network.ResultFilter;
import app.network.RxSchedulers;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.LimitAmount;
import contract.NonPayPwdLimitsView;
import io.reactivex.disposables.Disposable;
import callback.RequestCallback2;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NonPayPwdLimitsPresenter extends BasePresenter<NonPayPwdLimitsView, Void> implements BasePresenter2 {
    /**
     * Taken from the ApiClient singleton when the presenter is constructed, not injected, which is
     * why the Dagger constructor has no parameters.
     */
    ApiService apiService = ApiClient.getInstance().getApiService();

    @Inject
    public NonPayPwdLimitsPresenter() {
    }

    /**
     * 获取免密支付额度列表
     */
    public void getLimitAmountList() {
        // The map stays empty, so the request holds only what buildRequestMap adds for the value
        // 120.
        Map<String, Object> map = new HashMap<>();
        String json = RequestBuilder2.buildRequestMap(120, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // ResultFilter maps the response to LimitAmount before the callback runs, so onSuccess
        // receives the unwrapped object rather than a BaseBean.
        apiService.getLimitAmount(body)
                .map(new ResultFilter<LimitAmount>())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackSubscriber<>(new RequestCallback2<LimitAmount>() {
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
                    public void onSuccess(LimitAmount data) {
                        if(getView() == null){
                            return;
                        }
                        // Only the amount list is handed on; the rest of LimitAmount is not used
                        // here.
                        getView().showAmountList(data.getAmountList());
                    }
                }));
    }
}
