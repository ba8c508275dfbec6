/*
 * Sends sign-out or account-closing requests and fetches the account's logout state.
 * getLogoutState hands its result to a callback the caller supplies. logout reports success to
 * LoginView and shows failures as a toast.
 */
package com.seldelin.hlga.mvp.impl;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.LogoutState;
import com.seldelin.hlga.mvp.view.LoginView;
import com.seldelin.hlga.net.callback.ApiCallback;
import com.seldelin.hlga.util.ToastUtils;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

/**
 * Sign-out and account closing for the older safety-centre screen.
 */
public class LoginPresenter extends BasePresenter<LoginView, Void> implements BasePresenter2 {
    private final ApiService apiService;

    @Inject
    public LoginPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    /** Whether the account may be closed now; the caller's callback gets the state. */
    public void getLogoutState(ApiCallback<LogoutState> callback) {
        // The caller's callback goes straight to Requests.typed. This method adds nothing to
        // mCompositeSubscription and checks no view, so the callback handles both outcomes.
        Requests.typed(apiService, 1155, Requests.map(), LogoutState.class, callback);
    }

    /** type 1 signs out, 2 closes the account. */
    public void logout(int type) {
        // The response body is not used, so Object.class serves as the result type. Values other
        // than 1 and 2 are sent as given.
        Requests.typed(apiService, 1005, Requests.map("type", type), Object.class, new RequestCallback2<Object>() {
            @Override
            public void beforeRequest(Disposable d) {
                // Only this request's Disposable is kept in mCompositeSubscription, not the one
                // from getLogoutState.
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(Object data) {
                // Without a view, success goes unreported, and the account state changes anyway.
                if (getView() != null) {
                    getView().onLogoutSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                // The toast is shown even when no view is attached, unlike the success path.
                ToastUtils.show(msg);
            }
        });
    }
}
