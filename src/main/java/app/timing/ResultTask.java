/*
 * Task that takes no arguments and returns a result of type T.
 */
package app.timing;

public interface ResultTask<T>
{
    public T execute();
}
