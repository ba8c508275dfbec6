/*
 * Backs the pay-password screens with three requests: a pay-condition check, setting a pay
 * password, and verifying one. Each request adds its Disposable to mCompositeSubscription, and
 * each callback returns early when the view has been detached. Every error raises a toast, then
 * notifies the view. Condition results go to every PayPwdView; views that also implement
 * PayOrderView get an extra callback.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.Condition;
import com.seldelin.hlga.mvp.view.PayOrderView;
import com.seldelin.hlga.mvp.view.PayPwdView;
import com.seldelin.hlga.util.ToastUtils;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

/**
 * Pay condition check, pay-password setting and verification for the order and password screens.
 */
public class PayPwdPresenter extends BasePresenter<PayPwdView, Void> implements BasePresenter2 {
    private final ApiService apiService;

    @Inject
    public PayPwdPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Public entry point to the base onCreate; nothing else in this class calls it.
     */
    public void init() {
        onCreate();
    }

    public void checkPayCondition() {
        // Request 1151 is sent with an empty parameter map, and the reply is parsed as Condition.
        Requests.typed(apiService, 1151, Requests.map(), Condition.class, new RequestCallback2<Condition>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(Condition data) {
                if (getView() == null) {
                    return;
                }
                getView().showCondition(data);
                // Only a view that also implements PayOrderView gets onPayConditionChecked; a
                // plain PayPwdView sees just showCondition.
                if (getView() instanceof PayOrderView) ((PayOrderView) getView()).onPayConditionChecked(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                ToastUtils.show(msg);
                // The view gets onNetworkError whatever the cause carried in msg.
                getView().onNetworkError();
            }
        });
    }

    public void setPayPassword(int userId, String payPassword, String token) {
        // The reply is parsed as a plain Object and never read. Success is reported only through
        // the three view calls below, in a fixed order with onRequestComplete last.
        Requests.typed(apiService, 1173, Requests.map(
                        "userId", userId,
                        "payPassword", payPassword,
                        "token", token), Object.class, new RequestCallback2<Object>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(Object data) {
                if (getView() == null) {
                    return;
                }
                getView().onPayPwdSet();
                getView().onPayPwdResult();
                getView().onRequestComplete();
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                ToastUtils.show(msg);
                // Failure ends with onRequestError instead of onRequestComplete, so the view must
                // handle both to stop waiting.
                getView().onRequestError();
            }
        });
    }

    public void verifyPayPassword(String payPassword) {
        // The String returned for request 1174 is passed to onPayPwdChecked, after
        // onPayPwdVerified and before onRequestComplete.
        Requests.typed(apiService, 1174, Requests.map("payPassword", payPassword), String.class, new RequestCallback2<String>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(String data) {
                if (getView() == null) {
                    return;
                }
                getView().onPayPwdVerified();
                getView().onPayPwdChecked(data);
                getView().onRequestComplete();
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                ToastUtils.show(msg);
                getView().onRequestError();
            }
        });
    }
}
