/*
 * Sends coupon requests through CouponModel and routes the results to CouponView: the user's
 * coupons by state, the home coupon list, the coupon notice, and marking that notice read. Success
 * callbacks differ per request, while every failure goes to onRequestError with the message. Each
 * request's Disposable is stored in mCompositeSubscription, and each callback returns early when
 * no view is attached.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.CouponModel;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.CouponList;
import com.seldelin.hlga.mvp.bean.HomeCouponNotify;
import contract.CouponView;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

/**
 * Coupon lists and the home coupon notice.
 */
public class CouponPresenter extends BasePresenter<CouponView, Void> implements BasePresenter2 {
    private final CouponModel couponModel;

    @Inject
    public CouponPresenter(CouponModel couponModel) {
        this.couponModel = couponModel;
    }

    /**
     * state is forwarded unchanged as a filter. The resulting list reaches the view through both
     * onCouponList and showCouponList with the same object.
     */
    public void getMyCouponList(int page, int pageSize, int state) {
        couponModel.getMyCouponList(page, pageSize, state, new RequestCallback2<CouponList>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(CouponList data) {
                if (getView() == null) {
                    return;
                }
                getView().onCouponList(data);
                getView().showCouponList(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().onRequestError(msg);
            }
        });
    }

    /**
     * Returns the same response type as getMyCouponList but reports only through onHomeCouponList,
     * so the view can tell the two lists apart by callback.
     */
    public void getHomeCouponList(int page, int pageSize) {
        couponModel.getHomeCouponList(page, pageSize, new RequestCallback2<CouponList>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(CouponList data) {
                if (getView() == null) {
                    return;
                }
                getView().onHomeCouponList(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().onRequestError(msg);
            }
        });
    }

    /**
     * The notice object is handed to four view methods in the order shown.
     */
    public void getCouponNotify() {
        couponModel.getCouponNotify(new RequestCallback2<HomeCouponNotify>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(HomeCouponNotify data) {
                if (getView() == null) {
                    return;
                }
                getView().onCouponNotify(data);
                getView().onHomeCouponNotify(data);
                getView().showHomeCouponNotify(data);
                getView().showCouponNotify(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().onRequestError(msg);
            }
        });
    }

    /**
     * The response body is ignored. Once the server accepts, onNotifyRead is called. This class
     * does not fetch the notice again afterwards, so calling getCouponNotify to refresh it is left
     * to the caller.
     */
    public void readHomeCouponNotify() {
        couponModel.readHomeCouponNotify(new RequestCallback2<Object>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(Object data) {
                if (getView() == null) {
                    return;
                }
                getView().onNotifyRead();
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // A failed read mark goes through the same onRequestError path as the list
                // requests, so the view cannot tell from the callback which request failed.
                getView().onRequestError(msg);
            }
        });
    }
}
