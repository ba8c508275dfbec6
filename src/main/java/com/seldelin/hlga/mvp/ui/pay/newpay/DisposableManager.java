package com.seldelin.hlga.mvp.ui.pay.newpay;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the cashier's bus subscriptions for the life of the process, outside any one fragment.
 */
public final class DisposableManager {

    private static final CompositeDisposable disposables = new CompositeDisposable();

    private DisposableManager() {
    }

    public static synchronized void add(Disposable disposable) {
        disposables.add(disposable);
    }
}
