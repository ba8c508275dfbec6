package com.seldelin.hlga.net.callback;

import callback.RequestCallback2;
import io.reactivex.disposables.Disposable;

/**
 * A RequestCallback2 whose screens only need to know that a request starts.
 */
public interface ApiCallback<T> extends RequestCallback2<T> {
    void beforeRequest();

    @Override
    default void beforeRequest(Disposable d) {
        beforeRequest();
    }
}
