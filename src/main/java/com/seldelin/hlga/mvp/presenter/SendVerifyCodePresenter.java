/*
 * Drives a phone verification screen: sendVerifyCode asks the interactor to send a code for a
 * phone and type, and verifyCode checks a code against a tid. Each call passes an anonymous
 * RequestCallback2 whose beforeRequest registers the request's Disposable in the inherited
 * mCompositeSubscription. The result or error is forwarded to the attached SendVerifyCodeView only
 * if one is still attached.
 */
package com.seldelin.hlga.mvp.presenter;

import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.VerifyPhone;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

import contract.SendVerifyCodeView;

import app.mvp.interactor.SendVerifyCodeInteractor;

import callback.RequestCallback2;

public class SendVerifyCodePresenter extends BasePresenter<SendVerifyCodeView, Object> implements BasePresenter2 {
    /**
     * Injected interactor that performs both network calls; it is final, so a presenter keeps the
     * same interactor for its whole life.
     */
    private final SendVerifyCodeInteractor interactor;

    @Inject
    public SendVerifyCodePresenter(SendVerifyCodeInteractor interactor) {
        this.interactor = interactor;
    }

    public void sendVerifyCode(String phone, String type) {
        interactor.sendCode(phone, type, new RequestCallback2<VerifyPhone>() {
            @Override
            public void onSuccess(VerifyPhone t) {
                // The reply can arrive after the view has detached; returning here drops the
                // result instead of calling into a null view.
                if (getView() == null) {
                    return;
                }
                getView().showVerifyPhone(t);
            }

            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
                getView();
            }

            @Override
            public void onError( String error) {
                if (getView() == null) {
                    return;
                }
                getView().showError(error);
            }
        });
    }


    public void verifyCode(String tid, String verifyCode) {
        interactor.checkVerifyCode(tid, verifyCode, new RequestCallback2<Object>() {
            @Override
            public void onSuccess(Object t) {
                if (getView() == null) {
                    return;
                }
                // The success payload is ignored; only the fact that the check passed reaches the
                // view.
                getView().onVerifySuccess();
            }

            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onError( String error) {
                if (getView() == null) {
                    return;
                }
                getView().showError(error);
            }
        });
    }
}
