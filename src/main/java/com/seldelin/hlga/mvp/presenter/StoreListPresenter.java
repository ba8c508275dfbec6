/*
 * Fetches the data behind a shop list screen through ShopFilterApi: recommended brands, filter
 * options in two request shapes, and shop search results. Each request registers its Disposable in
 * the inherited mCompositeSubscription and hands its result to the attached
 * OnFilterSelectListener, doing nothing if no view is attached. Brand and filter failures reach
 * the view through onError2. A failed shop search is turned into an empty result, so the list is
 * still refreshed.
 */
package com.seldelin.hlga.mvp.presenter;

import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.shop.FilterEntity;
import com.seldelin.hlga.mvp.bean.shop.RequestStoreFitlerParams;
import com.seldelin.hlga.mvp.bean.shop.RequestStoreListParams;
import com.seldelin.hlga.mvp.bean.shop.ShopBrand;
import com.seldelin.hlga.mvp.bean.shop.ShopVoList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

import contract.OnFilterSelectListener;

import app.mvp.interactor.ShopFilterApi;

import callback.RequestCallback2;

public class StoreListPresenter extends BasePresenter<OnFilterSelectListener, Void> implements BasePresenter2 {
    private final ShopFilterApi interactor;

    @Inject
    public StoreListPresenter(ShopFilterApi interactor) {
        this.interactor = interactor;
    }

    /**
     * Coordinates are passed as strings exactly as given, together with a type and a sortRule
     * list, and the brands found go to showBrandList.
     */
    public void getRecommendStores(String report_lng, String report_lat, String type, List<String> sortRule) {
        interactor.loadBrandList(report_lng, report_lat, type, sortRule, new RequestCallback2<List<ShopBrand>>() {
            @Override
            public void onSuccess(List<ShopBrand> t) {
                if (getView() == null) {
                    return;
                }
                getView().showBrandList(t);
            }

            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);

            }

            @Override
            public void onError(String error) {
                if (getView() == null) {
                    return;
                }
                getView().onError2(error);
            }
        });
    }

    /**
     * Same arguments as getRecommendStores, but the reply is a FilterEntity for showFilterEntity.
     */
    public void getStoreFilterList(String report_lng, String report_lat, String type, List<String> sortRule) {
        interactor.loadFilterEntity(report_lng, report_lat, type, sortRule, new RequestCallback2<FilterEntity>() {
            @Override
            public void onSuccess(FilterEntity t) {
                if (getView() == null) {
                    return;
                }
                getView().showFilterEntity(t);
            }

            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onError(String error) {
                if (getView() == null) {
                    return;
                }
                getView().onError2(error);

            }
        });
    }

    /**
     * Carries the filter query in one RequestStoreFitlerParams object instead of separate
     * arguments; the result reaches the view through the same showFilterEntity as
     * getStoreFilterList, so the view cannot tell which variant answered.
     */
    public void getStoreFilterListV2(RequestStoreFitlerParams params) {
        interactor.loadFilterData(params, new RequestCallback2<FilterEntity>() {
            @Override
            public void onSuccess(FilterEntity t) {
                if (getView() == null) {
                    return;
                }
                getView().showFilterEntity(t);
            }

            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
                getView();
            }

            @Override
            public void onError(String error) {
                if (getView() == null) {
                    return;
                }
                getView().onError2(error);
            }
        });
    }

    public void getStoreList(RequestStoreListParams params) {
        interactor.searchShops(params, new RequestCallback2<ShopVoList>() {
            @Override
            public void onSuccess(ShopVoList t) {
                if (getView() == null) return;
                getView().showShopList(t);
            }

            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            // No error text reaches the view here: the failure is replaced by a ShopVoList with
            // count 0 and an empty, non-null merchant list, passed to showShopList as if the
            // search had succeeded with no hits.
            @Override
            public void onError(String error) {
                if (getView() == null) return;
                ShopVoList vo = new ShopVoList();
                vo.setCount(0);
                vo.setMerchantData(new ArrayList<>());
                getView().showShopList(vo);
            }
        });
    }
}
