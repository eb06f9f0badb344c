/*
 * Adds one method to Queue, capacityFor, which maps a request to an int capacity.
 */
package app.rx;

public interface IndexedQueue<T> extends Queue<T> {
    int capacityFor(int request);
}
