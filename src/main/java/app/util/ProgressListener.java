/*
 * Callback for each read of a download body, giving the id, bytes so far, total length and whether
 * the stream has ended.
 */
package app.util;

public interface ProgressListener {
    void onProgress(String downloadId, long bytesRead, long totalBytes, boolean hasEnded);
}
