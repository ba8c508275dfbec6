/*
 * Sends four kinds of request to the API and routes each result to PayPwdView: reading the pay
 * condition, changing the password, resetting it, and setting the pay switch. Two methods send the
 * same condition request and differ only in which view methods they call. After a successful
 * switch change, setPaySwitch chains into loadCondition, so the view first gets onRefreshDone,
 * then the reloaded condition, then onLoadEnd. Every request's Disposable is kept in
 * mCompositeSubscription, and every callback is skipped when the view is gone.
 */
package com.seldelin.hlga.mvp.impl;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.Condition;
import com.seldelin.hlga.mvp.view.PayPwdView;
import com.seldelin.hlga.util.ToastUtils;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

/**
 * Pay-password screens of the older generation: pay condition, change, reset and the switch.
 */
public class PayPwdPresenter extends BasePresenter<PayPwdView, Void> implements BasePresenter2 {
    private final ApiService apiService;

    @Inject
    public PayPwdPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Reports the condition only through onConditionLoaded. A failure calls onNetworkError and
     * shows no message text.
     */
    public void getPayCondition() {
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
                getView().onConditionLoaded(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().onNetworkError();
            }
        });
    }

    /**
     * Sends the same request as getPayCondition, but success also calls showCondition. Both the
     * success and the failure path end with onLoadEnd, so the view always gets that call once the
     * request finishes.
     */
    public void loadCondition() {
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
                getView().onConditionLoaded(data);
                getView().showCondition(data);
                getView().onLoadEnd();
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                ToastUtils.show(msg);
                getView().onLoadEnd();
            }
        });
    }

    public void modifyPayPwd(String oldPassword, String newPassword) {
        // The response body is not used, hence Object.class. Only the fact of success matters, and
        // it is signalled through onModifySuccess.
        Requests.typed(apiService, 1170, Requests.map("oldPassword", oldPassword, "newPassword", newPassword), Object.class, new RequestCallback2<Object>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(Object data) {
                if (getView() == null) {
                    return;
                }
                getView().onModifySuccess();
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * userId goes into the map as an int next to the new password and the code. On error only a
     * toast appears and onResetSuccess is not called.
     */
    public void resetPayPwd(int userId, String payPassword, String code) {
        Requests.typed(apiService, 1171, Requests.map(
                        "userId", userId,
                        "payPassword", payPassword,
                        "code", code), Object.class, new RequestCallback2<Object>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(Object data) {
                if (getView() == null) {
                    return;
                }
                getView().onResetSuccess();
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                ToastUtils.show(msg);
            }
        });
    }

    public void setPaySwitch(String paySwitch, String payPassword) {
        Requests.typed(apiService, 1172, Requests.map("paySwitch", paySwitch, "payPassword", payPassword), Object.class, new RequestCallback2<Object>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(Object data) {
                if (getView() == null) {
                    return;
                }
                // onRefreshDone fires before the reload. loadCondition then sends a fresh request
                // whose own callbacks call onConditionLoaded, showCondition and onLoadEnd.
                getView().onRefreshDone();
                loadCondition();
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                ToastUtils.show(msg);
                // A failed switch change triggers no reload, so onLoadEnd is called here directly.
                // On success that call is left to loadCondition.
                getView().onLoadEnd();
            }
        });
    }
}
