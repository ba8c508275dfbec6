/*
 * Drives an order-and-pay flow through NewPayInteractor: placing or selecting an order, then
 * paying it either through paymentOrder or through the WeChat variant. Every call follows one
 * pattern: the Disposable goes into mCompositeSubscription, transport errors become showError, and
 * results reach NewPayView only while a view is attached. Both payment calls also read errorCode
 * inside a completed reply. Certain codes are turned into RxBus events, either instead of or in
 * addition to an on-screen error.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.NewPayInteractor;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.bean.event.PayPwdError;
import com.seldelin.hlga.mvp.bean.event.NeedVerify;
import com.seldelin.hlga.mvp.bean.event.OrderTimeOut;
import com.seldelin.hlga.mvp.bean.pay.newpay.NewOrderInfo;
import com.seldelin.hlga.mvp.bean.pay.newpay.NewPayInfo;
import com.seldelin.hlga.mvp.bean.pay.newpay.NewQuestCommonPayParam;
import com.seldelin.hlga.mvp.bean.pay.newpay.SelectQuestPayItem;
import com.seldelin.hlga.util.RxBus;
import contract.NewPayView;
import io.reactivex.disposables.Disposable;
import callback.RequestCallback2;

import java.util.List;

import javax.inject.Inject;

public class NewPayPresenter extends BasePresenter<NewPayView,String> implements BasePresenter2 {
    private final NewPayInteractor interactor;

    @Inject
    public NewPayPresenter(NewPayInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Sends the payer list and zcId to the interactor. The resulting NewOrderInfo goes to
     * showOrderInfo, just as in fetchOrderBySelect.
     */
    public void placeAnOrder(List<String> payUsers,String zcId){
        interactor.placeAnOrder(payUsers, zcId, new RequestCallback2<NewOrderInfo>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onError(String msg) {
                if(getView() == null){
                    return;
                }
                getView().showError(msg);
            }

            @Override
            public void onSuccess(NewOrderInfo data) {
                if(getView() == null){
                    return;
                }
                getView().showOrderInfo(data);
            }
        });
    }

    /**
     * Same callback shape as placeAnOrder, but the order is requested from a SelectQuestPayItem.
     */
    public void fetchOrderBySelect(SelectQuestPayItem item){
        interactor.fetchOrderBySelect(item, new RequestCallback2<NewOrderInfo>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onError(String msg) {
                if(getView() == null){
                    return;
                }
                getView().showError(msg);
            }

            @Override
            public void onSuccess(NewOrderInfo data) {
                if(getView() == null){
                    return;
                }
                getView().showOrderInfo(data);
            }
        });
    }

    /**
     * Success here only means the request completed; the outcome is decided by errorCode in the
     * returned BaseBean.
     */
    public void paymentOrder(NewQuestCommonPayParam param){
        interactor.paymentOrder(param, new RequestCallback2<BaseBean>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onError(String msg) {
                if(getView() == null){
                    return;
                }
                getView().showError(msg);
            }

            @Override
            public void onSuccess(BaseBean data) {
                if(getView() == null){
                    return;
                }
                // Only errorCode 0 reaches paymentSuccess. Code 801 posts NeedVerify carrying the
                // server message and stops. Code 80049 posts PayPwdError and stops. Code 60005
                // posts OrderTimeOut and then falls through to showError, so the server message is
                // shown as well. Any other non-zero code only shows data.error.
                int errorCode = data.errorCode;
                if(errorCode != 0){
                    if(errorCode == 801){
                        RxBus.getDefault().post(new NeedVerify(data.error));
                        return;
                    }else if(errorCode == 60005){
                        // This branch has no return, so control continues to the showError call
                        // below.
                        RxBus.getDefault().post(new OrderTimeOut());
                    }else if (errorCode == 80049) {
                        //支付密码错误
                        RxBus.getDefault().post(new PayPwdError());
                        return;
                    }
                    getView().showError(data.error);
                    return;
                }
                getView().paymentSuccess();
            }
        });
    }

    /**
     * Same request flow as paymentOrder, but the reply carries a NewPayInfo payload for the view.
     */
    public void paymentOrderWechat(NewQuestCommonPayParam param){
        interactor.paymentOrderWechat(param, new RequestCallback2<BaseBean<NewPayInfo>>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onError(String msg) {
                if(getView() == null){
                    return;
                }
                getView().showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<NewPayInfo> data) {
                if(getView() == null){
                    return;
                }
                // Only 801 is routed to RxBus here. Every other non-zero code, including 60005 and
                // 80049, just shows data.error. With code 0, data.data is passed to
                // showWechatPayInfo.
                int errorCode = data.errorCode;
                if(errorCode != 0){
                    if(errorCode == 801){
                        RxBus.getDefault().post(new NeedVerify(data.error));
                        return;
                    }
                    getView().showError(data.error);
                    return;
                }
                getView().showWechatPayInfo(data.data);
            }
        });
    }
}
