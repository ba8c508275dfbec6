/*
 * Loads a list for an ImitateView without any repository. getList builds the list on an IO thread,
 * then delivers it on the Android main thread, hiding the view's loading state before showing the
 * list. The current subscription is kept in a field, so a repeated call cancels the earlier one
 * first.
 */
package com.seldelin.hlga.mvp.presenter;

import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import contract.ImitateView;

public class ImitatePresenter extends BasePresenter<ImitateView, Void> implements IPresenter {
    @Inject
    public ImitatePresenter() {}

    private Disposable disposable;
    public void getList() {
        // Disposing an unfinished earlier load means only the latest call reaches the view; one
        // that is already disposed, or was never started, is left as is.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // produces a list of placeholder items after a short delay
        disposable = Observable.just(15)
                .subscribeOn(Schedulers.io())
                .map(aInt -> {
                    // The one-second sleep runs on the io scheduler chosen above, so it delays the
                    // result without blocking the main thread.
                    Thread.sleep(1000);
                    List<Integer> intList = new ArrayList<>();
                    intList.add(0);
                    intList.add(0);
                    intList.add(0);
                    intList.add(0);
                    intList.add(0);
                    intList.add(0);
                    intList.add(0);
                    intList.add(0);
                    intList.add(0);
                    intList.add(0);
                    intList.add(0);
                    intList.add(0);
                    intList.add(0);
                    intList.add(0);
                    return intList;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integers -> {
                    if (getView() != null){
                        getView().hideLoading();
                        getView().showList(integers);
                    }
                });
        mCompositeSubscription.add(disposable);
    }
}
