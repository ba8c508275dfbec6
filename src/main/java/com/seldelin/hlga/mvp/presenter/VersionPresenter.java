/*
 * Fetches app version details and update-protocol data through the injected VersionInteractor and
 * reports each to a VersionView. The two methods run independently. Each adds its request's
 * Disposable to mCompositeSubscription and does nothing when no view is attached at callback time.
 */
package com.seldelin.hlga.mvp.presenter;

import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.bean.UpdateProtocol;
import com.seldelin.hlga.mvp.bean.Version;

import javax.inject.Inject;

import callback.RequestCallback2;

import contract.VersionView;

import app.mvp.interactor.VersionInteractor;

import io.reactivex.disposables.Disposable;

public class VersionPresenter extends BasePresenter<VersionView, Void> implements BasePresenter2 {

    private final VersionInteractor interactor;

    @Inject
    public VersionPresenter(VersionInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Version data arrives wrapped in a BaseBean, so success is decided by its errorCode as well
     * as by the transport.
     */
    public void getVersion() {
        interactor.queryVersion(new RequestCallback2<BaseBean<Version>>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // A transport error calls onVersionFailed without the message text.
                getView().onVersionFailed();
            }

            @Override
            public void onSuccess(BaseBean<Version> data) {
                if (getView() == null) {
                    return;
                }
                // A response with a non-zero errorCode, for example 1, also ends in
                // onVersionFailed, so the view sees one failure path for both cases. Only
                // errorCode 0 passes the inner data to onVersion.
                if(data.errorCode == 0){
                    getView().onVersion(data.data);
                }else{
                    getView().onVersionFailed();
                }
            }
        });
    }

    /**
     * Unlike getVersion, the UpdateProtocol payload is forwarded with no errorCode check.
     */
    public void getUpdateProtocol() {
        interactor.queryUpdateProtocol(new RequestCallback2<UpdateProtocol>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // The error text is not passed on; the view only learns that the request failed.
                getView().onUpdateProtocolFailed();
            }

            @Override
            public void onSuccess(UpdateProtocol data) {
                if (getView() == null) {
                    return;
                }
                getView().onUpdateProtocol(data);
            }
        });
    }
}
