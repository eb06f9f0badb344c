package app.rx;

/**
 * Minimal queue of values.
 *
 * @param <T> the value type
 */
public interface Queue<T> {
    boolean offer(T t);

    /**
     * May throw any exception; PollableQueue narrows this away.
     */
    T poll() throws Exception;

    boolean isEmpty();

    void clear();
}
