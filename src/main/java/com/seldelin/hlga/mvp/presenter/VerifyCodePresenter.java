/*
 * Sends SMS codes with request 1065 and checks them with request 1066. A user id can stand in for
 * a phone number: the int overloads turn it into a decimal string and send it under the same key.
 * Each request adds its Disposable to mCompositeSubscription, and callbacks return early when the
 * view is gone. Failures only raise a toast; the view gets no error callback, so it must not wait
 * for one.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.VerifyPhone;
import com.seldelin.hlga.mvp.view.ValidateVerifyCodeView;
import com.seldelin.hlga.util.ToastUtils;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

/**
 * SMS codes: sending (to a phone or to the signed-in user) and checking.
 */
public class VerifyCodePresenter extends BasePresenter<ValidateVerifyCodeView, Void> implements BasePresenter2 {
    private final ApiService apiService;

    @Inject
    public VerifyCodePresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * On success the view is notified twice with the same VerifyPhone, first through
     * onSendCodeSuccess, then through onCodeSent.
     */
    public void sendCode(String phone, String type) {
        Requests.typed(apiService, 1065, Requests.map("phone", phone, "type", type), VerifyPhone.class, new RequestCallback2<VerifyPhone>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(VerifyPhone data) {
                if (getView() == null) {
                    return;
                }
                getView().onSendCodeSuccess(data);
                getView().onCodeSent(data);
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
     * Example: userId 42 is sent as phone "42" through the String overload of sendCode.
     */
    public void sendVerifyCode(int userId, String type) {
        sendCode(String.valueOf(userId), type);
    }

    /**
     * The phone goes out under the key tid. checkVerifyCode sends the same request with a user id
     * in that slot.
     */
    public void verifyCode(String phone, String code) {
        Requests.typed(apiService, 1066, Requests.map("tid", phone, "code", code), String.class, new RequestCallback2<String>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(String data) {
                if (getView() == null) {
                    return;
                }
                getView().onVerifyCodeSuccess();
                getView().onCodeVerified();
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

    public void checkVerifyCode(int userId, String code) {
        // String.valueOf turns userId 42 into tid "42"; the success path matches verifyCode call
        // for call.
        Requests.typed(apiService, 1066, Requests.map("tid", String.valueOf(userId), "code", code), String.class, new RequestCallback2<String>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(String data) {
                if (getView() == null) {
                    return;
                }
                getView().onVerifyCodeSuccess();
                getView().onCodeVerified();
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
     * The overload is picked by argument type: sendCode(42, t) lands here via sendVerifyCode,
     * while sendCode("42", t) runs the String version directly. Both send the same parameters.
     */
    public void sendCode(int userId, String type) {
        sendVerifyCode(userId, type);
    }
}
