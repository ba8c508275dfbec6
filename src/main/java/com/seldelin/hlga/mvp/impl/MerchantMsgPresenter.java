/*
 * Fetches one page of the user's merchant messages as a LoadByUserBean and shows it through
 * MerchantMsgView. Errors become a toast. Both outcomes are ignored once the view has gone.
 */
package com.seldelin.hlga.mvp.impl;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.LoadByUserBean;
import com.seldelin.hlga.mvp.view.MerchantMsgView;
import com.seldelin.hlga.util.ToastUtils;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

public class MerchantMsgPresenter extends BasePresenter<MerchantMsgView, Void> implements BasePresenter2 {
    private final ApiService apiService;

    @Inject
    public MerchantMsgPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void getMessageList(int page, int pageSize) {
        // page and pageSize are the only parameters and are not range-checked. For example, (2,
        // 20) sends page=2, pageSize=20.
        Requests.typed(apiService, 1162, Requests.map("page", page, "pageSize", pageSize), LoadByUserBean.class, new RequestCallback2<LoadByUserBean>() {
            @Override
            public void beforeRequest(Disposable d) {
                // The Disposable is kept in mCompositeSubscription with the presenter's other
                // requests.
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(LoadByUserBean data) {
                // With no view attached, the page just fetched is dropped.
                if (getView() == null) {
                    return;
                }
                // Each call delivers one page on its own; combining pages is up to the view.
                getView().showMessages(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // Failure produces only a toast, so the view's list is left unchanged.
                ToastUtils.show(msg);
            }
        });
    }
}
