package app.rx;

import java.util.concurrent.Callable;

/**
 * A Callable whose call() throws no checked exception.
 *
 * @param <T> the result type
 */
public interface ResultCallable<T> extends Callable<T> {
    /**
     * Narrows Callable.call so callers need no checked-exception handling.
     */
    @Override
    T call();
}
