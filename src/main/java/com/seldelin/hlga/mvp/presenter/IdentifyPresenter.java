/*
 * Drives two steps of identity verification through IdentifyRepository. requestFaceVerify sends
 * the ID number and name and passes the returned IdentifyEntity to the view to start face
 * verification. queryVerifyResult later checks the outcome by agreement number. Both share the
 * private Callback base, which keeps the Disposable and toasts failures.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.IdentifyRepository;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.IdentifyEntity;
import com.seldelin.hlga.mvp.view.IdentifyView;
import com.seldelin.hlga.util.ToastUtils;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

/**
 * Real-name verification: asks for a face-verification order, then checks its result.
 */
public class IdentifyPresenter extends BasePresenter<IdentifyView, Void> implements BasePresenter2 {
    private final IdentifyRepository repository;

    @Inject
    public IdentifyPresenter(IdentifyRepository repository) {
        this.repository = repository;
    }

    public void requestFaceVerify(String idNo, String name) {
        repository.verifyIdentityByIdNo(idNo, name, new Callback<IdentifyEntity>() {
            @Override
            public void onSuccess(IdentifyEntity data) {
                if (getView() != null) {
                    getView().startFaceVerify(data);
                }
            }
        });
    }

    /**
     * The response body is ignored, and any success is reported as onVerifySuccess.
     */
    public void queryVerifyResult(String agreementNo) {
        repository.queryIdentifyResult(agreementNo, new Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (getView() != null) {
                    getView().onVerifySuccess();
                }
            }
        });
    }

    private abstract class Callback<T> implements RequestCallback2<T> {
        @Override
        public void beforeRequest(Disposable d) {
            mCompositeSubscription.add(d);
        }

        /**
         * The toast runs even without an attached view, unlike the success paths, which check
         * getView() first.
         */
        @Override
        public void onError(String msg) {
            ToastUtils.show(msg);
        }
    }
}
