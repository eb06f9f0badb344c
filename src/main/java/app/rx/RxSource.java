package app.rx;

import io.reactivex.l_2;

/**
 * Exposes a stream of values.
 *
 * @param <T> the value type
 */
public interface RxSource<T> {
    /**
     * Each implementation decides whether repeated calls share one stream.
     */
    l_2<T> toObservable();
}
