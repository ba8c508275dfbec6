/*
 * Loads the market goods list and the cart count through Requests.typed. Unlike the other
 * presenters here, it takes the ApiService from the ApiClient singleton when the object is built.
 * Its @Inject constructor takes no arguments. The goods list is decoded as List<GoodsInfo>, and
 * the cart count arrives as a String.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.Requests;
import app.net.ApiClient;
import app.net.ApiService;
import callback.RequestCallback2;
import com.google.gson.reflect.TypeToken;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.market.GoodsInfo;
import com.seldelin.hlga.util.ToastUtils;
import contract.MarketMainView;
import io.reactivex.disposables.Disposable;
import java.util.List;
import javax.inject.Inject;

/**
 * The market home: goods list and cart count.
 */
public class MarketMainPresenter extends BasePresenter<MarketMainView, Void> implements BasePresenter2 {
    /**
     * This is read once, when the presenter is constructed, and stays fixed in this final field
     * for the life of the instance.
     */
    private final ApiService apiService = ApiClient.getInstance().getApiService();

    @Inject
    public MarketMainPresenter() {
    }

    public void getMarketData() {
        // A TypeToken subclass carries the generic type List<GoodsInfo>, which a plain class
        // literal cannot express because of type erasure.
        Requests.typed(apiService, 1145, Requests.map(), new TypeToken<List<GoodsInfo>>() {
        }.getType(), new RequestCallback2<List<GoodsInfo>>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(List<GoodsInfo> data) {
                if (getView() == null) {
                    return;
                }
                getView().showGoodsList(data);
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

    public void getCartCount() {
        // Here the parameters name a path and the HTTP method GET rather than business fields.
        Requests.typed(apiService, 531, Requests.map(
                        "path", "/platform/cart/h5/cart/count",
                        "httpMethod", "GET"), String.class, new RequestCallback2<String>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(String data) {
                if (getView() == null) {
                    return;
                }
                getView().showCartCount(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // On failure the count is cleared, so showCartCount gets an empty string and not
                // the error message; the view must accept an empty count.
                getView().showCartCount("");
            }
        });
    }
}
