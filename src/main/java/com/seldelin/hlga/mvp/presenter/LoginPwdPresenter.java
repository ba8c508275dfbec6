/*
 * Sends three password requests through Requests.typed with the injected ApiService, each with its
 * own numeric id and a parameter map built by Requests.map. Reset and change both report success
 * through onPasswordChanged, so the view cannot tell them apart from the callback. The first
 * setting uses onSetPasswordSuccess instead. All three ignore the Object-typed response and toast
 * the error message while a view is attached.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.view.LoginPwdView;
import com.seldelin.hlga.util.ToastUtils;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

/**
 * Login password: reset by SMS code, change, and the first setting.
 */
public class LoginPwdPresenter extends BasePresenter<LoginPwdView, Void> implements BasePresenter2 {
    private final ApiService apiService;

    @Inject
    public LoginPwdPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Requests.map is given key and value in turn, so phone, password and code become three
     * entries, and each key must stay directly before its value.
     */
    public void resetPassword(String phone, String password, String code) {
        Requests.typed(apiService, 1180, Requests.map("phone", phone, "password", password, "code", code), Object.class, new RequestCallback2<Object>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(Object data) {
                if (getView() == null) {
                    return;
                }
                getView().onPasswordChanged();
            }

            @Override
            public void onError(String msg) {
                // Toasts are skipped when getView() is null, so a failure after the screen closes
                // is not shown.
                if (getView() == null) {
                    return;
                }
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Needs the old password alongside the new one, and no SMS code is sent.
     */
    public void modifyPassword(String oldPassword, String password) {
        Requests.typed(apiService, 1181, Requests.map("oldPassword", oldPassword, "password", password), Object.class, new RequestCallback2<Object>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(Object data) {
                if (getView() == null) {
                    return;
                }
                getView().onPasswordChanged();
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
     * userId is an int and is placed into the map as is, next to the strings password and code.
     */
    public void setLoginPwd(int userId, String password, String code) {
        Requests.typed(apiService, 1182, Requests.map("userId", userId, "password", password, "code", code), Object.class, new RequestCallback2<Object>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(Object data) {
                if (getView() == null) {
                    return;
                }
                getView().onSetPasswordSuccess();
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
}
