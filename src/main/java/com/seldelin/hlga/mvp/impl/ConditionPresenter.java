/*
 * Loads a Condition object with no parameters and hands it to a PayPwdView. Success calls
 * onConditionLoaded and failure calls onNetworkError, both only while a view is attached.
 */
package com.seldelin.hlga.mvp.impl;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.Condition;
import com.seldelin.hlga.mvp.view.PayPwdView;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

public class ConditionPresenter extends BasePresenter<PayPwdView, Void> implements BasePresenter2 {
    private final ApiService apiService;

    @Inject
    public ConditionPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void load() {
        // The empty map means this request carries no parameters of its own.
        Requests.typed(apiService, 1151, Requests.map(), Condition.class, new RequestCallback2<Condition>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(Condition data) {
                // Returning when the view is gone avoids calling it on null after a late response.
                if (getView() == null) {
                    return;
                }
                getView().onConditionLoaded(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // Every failure is reported as onNetworkError, and the message text is dropped, so
                // the view can't tell one failure from another.
                getView().onNetworkError();
            }
        });
    }
}
