/*
 * Fetches the order list with request 1195 and an empty parameter map, then shows it in the
 * OrderTypeListView. Failures only raise a toast.
 */
package com.seldelin.hlga.mvp.presenters;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.google.gson.reflect.TypeToken;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.OrderList;
import com.seldelin.hlga.mvp.view.OrderTypeListView;
import com.seldelin.hlga.util.ToastUtils;
import io.reactivex.disposables.Disposable;
import java.util.List;
import javax.inject.Inject;

public class OrderPresenter extends BasePresenter<OrderTypeListView, Void> implements BasePresenter2 {
    private final ApiService apiService;

    @Inject
    public OrderPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadData() {
        // TypeToken captures List<OrderList> with its element type, so each entry is parsed as
        // OrderList and not as a generic map.
        Requests.typed(apiService, 1195, Requests.map(), new TypeToken<List<OrderList>>() {
        }.getType(), new RequestCallback2<List<OrderList>>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(List<OrderList> data) {
                // The result is dropped when no view is attached, since calling showOrders on null
                // would throw.
                if (getView() == null) {
                    return;
                }
                getView().showOrders(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                ToastUtils.show(msg);
            }
        });
    }
}
