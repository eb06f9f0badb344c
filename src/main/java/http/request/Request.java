/*
 * HTTP request value holding a URL and headers, assembled through the nested Builder. setUrl and
 * addHeader fill the builder. build() checks that a URL was given, and the private constructor
 * then builds the collected headers into a Headers value.
 */
package http.request;

import io.grpc.okhttp.internal.Headers;
import io.grpc.okhttp.internal.proxy.HttpUrl;

public final class Request {
    private final HttpUrl url;
    private final Headers headers;

    /**
     * Returns the HTTP headers.
     */
    public Headers headers() {
        return headers;
    }

    private Request(Request.Builder builder) {
        this.url = builder.url;
        this.headers = builder.headers.build();
    }

    public HttpUrl url() {
        return this.url;
    }

    /**
     * Returns the detail String of this request.
     */
    @Override
    public String toString() {
        return "Request{url=" + this.url + '}';
    }

    public static class Builder {
        private HttpUrl url;
        private Headers.Builder headers = new Headers.Builder();

        public Builder() {
        }

        public Request build() {
            // This is reached only when setUrl was never called, because setUrl itself rejects
            // null. Building then fails with IllegalStateException instead of producing a request
            // with no URL.
            if (this.url == null) {
                throw new IllegalStateException("url == null");
            } else {
                return new Request(this);
            }
        }

        /**
         * Adds a header named {@code name} with {@code value}.
         */
        public Request.Builder addHeader(String name, String value) {
            // Uses set, so repeating a name replaces its earlier value instead of adding a second
            // one.
            this.headers.set(name, value);
            return this;
        }

        public Request.Builder setUrl(HttpUrl url) {
            if (url == null) {
                throw new IllegalArgumentException("url == null");
            } else {
                this.url = url;
                return this;
            }
        }
    }
}
