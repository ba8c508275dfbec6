/*
 * Adapts an RxJava Observer to a RequestCallback2: it passes on the subscription handle, each
 * emitted item and any error. When the callback is null, every event does nothing.
 */
package app.network;

import com.seldelin.hlga.util.NetErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import callback.RequestCallback2;

public class CallbackSubscriber<T> implements Observer<T> {
    private final RequestCallback2<T> callback;

    public CallbackSubscriber(RequestCallback2<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (callback != null) {
            callback.beforeRequest(d);
        }
    }

    @Override
    public void onNext(T t) {
        if (callback != null) {
            callback.onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (callback != null) {
            // The raw Throwable never reaches the callback; only the result of
            // NetErrorUtils.analyzeNetworkError does.
            callback.onError(NetErrorUtils.analyzeNetworkError(e));
        }
    }

    /**
     * Completion has no counterpart in the callback, so nothing is reported after the last onNext.
     */
    @Override
    public void onComplete() {
    }
}
