/*
 * Loads home pages, home tabs and paged goods lists from HomeRepository and fans each result out
 * to several HomeView2 methods. Every request goes through the private Callback base, which adds
 * the Disposable to mCompositeSubscription and reports errors to three view methods. Both
 * goods-list methods share GoodsCallback, so the view cannot tell from the callback which of them
 * a result answers.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.HomeRepository;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.home.HomeDataTabV2;
import com.seldelin.hlga.mvp.bean.home.HomeDataV2;
import com.seldelin.hlga.mvp.bean.home.HomeGoodTemp;
import contract.HomeView2;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

/**
 * Home pages, home tabs and the goods lists of their zones.
 */
public class HomePresenter extends BasePresenter<HomeView2, Void> implements BasePresenter2 {
    private final HomeRepository interactor;

    @Inject
    public HomePresenter(HomeRepository interactor) {
        this.interactor = interactor;
    }

    /**
     * onRefreshStart is sent before the request. From the view's side the refresh ends with either
     * the three data callbacks or the three error callbacks.
     */
    public void netGetHomeDataV2(String id) {
        if (getView() != null) {
            getView().onRefreshStart();
        }
        interactor.queryHomeData(id, new Callback<HomeDataV2>() {
            @Override
            public void onSuccess(HomeDataV2 data) {
                if (getView() == null) {
                    return;
                }
                getView().showHomeData(data);
                getView().onHomeData(data);
                getView().onHomeDataLoaded(data);
            }
        });
    }

    /**
     * Unlike netGetHomeDataV2, no onRefreshStart is sent before the tab request. The result is
     * passed to five view methods in this order.
     */
    public void netGetHomeTabDataV2(String id) {
        interactor.queryHomeTab(id, new Callback<HomeDataTabV2>() {
            @Override
            public void onSuccess(HomeDataTabV2 data) {
                if (getView() == null) {
                    return;
                }
                getView().showTabData(data);
                getView().onHomeTabData(data);
                getView().onTabDataLoaded(data);
                getView().onHomeDataTabLoaded(data);
                getView().onTabData(data);
            }
        });
    }

    /**
     * Pages by pageNum and pageSize and filters by path, cityName and selectionCode; the result
     * goes to GoodsCallback.
     */
    public void netGetHomeCakeData(int pageNum, int pageSize, String path, String cityName, String selectionCode) {
        interactor.queryGoodsList(pageNum, pageSize, path, cityName, selectionCode, new GoodsCallback());
    }

    /**
     * Uses the same paging but filters by zone codes instead of a city. It uses the same
     * GoodsCallback, so results of both methods reach identical view methods.
     */
    public void netGetHomeDownData(int pageNum, int pageSize, String path, String zoneCodes, String selectionCodes) {
        interactor.queryGoodsListByZone(pageNum, pageSize, path, zoneCodes, selectionCodes, new GoodsCallback());
    }

    /**
     * A new instance is made for each request, and it holds no state of its own.
     */
    private class GoodsCallback extends Callback<HomeGoodTemp> {
        @Override
        public void onSuccess(HomeGoodTemp data) {
            if (getView() == null) {
                return;
            }
            getView().showGoodTemp(data);
            getView().onGoodTemp(data);
            getView().onGoodTempLoaded(data);
            getView().onGoodsLoaded(data);
        }
    }

    /** Keeps the request with the presenter and reports failures to every error handler of the view. */
    private abstract class Callback<T> implements RequestCallback2<T> {
        @Override
        public void beforeRequest(Disposable d) {
            mCompositeSubscription.add(d);
        }

        /**
         * Errors of all requests, goods lists included, reach the same three methods with the same
         * message, no matter which call failed.
         */
        @Override
        public void onError(String msg) {
            if (getView() == null) {
                return;
            }
            getView().showError(msg);
            getView().onRequestError(msg);
            getView().onLoadError(msg);
        }
    }
}
