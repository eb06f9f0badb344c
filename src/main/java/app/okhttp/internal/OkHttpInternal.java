package app.okhttp.internal;

import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.SSLSocket;

import connection.PooledConnection;
import connection.RouteDatabase;
import connection.StreamAllocation;

import okhttp3.c0_2;
import okhttp3.e0_2;
import okhttp3.e_2;
import okhttp3.j_2;
import okhttp3.k_2;
import okhttp3.s;

/**
 * Access to internal {@code okhttp3} operations through a shared {@code instance}.
 */
public abstract class OkHttpInternal {
    /**
     * Static and mutable; it is null until assigned, and every caller reads this one shared
     * instance.
     */
    public static OkHttpInternal instance;

    /**
     * Lenient header add, taking either one raw line or a name and value pair.
     */
    public abstract void addLenient(s.a_2 builder, String line);

    public abstract void addLenient(s.a_2 builder, String name, String value);

    public abstract void configureTls(k_2 tls, SSLSocket sslSocket, boolean isFallback);

    public abstract PooledConnection get(j_2 pool, okhttp3.a_2 address,
                                        StreamAllocation streamAllocation, e0_2 route);

    /**
     * put, get, isReusable and deduplicate all act on the pool passed as the first argument.
     */
    public abstract void put(j_2 pool, PooledConnection connection);

    public abstract boolean isReusable(j_2 pool, PooledConnection connection);

    public abstract Socket deduplicate(
            j_2 pool, okhttp3.a_2 address, StreamAllocation streamAllocation);

    public abstract RouteDatabase routeDatabase(j_2 connectionPool);

    public abstract int code(c0_2.a_2 responseBuilder);

    public abstract boolean isEquivalent(okhttp3.a_2 a, okhttp3.a_2 b);

    public abstract IOException callWithException(e_2 call,
                                                             IOException responseCallback);
}
