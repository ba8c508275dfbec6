/*
 * Fetches adverts through the injected AdvRepository rather than calling the API directly. It can
 * request a banner list for a set of ids in a rowNum by colNum layout, or a single advert for a
 * position and a rights string. On success each result is passed to several view methods in turn.
 * On failure the message goes to both showError and showMessage. Request Disposables are collected
 * in mCompositeSubscription.
 */
package com.seldelin.hlga.mvp.presenter;

import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.Adv;
import contract.AdvView;
import interactor.AdvRepository;
import io.reactivex.disposables.Disposable;
import java.util.List;
import javax.inject.Inject;

/**
 * Loads adverts by id list or a single advert slot; an empty list is a success.
 */
public class AdvPresenter extends BasePresenter<AdvView, Void> implements BasePresenter2 {
    private final AdvRepository advRepository;

    @Inject
    public AdvPresenter(AdvRepository advRepository) {
        this.advRepository = advRepository;
    }

    public void getAdBanner(List<Integer> ids, int rowNum, int colNum) {
        // The repository receives the callback and decides how the request is built; this
        // presenter only reacts to its results.
        advRepository.getAdBanner(ids, rowNum, colNum, new RequestCallback2<List<Adv>>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(List<Adv> data) {
                if (getView() == null) {
                    return;
                }
                // All four view methods receive the same list reference, called in this order.
                getView().onAdvLoaded(data);
                getView().showAdvList(data);
                getView().showAdvs(data);
                getView().onAdvList(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // The same message reaches the view twice, first through showError and then
                // through showMessage.
                getView().showError(msg);
                getView().showMessage(msg);
            }
        });
    }

    public void getAd(int position, String rights) {
        advRepository.getAd(position, rights, new RequestCallback2<Adv>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(Adv data) {
                if (getView() == null) {
                    return;
                }
                // The single advert likewise goes to three view methods in sequence, all with the
                // same object.
                getView().onAdvPresented(data);
                getView().showAdv(data);
                getView().onAdv(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showError(msg);
                getView().showMessage(msg);
            }
        });
    }
}
