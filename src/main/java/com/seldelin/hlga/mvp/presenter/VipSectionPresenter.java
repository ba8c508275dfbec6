/*
 * Creates a VIP payment order for a chosen section and pay type through the injected
 * VipSectionInteractor. It then reshapes the reply into the HeXinPayOrder form that the
 * PayOrderView accepts. The request's Disposable is added to mCompositeSubscription. Both
 * callbacks act only when a view is attached.
 */
package com.seldelin.hlga.mvp.presenter;

import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.pay.HeXinPayOrder;
import com.seldelin.hlga.mvp.bean.pay.VipOrderNo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import callback.RequestCallback2;

import contract.PayOrderView;

import app.mvp.interactor.VipSectionInteractor;

import io.reactivex.disposables.Disposable;

public class VipSectionPresenter extends BasePresenter<PayOrderView, String> implements BasePresenter2 {

    private final VipSectionInteractor interactor;

    @Inject
    public VipSectionPresenter(VipSectionInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * sectionId and payType are passed to the interactor unchanged.
     */
    public void getPayOrderNo(int sectionId, int payType) {
        interactor.createPayOrder(sectionId, payType, new RequestCallback2<VipOrderNo>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onError(String msg) {
                if (getView() != null) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onSuccess(VipOrderNo data) {
                // The HeXinPayOrder is built only when a view is attached, so no work is done for
                // a detached view.
                if (getView() != null) {
                    HeXinPayOrder heXinPayOrder = new HeXinPayOrder();
                    heXinPayOrder.setOrderNumber(data.getOrderNumber());
                    // VipOrderNo carries one serial number while HeXinPayOrder takes a list, so
                    // the serial is wrapped in a one-element list: serial S1 becomes [S1]. The
                    // order number is copied as is.
                    List<String> list = new ArrayList<>();
                    list.add(data.getSerialNumber());
                    heXinPayOrder.setSerialNumber(list);
                    getView().onPayOrder(heXinPayOrder);
                }
            }
        });
    }

}
