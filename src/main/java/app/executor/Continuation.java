package app.executor;

/**
 * Callback that receives a task and produces a result from it.
 */
public interface Continuation<TTaskResult, TContinuationResult> {
    /**
     * This may throw any Exception; the caller of then decides how it is handled.
     */
    TContinuationResult then(Task2<TTaskResult> task) throws Exception;
}
