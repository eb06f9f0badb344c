package app.rx;

/**
 * Queue whose poll() throws no checked exception.
 *
 * @param <T> the value type
 */
public interface PollableQueue<T> extends Queue<T> {
    /**
     * Removes the throws clause of Queue.poll, so callers need no try/catch.
     */
    @Override
    T poll();
}
