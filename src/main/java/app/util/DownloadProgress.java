/*
 * Immutable snapshot of one download: its id, bytes read, total bytes and whole percent.
 */
package app.util;

public class DownloadProgress {
    final long bytesRead;
    final int percent;
    final String downloadId;
    final long totalBytes;

    public DownloadProgress(String downloadId, long totalBytes, long bytesRead) {
        this.totalBytes = totalBytes;
        // With 200 total and 50 read, this gives 50 / 2.0 = 25; a total of 0 or -1 gives 0.
        this.percent = totalBytes > 0 ? (int) (bytesRead / (totalBytes / 100f)) : 0;
        this.downloadId = downloadId;
        this.bytesRead = bytesRead;
    }
}
