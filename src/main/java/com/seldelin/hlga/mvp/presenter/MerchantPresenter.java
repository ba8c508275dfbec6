/*
 * Backs the merchant cashier screen with five independent requests through Requests.typed and the
 * injected ApiService: operator info, a banner by type, a leader password check, a payment and a
 * hint. Each callback first checks that a view is attached and then calls one or two MerchantView
 * methods. Failures are toasted, except that pay hands the message to onPayFailed and the password
 * check also hides the loading indicator. Every Disposable goes to mCompositeSubscription before
 * its request runs.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.LoadByUserBean;
import com.seldelin.hlga.mvp.bean.UserInfoBean;
import com.seldelin.hlga.mvp.view.MerchantView;
import com.seldelin.hlga.util.ToastUtils;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

/**
 * Merchant cashier: operator info, banner, leader password, collecting a payment and the hint.
 */
public class MerchantPresenter extends BasePresenter<MerchantView, Void> implements BasePresenter2 {
    private final ApiService apiService;

    @Inject
    public MerchantPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Decodes the body into UserInfoBean and hands it to onUserInfoLoaded; a failure is toasted
     * while a view is attached.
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
                getView().onUserInfoLoaded(data);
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
     * type is sent as an int, and the LoadByUserBean result is handed to onBannerLoaded as it is.
     */
    public void loadBanner(int type) {
        Requests.typed(apiService, 1188, Requests.map("type", type), LoadByUserBean.class, new RequestCallback2<LoadByUserBean>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(LoadByUserBean data) {
                if (getView() == null) {
                    return;
                }
                getView().onBannerLoaded(data);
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
     * hideLoading runs on both outcomes, so a loading indicator shown before this call is cleared
     * either way. openUndoList follows only when the check succeeds, and always after the
     * indicator is hidden.
     */
    public void checkLeaderPassword(String password, String merchantId) {
        Requests.typed(apiService, 1189, Requests.map("password", password, "merchantId", merchantId), Object.class, new RequestCallback2<Object>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(Object data) {
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
                getView().openUndoList();
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * money is an int and is sent unchanged, with no unit conversion here; for example, 150
     * reaches the request map as 150. Success and failure each have their own view method, so the
     * view, not a toast, decides how a failed payment is shown.
     */
    public void pay(String orderNo, String code, int money, String note, String storeId) {
        Requests.typed(apiService, 1190, Requests.map(
                        "orderNo", orderNo,
                        "code", code,
                        "money", money,
                        "note", note,
                        "storeId", storeId), Object.class, new RequestCallback2<Object>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(Object data) {
                if (getView() == null) {
                    return;
                }
                getView().onPaySuccess();
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().onPayFailed(msg);
            }
        });
    }

    /**
     * Sends no parameters. The String body is passed to onHintSuccess as it stands, and a failure
     * is only toasted.
     */
    public void sendHint() {
        Requests.typed(apiService, 1191, Requests.map(), String.class, new RequestCallback2<String>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(String data) {
                if (getView() == null) {
                    return;
                }
                getView().onHintSuccess(data);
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
