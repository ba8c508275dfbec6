/*
 * Runs identity verification requests through IdentifyRepository and reports the results to an
 * IdentifyAuthView. Each public method passes a RequestCallback2 to the repository. Its
 * beforeRequest adds the request's Disposable to the inherited mCompositeSubscription, and its
 * result callbacks forward to the view only while one is attached. The two netIdentityAuth
 * overloads differ only in the repository call they make, by ID number alone or together with a
 * mobile number, and they share the same result handling.
 */
package com.seldelin.hlga.mvp.presenter;

import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.IPresenter;
import com.seldelin.hlga.mvp.bean.IdentifyEntity;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import contract.IdentifyAuthView;

import app.mvp.interactor.IdentifyRepository;

import callback.RequestCallback2;

public class IdentifyAuthPresenter extends BasePresenter<IdentifyAuthView, Void> implements IPresenter {
    private final IdentifyRepository interactor;

    @Inject
    public IdentifyAuthPresenter(IdentifyRepository interactor) {
        this.interactor = interactor;
    }

    public void netIdentityAuth(String realNm, String idNo) {
        interactor.verifyIdentityByIdNo(realNm, idNo, new RequestCallback2<IdentifyEntity>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                // Each request joins the presenter's shared mCompositeSubscription, so it can be
                // disposed together with every other request this presenter starts.
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(IdentifyEntity data) {
                // The response can arrive after the view has detached, so with a null view the
                // result is dropped instead of being dereferenced.
                if (getView() == null) return;
                getView().showIdentifyResult(data);
            }

            @Override
            public void onError(String error) {
                if (getView() == null) return;
                getView().showError(error);
            }
        });
    }

    /**
     * 查询验证结果
     */
    public void verifyResult(String authId) {
        interactor.queryIdentifyResult(authId, new RequestCallback2<Object>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(Object data) {
                if (getView() == null) return;
                // Only success reaches the view, and the response body is not read:
                // onVerifySuccess is called whatever data holds.
                getView().onVerifySuccess();
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    public void netIdentityAuth(String realNm, String mobile, String idNo) {
        interactor.verifyIdentityByPhone(realNm, mobile, idNo, new RequestCallback2<IdentifyEntity>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(IdentifyEntity data) {
                if (getView() == null) return;
                getView().showIdentifyResult(data);
            }

            @Override
            public void onError(String error) {
                if (getView() == null) return;
                getView().showError(error);
            }
        });
    }
}
