/*
 * Fetches one page of bills of a given type and passes the Bill result to BillView.showBills, or
 * shows the error text as a toast. Both outcomes are ignored once the view has gone.
 */
package com.seldelin.hlga.mvp.impl;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.Bill;
import com.seldelin.hlga.mvp.view.BillView;
import com.seldelin.hlga.util.ToastUtils;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

public class BillPresenter extends BasePresenter<BillView, Void> implements BasePresenter2 {
    private final ApiService apiService;

    @Inject
    public BillPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadBills(int type, int page, int pageSize) {
        // The arguments become map entries in key and value order, with no range checks here. For
        // example, loadBills(1, 2, 20) sends type=1, page=2, pageSize=20.
        Requests.typed(apiService, 1150, Requests.map("type", type, "page", page, "pageSize", pageSize), Bill.class, new RequestCallback2<Bill>() {
            @Override
            public void beforeRequest(Disposable d) {
                // The Disposable is kept with the presenter's other requests in
                // mCompositeSubscription.
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(Bill data) {
                // A late response after the view has gone is discarded.
                if (getView() == null) {
                    return;
                }
                getView().showBills(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // Errors only produce a toast; BillView gets no call, so any list it shows stays
                // unchanged.
                ToastUtils.show(msg);
            }
        });
    }
}
