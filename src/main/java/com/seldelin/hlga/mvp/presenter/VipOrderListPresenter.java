/*
 * Fetches one page of VIP order records through the injected VipOrderListInteractor and gives it
 * to an OrderRecordView. The request's Disposable goes into mCompositeSubscription. Both callbacks
 * return early when no view is attached.
 */
package com.seldelin.hlga.mvp.presenter;

import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.VipOrderList;

import javax.inject.Inject;

import callback.RequestCallback2;

import contract.OrderRecordView;

import app.mvp.interactor.VipOrderListInteractor;

import io.reactivex.disposables.Disposable;

public class VipOrderListPresenter extends BasePresenter<OrderRecordView, Void> implements BasePresenter2 {

    private final VipOrderListInteractor interactor;

    @Inject
    public VipOrderListPresenter(VipOrderListInteractor interactor) {
        this.interactor = interactor;
    }


    /**
     * pageStart and mPageSize go to the interactor unchanged. This presenter keeps no paging
     * state, so the caller must advance pageStart between calls to get further pages.
     */
    public void getList(int pageStart, int mPageSize) {
        interactor.queryOrderList(pageStart, mPageSize,new RequestCallback2<VipOrderList>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onError(String msg) {
                if(getView() == null){
                    return;
                }
                // Errors only show the message; the view gets no separate failure callback.
                getView().showMessage(msg);
            }

            @Override
            public void onSuccess(VipOrderList data) {
                if(getView() == null){
                    return;
                }
                getView().onOrderList(data);
            }
        });
    }
}
