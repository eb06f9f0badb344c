/*
 * Runs a subclass's execute() with the current thread renamed to a name formatted once at
 * construction, then restores the previous name.
 */
package app.okhttp.internal;

import okhttp3.internal.Util;

/**
 * Runnable that executes an operation with a thread name.
 */
public abstract class NamedRunnable implements Runnable {
    protected final String name;

    public NamedRunnable(String format, Object... args) {
        this.name = Util.format(format, args);
    }

    @Override
    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(name);
        try {
            execute();
        } finally {
            // Restoring in finally puts the old name back even when execute() throws.
            Thread.currentThread().setName(oldName);
        }
    }

    protected abstract void execute();
}
