package app.rx;

import io.reactivex.disposables.Disposable;

/**
 * An interface combining IndexedQueue and Disposable.
 *
 * @param <T> the value type
 */
public interface ExtendedQueue<T> extends IndexedQueue<T>, Disposable {

}
