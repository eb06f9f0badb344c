package http.request;

import io.grpc.okhttp.internal.e_2;

/**
 * Both fields are final and set only from a Builder.
 */
public final class Request {
    private final HttpUrl url;
    private final e_2 headers;

    /**
     * Returns the HTTP headers.
     */
    public e_2 headers() {
        return headers;
    }

    private Request(Request.Builder builder) {
        this.url = builder.url;
        this.headers = builder.headers.c();
    }

    public HttpUrl url() {
        return this.url;
    }

    /**
     * Returns the detail String of this request.
     */
    @Override
    public String toString() {
        // Headers are left out of the string.
        return "Request{url=" + this.url + '}';
    }

    public static class Builder {
        private HttpUrl url;
        /**
         * Starts empty, so a request may carry no headers.
         */
        private e_2.b_2 headers = new e_2.b_2();

        public Builder() {
        }

        public Request build() {
            // A request is never built without a URL.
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
            this.headers.f(name, value);
            return this;
        }

        public Request.Builder setUrl(HttpUrl url) {
            // Null is rejected here, so build() fails only when setUrl was never called.
            if (url == null) {
                throw new IllegalArgumentException("url == null");
            } else {
                this.url = url;
                return this;
            }
        }
    }
}
