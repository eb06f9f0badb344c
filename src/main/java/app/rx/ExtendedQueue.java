package app.rx;

import common.Subscription;

/**
 * An interface combining IndexedQueue and Subscription.
 *
 * @param <T> the value type
 */
public interface ExtendedQueue<T> extends IndexedQueue<T>, Subscription {

}
