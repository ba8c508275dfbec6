/*
 * Handles a card in two requests to the API. queryCardBalance looks up a card number and reports
 * its CardBalance. bindCard submits the number with a code and reports the resulting CardBalance.
 * Both use Requests.typed with the injected ApiService and keep their Disposable in
 * mCompositeSubscription. On failure both only show a toast, so the view gets no error callback.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.CardBalance;
import com.seldelin.hlga.mvp.view.BindCardView;
import com.seldelin.hlga.util.ToastUtils;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

public class BindCardPresenter extends BasePresenter<BindCardView, Void> implements BasePresenter2 {
    private final ApiService apiService;

    @Inject
    public BindCardPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void queryCardBalance(String cardNo) {
        Requests.typed(apiService, 1177, Requests.map("cardNo", cardNo), CardBalance.class, new RequestCallback2<CardBalance>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(CardBalance data) {
                if (getView() == null) {
                    return;
                }
                getView().onBalanceChecked(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // Only a toast is shown here; the view receives no call on failure.
                ToastUtils.show(msg);
            }
        });
    }

    public void bindCard(String cardNo, String code) {
        // Both requests parse into CardBalance, so a successful bind returns the same shape as the
        // balance check.
        Requests.typed(apiService, 1178, Requests.map("cardNo", cardNo, "code", code), CardBalance.class, new RequestCallback2<CardBalance>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(CardBalance data) {
                if (getView() == null) {
                    return;
                }
                getView().onBindSuccess(data);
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
