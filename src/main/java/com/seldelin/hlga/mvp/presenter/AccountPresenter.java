/*
 * Sends two independent requests for a payment-account screen. One binds an account number of a
 * given type and company code and returns a LifePayAccount. The other creates an order for an
 * amount against a pay number and returns a HeXinPayOrder. Each reports success through its own
 * PayAccountView callback, and both share one failure path: a toast with the server message
 * followed by onRequestFailed. Neither call depends on the other's result inside this class, so
 * the caller decides their order.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.pay.HeXinPayOrder;
import com.seldelin.hlga.mvp.bean.payment.LifePayAccount;
import com.seldelin.hlga.mvp.view.PayAccountView;
import com.seldelin.hlga.util.ToastUtils;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

/**
 * Life-payment accounts: binding an account and creating its payment order.
 */
public class AccountPresenter extends BasePresenter<PayAccountView, Void> implements BasePresenter2 {
    private final ApiService apiService;

    @Inject
    public AccountPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * All three values go into the request map as given. No validation happens here, so an empty
     * account number reaches the server unchanged.
     */
    public void bindAccount(int accountType, String accountNo, String companyCode) {
        Requests.typed(apiService, 1175, Requests.map(
                        "accountType", accountType,
                        "accountNo", accountNo,
                        "companyCode", companyCode), LifePayAccount.class, new RequestCallback2<LifePayAccount>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(LifePayAccount data) {
                if (getView() == null) {
                    return;
                }
                getView().onAccountBound(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // Failure both toasts and calls onRequestFailed, so the view learns of the error
                // even though the message text is only shown in the toast.
                ToastUtils.show(msg);
                getView().onRequestFailed();
            }
        });
    }

    /**
     * amount is an int and is forwarded as is; no scaling or range check happens here.
     */
    public void createLifePayOrder(int accountType, String payNum, int amount) {
        Requests.typed(apiService, 1176, Requests.map(
                        "accountType", accountType,
                        "payNum", payNum,
                        "amount", amount), HeXinPayOrder.class, new RequestCallback2<HeXinPayOrder>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(HeXinPayOrder data) {
                if (getView() == null) {
                    return;
                }
                getView().onOrderReceived(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                ToastUtils.show(msg);
                getView().onRequestFailed();
            }
        });
    }
}
