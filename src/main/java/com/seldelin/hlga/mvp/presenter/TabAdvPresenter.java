/*
 * Loads the ads for one tab by passing pageType, tabId, position and type to AdApi, and shows the
 * resulting TabAdv list on the attached TabAdvView. The request's Disposable is registered in the
 * inherited mCompositeSubscription, and both outcomes are dropped when no view is attached.
 */
package com.seldelin.hlga.mvp.presenter;

import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.TabAdv;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

import contract.TabAdvView;

import app.mvp.interactor.AdApi;

import callback.RequestCallback2;

public class TabAdvPresenter extends BasePresenter<TabAdvView, Void> implements BasePresenter2 {
    private final AdApi interactor;

    @Inject
    public TabAdvPresenter(AdApi interactor) {
        this.interactor = interactor;
    }

    public void getAd(int pageType,String tabId, int position, int type) {
        interactor.loadTabAds(pageType,tabId, position, type, new RequestCallback2<List<TabAdv>>() {
            @Override
            public void onSuccess(List<TabAdv> t) {
                if (getView() == null) {
                    return;
                }
                getView().showAds(t);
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
                // The error text is discarded; the view is only told that loading ads failed.
                getView().showAdError();
            }
        });
    }
}
