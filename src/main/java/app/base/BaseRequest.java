package app.base;

/**
 * A typed backend request: P is what the caller sends, T what the answer is read as.
 */
public abstract class BaseRequest<T, P> {
}
