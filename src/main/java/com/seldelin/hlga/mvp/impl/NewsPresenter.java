/*
 * Loads the news home info with an empty parameter map and shows it through NewsView.showNews. On
 * failure it calls showError without the message. The request Disposable goes into the inherited
 * mCompositeSubscription, and both callbacks return early when no view is attached.
 */
package com.seldelin.hlga.mvp.impl;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.HomeNewsInfo;
import com.seldelin.hlga.mvp.view.NewsView;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

public class NewsPresenter extends BasePresenter<NewsView, Void> implements BasePresenter2 {
    private final ApiService apiService;

    @Inject
    public NewsPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadNews() {
        Requests.typed(apiService, 1166, Requests.map(), HomeNewsInfo.class, new RequestCallback2<HomeNewsInfo>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(HomeNewsInfo data) {
                // With no view attached there is nothing to update, and returning avoids a null
                // dereference.
                if (getView() == null) {
                    return;
                }
                getView().showNews(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showError();
            }
        });
    }
}
