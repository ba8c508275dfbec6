/*
 * Reads merchant bills, the detail of one bill and the operator's user info through Requests.typed
 * with the injected ApiService. Each call builds its parameter map, decodes the body into its bean
 * class and passes it to one MerchantBillView method. Every failure is shown as a toast while a
 * view is attached. getBillList only forwards to getBills. Each request's Disposable goes to
 * mCompositeSubscription before it starts.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.MerchantBillBean;
import com.seldelin.hlga.mvp.bean.MerchantBillDetailBean;
import com.seldelin.hlga.mvp.bean.UserInfoBean;
import com.seldelin.hlga.mvp.view.MerchantBillView;
import com.seldelin.hlga.util.ToastUtils;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

/**
 * Merchant bills: list by date and state, refund detail, and the operator's info.
 */
public class MerchantBillPresenter extends BasePresenter<MerchantBillView, Void> implements BasePresenter2 {
    private final ApiService apiService;

    @Inject
    public MerchantBillPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * All eight arguments go into the map as given, with no check. pageSize, pageNum and status
     * stay ints, and the rest are strings.
     */
    public void getBills(int pageSize, int pageNum, String startDate, String endDate, int status, String phone, String merchantId, String operatorId) {
        Requests.typed(apiService, 1185, Requests.map(
                        "pageSize", pageSize,
                        "pageNum", pageNum,
                        "startDate", startDate,
                        "endDate", endDate,
                        "status", status,
                        "phone", phone,
                        "merchantId", merchantId,
                        "operatorId", operatorId), MerchantBillBean.class, new RequestCallback2<MerchantBillBean>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(MerchantBillBean data) {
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
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Renames pageIndex to pageNum and delegates, so both methods send the same request and reach
     * showBills. For example, getBillList(20, 2, ...) is getBills(20, 2, ...), asking for page 2
     * with 20 bills per page.
     */
    public void getBillList(int pageSize, int pageIndex, String startDate, String endDate, int status, String phone,
                            String merchantId, String operatorId) {
        getBills(pageSize, pageIndex, startDate, endDate, status, phone, merchantId, operatorId);
    }

    /**
     * position is not sent. The anonymous callback captures it and passes it back with
     * showRefundDetail, so the view knows which row the detail belongs to. Because the callback
     * captures position, it must stay effectively final, which holds while the parameter is never
     * reassigned.
     */
    public void getBillDetail(String platformSerial, int position) {
        Requests.typed(apiService, 1186, Requests.map("platformSerial", platformSerial), MerchantBillDetailBean.class, new RequestCallback2<MerchantBillDetailBean>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(MerchantBillDetailBean data) {
                if (getView() == null) {
                    return;
                }
                getView().showRefundDetail(data, position);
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

    /**
     * Uses the same request id and bean as MerchantPresenter.getUserInfo; only the view method
     * that receives the result differs.
     */
    public void getUserInfo() {
        Requests.typed(apiService, 1187, Requests.map(), UserInfoBean.class, new RequestCallback2<UserInfoBean>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(UserInfoBean data) {
                if (getView() == null) {
                    return;
                }
                getView().showUserInfo(data);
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
