/*
 * Fetches paged bill records and single bill details through RecordInteractor and shows them on
 * RecordView. Both requests register their Disposable in the inherited mCompositeSubscription and
 * skip delivery when the view is detached. Failures go to the view's onError rather than a
 * showError method.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.RecordInteractor;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.BillDetail;
import com.seldelin.hlga.mvp.bean.RecordInfoBean;

import contract.RecordView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import callback.RequestCallback2;

public class RecordPresenter extends BasePresenter<RecordView, Void> implements BasePresenter2{

    private final RecordInteractor interactor;

    @Inject
    public RecordPresenter(RecordInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * All filter and paging arguments go to the interactor unchanged. The whole RecordInfoBean
     * reaches showRecords with no errorCode check.
     */
    public void getMyRecord(int type, int page, int pageSize, int feeType, int city) {
        interactor.getMyRecord(type, page, pageSize, feeType, city, new RequestCallback2<RecordInfoBean>() {

            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(RecordInfoBean bean) {

                if (getView() == null) return;
                getView().showRecords(bean);
            }

            @Override
            public void onError(String error) {

                if (getView() == null) return;
                getView().onError(error);
            }
        });
    }

    /**
     * Loads the detail for one payId and passes the BillDetail straight to showDetail.
     */
    public void getDetailRecord(String payId) {

        interactor.getDetailRecord(payId, new RequestCallback2<BillDetail>() {

            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(BillDetail detail2) {
                if (getView() == null) return;
                getView().showDetail(detail2);
            }

            @Override
            public void onError(String error) {
                if (getView() == null) return;
                getView().onError(error);
            }
        });
    }
}
