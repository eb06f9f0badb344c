/*
 * OkHttp interceptor that, for binary downloads tagged with a download-identifier request header,
 * replaces the response body with a ProgressResponseBody whose reads publish DownloadProgress
 * events through the ProgressPublisher. Every other response keeps its body.
 */
package app.util;

import java.io.IOException;

import app.rx.ProgressPublisher;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ProgressInterceptor implements Interceptor {
    private final ProgressPublisher publisher;

    public ProgressInterceptor(ProgressPublisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        Response.Builder newBuilder = response.newBuilder();
        String downloadId = response.request().header("download-identifier");
        // The content type must equal application/octet-stream exactly; a value with parameters,
        // such as a charset, does not match.
        int stripContentType = response.header("content-type", "").equals("application/octet-stream") ? 1 : 0;
        int hasDownloadId = (downloadId == null || downloadId.isEmpty()) ? 0 : 1;
        if (stripContentType != 0 && hasDownloadId != 0) {
            newBuilder.body(new ProgressResponseBody(downloadId, response.body(), new ProgressListener() {
                @Override
                public void onProgress(String downloadId, long bytesRead, long total, boolean ended) {
                    // The listener receives bytesRead before total, while DownloadProgress takes
                    // total first, so the order is swapped here; the end flag is not passed on.
                    ProgressInterceptor.this.publisher.publish(new DownloadProgress(downloadId, total, bytesRead));
                }
            }));
        } else {
            newBuilder.body(response.body());
        }
        return newBuilder.build();
    }
}
