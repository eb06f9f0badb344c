package app.rx;

import io.reactivex.Observable;

/**
 * Exposes a stream of values.
 *
 * @param <T> the value type
 */
public interface RxSource<T> {
    /**
     * Each implementation decides whether repeated calls share one stream.
     */
    Observable<T> toObservable();
}
