/*
 * Runnable whose run method returns immediately without doing anything.
 */
package app.executor;

final class NoOpRunnable implements Runnable {

    @Override
    public void run() {

    }
}
