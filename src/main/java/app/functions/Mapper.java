package app.functions;

import io.reactivex.functions.Function;

/** Maps one value to another inside an Rx chain (a named RxJava Function). */
public interface Mapper<T, R> extends Function<T, R> {
    @Override
    R apply(T t) throws Exception;
}
