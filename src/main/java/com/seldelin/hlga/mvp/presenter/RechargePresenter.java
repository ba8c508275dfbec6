/*
 * Loads the available recharge pay types, submits recharges and records another pay method through
 * RechargeInteractor, reporting to RechargeView. Each request registers its Disposable in the
 * inherited mCompositeSubscription. Every transport-error path calls the no-argument showError, so
 * those error strings never reach the view.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.RechargeInteractor;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.bean.Recharge;
import com.seldelin.hlga.mvp.bean.event.NeedVerify;
import com.seldelin.hlga.mvp.bean.pay.PayTypeSwitch;
import com.seldelin.hlga.util.RxBus;

import contract.RechargeView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import callback.RequestCallback2;

public class RechargePresenter extends BasePresenter<RechargeView, Void> implements BasePresenter2{

    private final RechargeInteractor interactor;

    @Inject
    public RechargePresenter(RechargeInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Only bean.getList() is passed to showPayTypes; the rest of the PayTypeSwitch is not
     * forwarded.
     */
    public void getRechargeSwitch(String type) {

        interactor.getRechargeSwitch(type, new RequestCallback2<PayTypeSwitch>() {

            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(PayTypeSwitch bean) {

                if (getView() != null)
                    getView().showPayTypes(bean.getList());
            }

            @Override
            public void onError(String error) {

                // The error text is discarded here, and the view gets the no-argument showError.
                if(getView() != null)
                    getView().showError();
            }
        });
    }

    /**
     * Submits a recharge with the given type, balance and amount. errorCode 0 shows bean.data, 801
     * posts NeedVerify to RxBus with the server message, and anything else shows bean.error.
     */
    public void recharge(int type, int balance, int amount) {
        interactor.recharge(type, balance, amount, new RequestCallback2<BaseBean<Recharge>>() {

            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(BaseBean<Recharge> bean) {
                // Without braces, the following if/else chain is the body of this null check, so
                // none of its three branches runs when the view is detached.
                if (getView() != null)
                if (bean.errorCode == 0)
                    getView().showRecharge(bean.data);
                else if (bean.errorCode == 801) {
                    RxBus.getInstance().post(new NeedVerify(bean.error));
                } else
                    getView().showError(bean.error);
            }

            @Override
            public void onError(String error) {

                if (getView() != null)
                    getView().showError();
            }
        });
    }

    /**
     * Sends the chosen pay method type. Success produces no view update, and only failures reach
     * the view.
     */
    public void setOtherPayMethod(int type) {
        interactor.setOtherPayMethod(type, new RequestCallback2<BaseBean>() {

            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(BaseBean bean) {

                // the result is not shown
                getView();
            }

            @Override
            public void onError(String error) {

                if (getView() != null)
                    getView().showError();
            }
        });
    }
}
