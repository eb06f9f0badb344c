/*
 * Wraps an OkHttp response body so every read of its bytes reports the running total to a
 * ProgressListener, tagged with a download id. source() wraps the inner source once and caches the
 * buffered result, so all reads share one counter; length and type come straight from the wrapped
 * body.
 */
package app.util;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    private ResponseBody responseBody;
    private ProgressListener progressListener;
    private BufferedSource bufferedSource;
    private final String downloadId;

    public ProgressResponseBody(String downloadId, ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
        this.downloadId = downloadId;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            // Counts the bytes passed through this one wrapper since it was created.
            long totalBytesReadSoFar = 0;
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);

                // -1 marks the end of the stream and is not added, so the final call reports the
                // full total with hasEnded true.
                if (bytesRead != -1) totalBytesReadSoFar += bytesRead;

                if (progressListener != null)
                    progressListener.onProgress(downloadId, totalBytesReadSoFar, responseBody.contentLength(), bytesRead == -1);
                return bytesRead;
            }
        };
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // Built on the first call; later calls return the same buffer, so the count never
        // restarts.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }
}
