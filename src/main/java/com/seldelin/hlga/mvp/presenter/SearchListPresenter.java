/*
 * Drives a search screen: keyword suggestions, category tabs, hot words, recommended products and
 * keyword search results. Each is fetched through SearchListInteractor and passed unchanged to
 * SearchListView. Every request registers its Disposable in the inherited mCompositeSubscription
 * and skips the view when it is detached, and every failure goes to showError with the error
 * string. getSearchRecommendProduct and getSearchList both deliver a SearchList to showSearchList,
 * so the callback does not say which request produced a result.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.SearchListInteractor;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.search.HotWord;
import com.seldelin.hlga.mvp.bean.search.SearchList;
import com.seldelin.hlga.mvp.bean.search.SearchTab;
import com.seldelin.hlga.mvp.bean.search.Suggestion;

import contract.SearchListView;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import callback.RequestCallback2;

public class SearchListPresenter extends BasePresenter<SearchListView, Void> implements BasePresenter2 {

    private final SearchListInteractor interactor;

    @Inject
    public SearchListPresenter(SearchListInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Each call starts an independent request, and nothing here cancels an earlier one. Responses
     * for successive keywords can therefore arrive in any order, and the last to arrive is what
     * showSuggestions displays.
     */
    public void getSearchSuggestion(String keyword) {

        interactor.getSearchSuggestion(keyword, new RequestCallback2<List<Suggestion>>() {

            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(List<Suggestion> bean) {
                if (getView() != null) {
                    getView().showSuggestions(bean);
                }
            }

            @Override
            public void onError(String error) {
                if (getView() != null)
                    getView().showError(error);
            }
        });
    }

    /**
     * Takes coordinates both as the strings longitude and latitudec and as the doubles lat and
     * lng. All eight arguments are forwarded in the order received.
     */
    public void getSearchTabs(String citycode, String longitude, String latitudec, int pointradius, String tel,
                              String mobile, double lat, double lng) {

        interactor.getSearchTabs(citycode, longitude, latitudec, pointradius, tel, mobile, lat, lng, new RequestCallback2<List<SearchTab>>() {

            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(List<SearchTab> bean) {
                if (getView() != null) {
                    getView().showSearchTabs(bean);
                }
            }

            @Override
            public void onError(String error) {
                if (getView() != null)
                    getView().showError(error);
            }
        });
    }

    /**
     * Sends only citycode, here as a String, whereas getSearchRecommendProduct takes citycode as
     * an int.
     */
    public void getHotWords(String citycode) {

        interactor.getHotWords(citycode, new RequestCallback2<List<HotWord>>() {

            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(List<HotWord> bean) {
                // Delivers the list as returned; an empty list still reaches showHotWords.
                if (getView() != null)
                    getView().showHotWords(bean);
            }

            @Override
            public void onError(String error) {
                if (getView() != null)
                    getView().showError(error);
            }
        });
    }

    /**
     * Forwards six arguments, including followflg and pagecount, and shares showSearchList with
     * getSearchList.
     */
    public void getSearchRecommendProduct(String mobile, int citycode, String longitude, String latitudec, int followflg, int pagecount) {

        interactor.getSearchRecommendProduct(mobile, citycode, longitude, latitudec, followflg, pagecount, new RequestCallback2<SearchList>() {

            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(SearchList bean) {
                if (getView() != null)
                    getView().showSearchList(bean);
            }

            @Override
            public void onError(String error) {
                if (getView() != null)
                    getView().showError(error);
            }
        });
    }

    /**
     * Forwards all eleven arguments in order to the interactor. pageindex and pagecount pass
     * through without checks, so the paging range is whatever the caller sends.
     */
    public void getSearchList(String mobile, String keyword, String citycode, int t, String longitude, String latitudec, double lat, double lng,
                              String businesscontent, int pageindex, int pagecount) {
        interactor.getSearchList(mobile, keyword, citycode, t, longitude, latitudec, lat, lng, businesscontent, pageindex, pagecount, new RequestCallback2<SearchList>() {

            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onSuccess(SearchList bean) {
                if (getView() != null)
                    getView().showSearchList(bean);
            }

            @Override
            public void onError(String error) {
                if (getView() != null)
                    getView().showError(error);
            }
        });
    }
}
