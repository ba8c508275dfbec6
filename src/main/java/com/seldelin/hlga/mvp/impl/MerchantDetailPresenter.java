/*
 * Fetches one merchant's detail for a given page and page size and shows it through
 * MerchantDetailView. Failures appear as a toast. Nothing reaches the view once it is gone.
 */
package com.seldelin.hlga.mvp.impl;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.MerchantDetail;
import com.seldelin.hlga.mvp.view.MerchantDetailView;
import com.seldelin.hlga.util.ToastUtils;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

public class MerchantDetailPresenter extends BasePresenter<MerchantDetailView, Void> implements BasePresenter2 {
    private final ApiService apiService;

    @Inject
    public MerchantDetailPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void getMerchantDetail(String merchantId, int page, int pageSize) {
        // merchantId, page and pageSize become three map entries. For example, ("m1", 1, 10) sends
        // merchantId=m1, page=1, pageSize=10, and a null merchantId is passed on as given.
        Requests.typed(apiService, 1161, Requests.map(
                        "merchantId", merchantId,
                        "page", page,
                        "pageSize", pageSize), MerchantDetail.class, new RequestCallback2<MerchantDetail>() {
            @Override
            public void beforeRequest(Disposable d) {
                // Each call adds its own Disposable to mCompositeSubscription, so repeated page
                // loads pile up entries there.
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(MerchantDetail data) {
                // A response that arrives after the view has gone is ignored.
                if (getView() == null) {
                    return;
                }
                // The whole MerchantDetail for that page goes to the view, which has to merge it
                // with earlier pages if it needs them.
                getView().showDetail(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // Failure only shows a toast; the view gets no call and keeps what it already
                // shows.
                ToastUtils.show(msg);
            }
        });
    }
}
