/*
 * Asks DecorationJsonParser for the decoration of the named module and pushes a successful
 * DecorateResult to the LoadingView through four view methods in turn. A failure only hides the
 * loading indicator, and the message itself is not shown. The request's Disposable is added to
 * mCompositeSubscription first.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.DecorationJsonParser;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.decoration.DecorateResult;
import contract.LoadingView;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

/**
 * Loads the decoration of one page module and hands it to the screen.
 */
public class DecorationPresenter extends BasePresenter<LoadingView, Void> implements BasePresenter2 {
    private final DecorationJsonParser parser;

    @Inject
    public DecorationPresenter(DecorationJsonParser parser) {
        this.parser = parser;
    }

    public void netGetDecorationModel(String module) {
        parser.loadDecoration(module, new RequestCallback2<DecorateResult>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(DecorateResult data) {
                // getView() can return null when the response arrives after the view is gone, so
                // the callback returns early.
                if (getView() == null) {
                    return;
                }
                // The same data object is passed to each of the four methods, in this order.
                getView().onDecorationLoaded(data);
                getView().onDecorateResult(data);
                getView().showDecoration(data);
                getView().applyLoginDecoration(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // msg is dropped here; only the loading state is reset.
                getView().hideLoading();
            }
        });
    }
}
