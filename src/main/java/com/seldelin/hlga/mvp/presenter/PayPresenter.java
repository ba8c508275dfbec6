/*
 * Sends payment and order requests through the injected PayInteractor. Each response goes either
 * to the attached PayView or, for some server error codes, to the app-wide RxBus as an event.
 * Every request registers its Disposable in the inherited mCompositeSubscription before it runs.
 * Every callback first checks getView(), so a response that arrives after the view is gone is
 * dropped. Balance payments and WeChat orders branch on BaseBean.errorCode, while Alipay orders
 * and order placement pass the result or error string straight through.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.PayInteractor;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.bean.event.PayPwdError;
import com.seldelin.hlga.mvp.bean.event.NeedVerify;
import com.seldelin.hlga.mvp.bean.event.OrderTimeOut;
import com.seldelin.hlga.mvp.bean.pay.AliOrder;
import com.seldelin.hlga.mvp.bean.pay.OrderInfoTemp;
import com.seldelin.hlga.mvp.bean.pay.QuestCommonPayParam;
import com.seldelin.hlga.mvp.bean.pay.QuestThirdPayParam;
import com.seldelin.hlga.util.RxBus;

import contract.PayView;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import callback.RequestCallback2;

public class PayPresenter extends BasePresenter<PayView, String> implements BasePresenter2 {
    /**
     * Injected data source for all four requests; the presenter keeps no other state of its own.
     */
    private final PayInteractor interactor;

    @Inject
    public PayPresenter(PayInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Maps the outcome by errorCode: 0 calls paySuccess, 801 posts NeedVerify with the server
     * message, 60005 posts OrderTimeOut and also shows the message, 80049 posts PayPwdError
     * without touching the view, and any other code shows the message. For example, a bean with
     * errorCode 80049 produces only the bus event, so any reaction on screen has to come from an
     * RxBus subscriber.
     */
    public void paymentOrder(int type, QuestCommonPayParam param) {
        interactor.payOrder(type, param, new RequestCallback2<BaseBean>() {

            @Override
            public void beforeRequest(Disposable disposable) {
                // Keeps the request's Disposable alongside the presenter's other subscriptions
                // from the moment the request starts.
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // The view can be detached while the request is in flight; returning here drops
                // the response instead of calling into a null view.
                if (getView() == null) return;
                if (bean.errorCode == 0) {
                    getView().paySuccess();
                } else if (bean.errorCode == 801) {
                    RxBus.getInstance().post(new NeedVerify(bean.error));
                } else if (bean.errorCode == 60005) {
                    RxBus.getInstance().post(new OrderTimeOut());
                    // a timed-out order also shows the server message
                    getView().showError(bean.error);
                }
                else if (bean.errorCode == 80049){
                    RxBus.getInstance().post(new PayPwdError());
                }
                else {
                    getView().showError(bean.error);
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
     * Unlike the balance and WeChat paths, there is no errorCode check here: the AliOrder is
     * handed to showAliOrder exactly as returned.
     */
    public void paymentOrderAlipay(int type, String payPollId, String payAmounts, int version, String subject) {
        interactor.payOrderAlipay(type, payPollId, payAmounts, version, subject, new RequestCallback2<AliOrder>() {

            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(AliOrder bean) {
                if  (getView() != null)
                    getView().showAliOrder(bean);
            }

            @Override
            public void onError(String error) {
                if  (getView() != null)
                    getView().showError(error);
            }
        });
    }

    /**
     * type is final because the anonymous callback reads it after this method returns.
     */
    public void paymentOrderWechat(final int type, QuestThirdPayParam param) {
        interactor.payOrderWechat(type, param, new RequestCallback2<BaseBean<AliOrder>>() {

            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(BaseBean<AliOrder> bean) {
                if (getView() == null) return;
                if (bean.errorCode == 0) {
                    // On success the requested type is stamped onto the returned AliOrder before
                    // the view sees it. bean.data is read without a null check, so a response with
                    // errorCode 0 is expected to carry data.
                    bean.data.setPayType(type);
                    getView().showThirdPayOrder(bean.data);
                } else if (bean.errorCode == 801) {
                    RxBus.getInstance().post(new NeedVerify(bean.error));
                }
                else {
                    getView().showError(bean.error);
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
     * Places an order for the given cart ids with the chosen payMethod and passes the resulting
     * OrderInfoTemp to showOrderInfo with no errorCode check.
     */
    public void placeAnOrder(int payMethod, List<String> cartIds) {
        interactor.placeOrder(payMethod, cartIds, new RequestCallback2<OrderInfoTemp>() {

            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(OrderInfoTemp bean) {
                if (getView() == null) return;
                getView().showOrderInfo(bean);
            }

            @Override
            public void onError(String error) {
                if (getView() == null) return;
                getView().showError(error);
            }
        });
    }
}
