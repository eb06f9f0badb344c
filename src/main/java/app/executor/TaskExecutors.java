/*
 * Holds one process-wide set of executors, created eagerly when the class loads. These are a
 * cached thread pool for background work chosen by runtime detection, a single-thread scheduler,
 * and an executor that runs commands inline on the calling thread until nesting grows too deep.
 * The depth-limited executor hands overflow work to the shared background pool, so both rely on
 * the same singleton.
 */
package app.executor;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

final class TaskExecutors {

    private static final TaskExecutors instance = new TaskExecutors();

    private final ScheduledExecutorService scheduledExecutor;
    private final ExecutorService backgroundExecutor;
    private final Executor limitedExecutor;

    private TaskExecutors() {
        // Runtime detection picks the AndroidExecutors pool on Android and the JDK cached pool
        // everywhere else.
        backgroundExecutor = !isAndroidRuntime() ? Executors.newCachedThreadPool() :
                AndroidExecutors.newCachedThreadPool();
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        limitedExecutor = new DepthLimitedExecutor();
    }

    /** Shared executor service for background work. */
    public static ExecutorService getBackgroundExecutor() {
        return instance.backgroundExecutor;
    }

    /** Executor used to execute tasks. Prevents depth from growing indefinitely. */
    static Executor getLimitedExecutor() {
        return instance.limitedExecutor;
    }

    private static class DepthLimitedExecutor implements Executor {
        /**
         * Per-thread count of nested execute calls, so each thread tracks its own nesting
         * independently.
         */
        private ThreadLocal<Integer> depth = new ThreadLocal<>();

        /** Decrement the call depth, returning the new depth. */
        private int decrementDepth() {
            Integer oldDepth = depth.get();
            if (oldDepth == null) {
                oldDepth = 0;
            }
            int newDepth = oldDepth - 1;
            // Removing the entry at zero leaves no ThreadLocal value behind on pooled threads once
            // the outermost call finishes.
            if (newDepth == 0) {
                depth.remove();
            } else {
                depth.set(newDepth);
            }
            return newDepth;
        }

        /** Increment the call depth, returning the new depth. */
        private int incrementDepth() {
            Integer oldDepth = depth.get();
            if (oldDepth == null) {
                oldDepth = 0;
            }
            int newDepth = oldDepth + 1;
            depth.set(newDepth);
            return newDepth;
        }

        /** How deep into the stack should we allow direct execution? */
        private static final int MAX_DEPTH = 15;

        @Override
        public void execute(Runnable command) {
            // Example: the sixteenth nested call on one thread sees depth 16, exceeds MAX_DEPTH
            // and goes to the background pool instead of deepening the stack.
            int depth = incrementDepth();
            try {
                if (depth <= MAX_DEPTH) {
                    command.run();
                } else {
                    TaskExecutors.getBackgroundExecutor().execute(command);
                }
            } finally {
                // Runs even if the command throws, so the count unwinds back to the caller's
                // level.
                decrementDepth();
            }
        }
    }

    private static boolean isAndroidRuntime() {
        String vmName = System.getProperty("java.runtime.name");
        // A missing property is treated as a non-Android runtime.
        if (vmName == null) {
            return false;
        }
        return vmName.toLowerCase(Locale.US).contains("android");
    }
}
