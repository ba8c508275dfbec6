/*
 * Three hooks a request reports to: its Disposable, a success value, or an error message.
 */
package callback;

import io.reactivex.disposables.Disposable;

public interface RequestCallback2<T> {
    void beforeRequest(Disposable d);

    void onSuccess(T t);

    void onError(String msg);
}
