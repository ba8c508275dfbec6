/*
 * Sends three payment requests through Requests.typed and hands each parsed result to the attached
 * PayOrderView. Each method builds a parameter map, names the type to parse the reply into, and
 * passes a RequestCallback2. That callback's beforeRequest adds the request's Disposable to the
 * shared mCompositeSubscription. Success and error callbacks first check getView(), because a view
 * detached while the request ran is null and must not be called. Every failure is handled the same
 * way: the message goes to onPayLog, then onPayFailed is called.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.pay.AliOrder;
import com.seldelin.hlga.mvp.bean.pay.Order;
import com.seldelin.hlga.mvp.view.PayOrderView;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

/**
 * Third-party payment orders and the order query of the older cashier.
 */
public class OrderPayPresenter extends BasePresenter<PayOrderView, Void> implements BasePresenter2 {
    /**
     * Injected network service, passed unchanged to every Requests.typed call in this class.
     */
    private final ApiService apiService;

    @Inject
    public OrderPayPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Request 1192. payType is sent as a String here, while createWechatOrder sends an int under
     * the same key.
     */
    public void createAliOrder(String orderId, String otherOrderId, int activityId, String payType) {
        Requests.typed(apiService, 1192, Requests.map(
                        "orderId", orderId,
                        "otherOrderId", otherOrderId,
                        "activityId", activityId,
                        "payType", payType), AliOrder.class, new RequestCallback2<AliOrder>() {
            @Override
            public void beforeRequest(Disposable d) {
                // Collecting the Disposable here ties the request to the presenter's shared
                // mCompositeSubscription, alongside every other request this presenter makes.
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(AliOrder data) {
                if (getView() == null) {
                    return;
                }
                getView().onAliOrder(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().onPayLog(msg);
                getView().onPayFailed();
            }
        });
    }

    /**
     * Request 1193 also parses the reply as AliOrder, but delivers it to onWechatOrder so the view
     * can tell the two flows apart.
     */
    public void createWechatOrder(String orderId, String otherOrderId, int activityId, int payType) {
        Requests.typed(apiService, 1193, Requests.map(
                        "orderId", orderId,
                        "otherOrderId", otherOrderId,
                        "activityId", activityId,
                        "payType", payType), AliOrder.class, new RequestCallback2<AliOrder>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(AliOrder data) {
                if (getView() == null) {
                    return;
                }
                getView().onWechatOrder(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().onPayLog(msg);
                getView().onPayFailed();
            }
        });
    }

    /**
     * Request 1194 looks up an order by orderNumber and reports the parsed Order through
     * onOrderCreated.
     */
    public void queryOrder(String orderNumber) {
        Requests.typed(apiService, 1194, Requests.map("orderNumber", orderNumber), Order.class, new RequestCallback2<Order>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(Order data) {
                if (getView() == null) {
                    return;
                }
                getView().onOrderCreated(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // The message is logged before onPayFailed, so the view has it by the time it
                // reacts to the failure.
                getView().onPayLog(msg);
                getView().onPayFailed();
            }
        });
    }
}
