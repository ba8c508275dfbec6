/*
 * Reads and saves a PaySequence through PaySequenceInteractor and reports results to the attached
 * PaySequenceView. Both requests register their Disposable in the inherited mCompositeSubscription
 * and drop responses when no view is attached.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.PaySequenceInteractor;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.bean.PaySequence;

import contract.PaySequenceView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import callback.RequestCallback2;

public class PaySequencePresenter extends BasePresenter<PaySequenceView, Void> implements BasePresenter2{

    private final PaySequenceInteractor interactor;

    @Inject
    public PaySequencePresenter(PaySequenceInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Fetches the stored sequence and hands it to showPaySequence unchanged; transport errors go
     * to showError with their message.
     */
    public void getPaySequence() {

        interactor.getPaySequence(new RequestCallback2<PaySequence>() {

            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(PaySequence paySequence) {

                // Guards against a view that was detached while the request was in flight.
                if (getView() == null) return;
                getView().showPaySequence(paySequence);
            }

            @Override
            public void onError(String error) {

                if (getView() == null) return;
                getView().showError(error);
            }
        });
    }

    /**
     * Saves the given sequence. Only errorCode 0 counts as success; any other code shows the
     * server's text, so a bean with errorCode 1 calls showError(bean.error).
     */
    public void setPaySequence(PaySequence paySequence) {

        interactor.setPaySequence(paySequence, new RequestCallback2<BaseBean>() {

            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (getView() == null) return;
                if(bean.errorCode == 0)
                    getView().setPaySequenceSuccess();
                else
                    getView().showError(bean.error);

            }

            @Override
            public void onError(String error) {

                if (getView() == null) return;
                getView().showError(error);
            }
        });
    }
}
