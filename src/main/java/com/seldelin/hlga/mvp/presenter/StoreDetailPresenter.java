/*
 * Loads a shop's detail page in three independent requests: the shop info, its cards and its
 * rights, each keyed by shopId and cityCode, with the last two also taking a sortRule list. The
 * requests share no state beyond the inherited mCompositeSubscription, where beforeRequest
 * registers each Disposable, so they may be issued and finish in any order. Each result goes to a
 * matching StoreDetailView method and each failure to showError, in both cases only while a view
 * is attached.
 */
package com.seldelin.hlga.mvp.presenter;

import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.home.HomeGood;
import com.seldelin.hlga.mvp.bean.shop.ShopDetail;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

import contract.StoreDetailView;

import app.mvp.interactor.StoreApi;

import callback.RequestCallback2;

public class StoreDetailPresenter extends BasePresenter<StoreDetailView, Void> implements BasePresenter2 {
    private final StoreApi interactor;

    @Inject
    public StoreDetailPresenter(StoreApi interactor) {
        this.interactor = interactor;
    }

    public void getStoreDetail(String shopId, String cityCode) {
        interactor.loadStoreInfo(shopId, cityCode, new RequestCallback2<ShopDetail>() {
            @Override
            public void onSuccess(ShopDetail t) {
                // Skips delivery when the view has detached before the response arrived.
                if (getView() == null) {
                    return;
                }
                getView().showStoreDetail(t);
            }

            @Override
            public void beforeRequest(Disposable disposable) {
                // Registering the Disposable lets the request be tracked together with the
                // presenter's other pending calls.
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onError( String error) {
                if (getView() == null) {
                    return;
                }
                getView().showError(error);
            }
        });
    }

    public void getStoreDetailCard(String shopId, String cityCode, List<String> sortRule) {
        // Cards and rights both arrive as List<HomeGood>; they differ only in the interactor
        // method called and in the view method that receives them, showStoreCards here and
        // showStoreRights below.
        interactor.loadStoreCard(shopId, cityCode, sortRule, new RequestCallback2<List<HomeGood>>() {
            @Override
            public void onSuccess(List<HomeGood> t) {
                if (getView() == null) {
                    return;
                }
                getView().showStoreCards(t);
            }

            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onError( String error) {
                if (getView() == null) {
                    return;
                }
                getView().showError(error);
            }
        });
    }

    public void getStoreDetailRights(String shopId, String cityCode, List<String> sortRule) {

        interactor.loadStoreRights(shopId, cityCode, sortRule, new RequestCallback2<List<HomeGood>>() {
            @Override
            public void onSuccess(List<HomeGood> datas) {
                if (getView() == null) return;
                getView().showStoreRights(datas);
            }

            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onError(String error) {
                if (getView() == null) return;
                getView().showError(error);
            }
        });
    }
}
