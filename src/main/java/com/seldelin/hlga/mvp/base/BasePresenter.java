package com.seldelin.hlga.mvp.base;

import com.seldelin.hlga.mvp.a.PresenterProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the attached view and the requests started for it; onDestroy drops both.
 * M names the model type of a presenter and is not used here.
 */
public abstract class BasePresenter<V, M> implements IPresenter, MvpPresenter, PresenterProvider {
    protected CompositeDisposable mCompositeSubscription = new CompositeDisposable();
    private V view;

    // Object, not V: presenters also implement the raw BasePresenter2 that screens call.
    @SuppressWarnings("unchecked")
    @Override
    public void attachView(Object view) {
        this.view = (V) view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    @Override
    public void onCreate() {
        if (mCompositeSubscription.isDisposed()) {
            mCompositeSubscription = new CompositeDisposable();
        }
    }

    @Override
    public void onDestroy() {
        mCompositeSubscription.clear();
        detachView();
    }
}
