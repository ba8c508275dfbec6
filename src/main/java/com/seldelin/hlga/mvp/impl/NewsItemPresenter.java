/*
 * Loads one page of news items of a given HomeNewsType and passes the list to NewsItemView. The
 * type, page and pageSize travel as a key-value map built by Requests.map. A failure calls
 * showError without the message text.
 */
package com.seldelin.hlga.mvp.impl;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.google.gson.reflect.TypeToken;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.HomeNewsItem;
import com.seldelin.hlga.mvp.bean.HomeNewsType;
import com.seldelin.hlga.mvp.view.NewsItemView;
import io.reactivex.disposables.Disposable;
import java.util.List;
import javax.inject.Inject;

public class NewsItemPresenter extends BasePresenter<NewsItemView, Void> implements BasePresenter2 {
    private final ApiService apiService;

    @Inject
    public NewsItemPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadNewsItems(HomeNewsType type, int page, int pageSize) {
        // The anonymous TypeToken subclass keeps List<HomeNewsItem> available at runtime. A plain
        // List.class would lose the element type to erasure, so the items could not be parsed as
        // HomeNewsItem.
        Requests.typed(apiService, 1165, Requests.map("type", type, "page", page, "pageSize", pageSize), new TypeToken<List<HomeNewsItem>>() {
        }.getType(), new RequestCallback2<List<HomeNewsItem>>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(List<HomeNewsItem> data) {
                // Once the view is gone, the page of items is discarded rather than shown.
                if (getView() == null) {
                    return;
                }
                getView().showNewsItems(data);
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
