/*
 * Runs three independent requests against PlatformConfigApi: the SaaS URL config, the goods group
 * template and the order URL. Each result is passed to several HomeView methods, and only the SaaS
 * config is also saved in UserStore. Failures of all three are logged and never reach the view.
 * The calls share no state besides mCompositeSubscription, so they can be made in any order.
 */
package com.seldelin.hlga.mvp.presenter;

import android.util.Log;

import app.mvp.interactor.PlatformConfigApi;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.GoodGroupTemp;
import com.seldelin.hlga.mvp.bean.OrderUrl;
import com.seldelin.hlga.mvp.bean.SaasUrl;
import com.seldelin.hlga.util.UserStore;
import contract.HomeView;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

/**
 * Platform links: the SaaS mall URLs (kept in UserStore as well), the order-list URL and the
 * goods selection codes.
 */
public class GoodGroupPresenter extends BasePresenter<HomeView, Void> implements BasePresenter2 {
    private final PlatformConfigApi platformConfigApi;

    @Inject
    public GoodGroupPresenter(PlatformConfigApi platformConfigApi) {
        this.platformConfigApi = platformConfigApi;
    }

    /**
     * The config is saved before the view is checked, so UserStore holds the newest value even
     * when no screen is attached. The view is then told through three methods, each with the same
     * object.
     */
    public void getSaasUrl() {
        platformConfigApi.loadSaasConfig(new RequestCallback2<SaasUrl>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(SaasUrl data) {
                UserStore.saveSaasUrl(data);
                if (getView() == null) {
                    return;
                }
                getView().onSaasUrl(data);
                getView().showSaasUrl(data);
                getView().onSaasUrlLoaded(data);
            }

            @Override
            public void onError(String msg) {
                // Only a warning is logged, and UserStore is not touched on this path.
                Log.w("GoodGroupPresenter", msg);
            }
        });
    }

    /**
     * Unlike getSaasUrl, nothing is stored here. The template only reaches the view, through four
     * methods called in this order.
     */
    public void getGoodGroup() {
        platformConfigApi.loadGoodGroup(new RequestCallback2<GoodGroupTemp>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(GoodGroupTemp data) {
                if (getView() == null) {
                    return;
                }
                getView().onGoodGroupTemp(data);
                getView().showGoodGroupTemp(data);
                getView().showGoodGroup(data);
                getView().onGoodsSelectionLoaded(data);
            }

            @Override
            public void onError(String msg) {
                Log.w("GoodGroupPresenter", msg);
            }
        });
    }

    /**
     * The order URL is passed to three view methods and not persisted here, so a screen that needs
     * it again must request it again.
     */
    public void getOrderUrl() {
        platformConfigApi.loadOrderUrl(new RequestCallback2<OrderUrl>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(OrderUrl data) {
                if (getView() == null) {
                    return;
                }
                getView().onOrderUrl(data);
                getView().showOrderUrl(data);
                getView().onOrderUrlLoaded(data);
            }

            @Override
            public void onError(String msg) {
                Log.w("GoodGroupPresenter", msg);
            }
        });
    }
}
