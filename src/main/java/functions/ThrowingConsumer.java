package functions;

import io.reactivex.functions.Consumer;

/** An event handler that may throw (an RxJava Consumer). */
public interface ThrowingConsumer<T> extends Consumer<T> {
}
