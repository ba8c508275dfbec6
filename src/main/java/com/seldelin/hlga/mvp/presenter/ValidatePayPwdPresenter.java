/*
 * Asks the server for the pay-password status through the injected ValidatePayPwdInteractor,
 * optionally with a password to check, and reports to a ValidatePayPwdView. The response goes to
 * the view as a raw Object with no interpretation here. Errors show their message text.
 */
package com.seldelin.hlga.mvp.presenter;

import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;

import javax.inject.Inject;

import callback.RequestCallback2;

import contract.ValidatePayPwdView;

import app.mvp.interactor.ValidatePayPwdInteractor;

import io.reactivex.disposables.Disposable;

public class ValidatePayPwdPresenter extends BasePresenter<ValidatePayPwdView, Void> implements BasePresenter2 {

    private final ValidatePayPwdInteractor interactor;

    @Inject
    public ValidatePayPwdPresenter(ValidatePayPwdInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * The request's Disposable joins mCompositeSubscription. Both callbacks return early when no
     * view is attached, so a response that arrives late is dropped.
     */
    public void getPayPwdStatus(String payPwd) {
        interactor.queryPayPwdStatus(payPwd, new RequestCallback2<Object>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // Errors only show the message; the view gets no separate failure callback.
                getView().showMessage(msg);
            }

            @Override
            public void onSuccess(Object data) {
                if (getView() == null) {
                    return;
                }
                getView().onPayPwdStatus(data);
            }
        });
    }

    /** The pay-password status without checking a password. */
    public void loadCondition() {
        // This reuses getPayPwdStatus, so results arrive through the same onPayPwdStatus and
        // showMessage callbacks.
        getPayPwdStatus("");
    }
}
