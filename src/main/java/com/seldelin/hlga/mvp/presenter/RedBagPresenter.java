/*
 * Loads red-bag summary info and paged red-bag records through RedBagInteractor and passes each
 * result unchanged to RedBagView. Both requests register their Disposable in the inherited
 * mCompositeSubscription, return early when no view is attached, and send failures to showError
 * with the error string.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.RedBagInteractor;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.redbag.RedBagInfo;
import com.seldelin.hlga.mvp.bean.redbag.RedBagRecord;

import contract.RedBagView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import callback.RequestCallback2;

public class RedBagPresenter extends BasePresenter<RedBagView, Void> implements BasePresenter2 {

    private final RedBagInteractor interactor;

    @Inject
    public RedBagPresenter(RedBagInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Takes no arguments; the RedBagInfo goes to showRedBagInfo as returned, with no errorCode
     * check.
     */
    public void getRedBagInfo() {

        interactor.getRedBagInfo(new RequestCallback2<RedBagInfo>() {

            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(RedBagInfo redBagInfo) {
                // Drops the response when the view was detached while the request ran.
                if (getView() == null) return;
                getView().showRedBagInfo(redBagInfo);
            }

            @Override
            public void onError(String error) {
                if (getView() == null) return;
                getView().showError(error);
            }
        });
    }

    /**
     * page and count are forwarded unchecked, so the paging range is whatever the caller supplies,
     * and the result goes to showRedBagRecord.
     */
    public void getRedBagRecord(int page, int count) {

        interactor.getRedBagRecord(page, count, new RequestCallback2<RedBagRecord>() {

            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(RedBagRecord bean) {
                if (getView() == null) return;
                getView().showRedBagRecord(bean);
            }

            @Override
            public void onError(String error) {
                if (getView() == null) return;
                getView().showError(error);
            }
        });
    }
}
