/*
 * Sends launcher requests through LauncherInteractor and hands their results to a LauncherView.
 * Every method passes a RequestCallback2 whose beforeRequest adds the request's Disposable to the
 * shared mCompositeSubscription. Its callbacks return early when no view is attached.
 * addLauncherFlag also checks the BaseBean errorCode itself, while the two query methods pass the
 * response body straight to the view.
 */
package com.seldelin.hlga.mvp.presenter;

import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.IPresenter;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.bean.LauncherList;
import com.seldelin.hlga.mvp.bean.LauncherState;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import contract.LauncherView;

import app.mvp.interactor.LauncherInteractor;

import callback.RequestCallback2;

public class LauncherPresenter extends BasePresenter<LauncherView, Void> implements IPresenter {
    private final LauncherInteractor interactor;

    @Inject
    public LauncherPresenter(LauncherInteractor interactor) {
        this.interactor = interactor;
    }

    public void addLauncherFlag(int eventRecordId) {
        interactor.addLauncherFlag(eventRecordId, new RequestCallback2<BaseBean>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(BaseBean data) {
                if (getView() == null) return;
                // A response can arrive without a transport error yet still carry a failure. Only
                // errorCode 0 counts as added, so a body with errorCode 5 sends its error text to
                // showError instead.
                if (data.errorCode == 0) {
                    getView().onLauncherFlagAdded();
                } else {
                    getView().showError(data.error);
                }
            }

            @Override
            public void onError(String error) {
                if (getView() == null) return;
                getView().showError(error);
            }
        });
    }

    /**
     * Requests the launcher list for the given clientType. A successful body goes to
     * showLauncherList unchecked, and a failure string goes to showError.
     */
    public void getLauncherList(int clientType) {
        interactor.queryLauncherList(clientType, new RequestCallback2<LauncherList>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(LauncherList data) {
                if (getView() == null) return;
                getView().showLauncherList(data);
            }

            @Override
            public void onError(String error) {
                if (getView() == null) return;
                getView().showError(error);
            }
        });
    }

    /**
     * Same flow as getLauncherList, keyed by id and ending in showLauncherState.
     */
    public void getLauncherState(int id) {
        interactor.queryLauncherState(id, new RequestCallback2<LauncherState>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(LauncherState data) {
                if (getView() == null) return;
                getView().showLauncherState(data);
            }

            @Override
            public void onError(String error) {
                if (getView() == null) return;
                getView().showError(error);
            }
        });
    }
}
