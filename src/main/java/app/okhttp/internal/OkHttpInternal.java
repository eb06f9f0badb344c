/*
 * Declares abstract hooks into okhttp3 for lenient header building, TLS setup, connection pooling,
 * route tracking, response codes, address comparison and call errors. All of them are reached
 * through one mutable static instance, so a concrete subclass must be assigned to it before any
 * hook is used.
 */
package app.okhttp.internal;

import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RouteDatabase;
import okhttp3.internal.connection.StreamAllocation;

import okhttp3.Address;
import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Access to internal {@code okhttp3} operations through a shared {@code instance}.
 */
public abstract class OkHttpInternal {
    /**
     * Static and non-final, so it starts as null; a call through it before assignment throws
     * NullPointerException.
     */
    public static OkHttpInternal instance;

    public abstract void addLenient(Headers.Builder builder, String line);

    public abstract void addLenient(Headers.Builder builder, String name, String value);

    public abstract void configureTls(ConnectionSpec tls, SSLSocket sslSocket, boolean isFallback);

    /**
     * This method and put, isReusable, deduplicate and routeDatabase each take the ConnectionPool
     * as an argument, because this class holds no pool of its own.
     */
    public abstract RealConnection get(ConnectionPool pool, Address address,
                                        StreamAllocation streamAllocation, Route route);

    public abstract void put(ConnectionPool pool, RealConnection connection);

    public abstract boolean isReusable(ConnectionPool pool, RealConnection connection);

    public abstract Socket deduplicate(
            ConnectionPool pool, Address address, StreamAllocation streamAllocation);

    public abstract RouteDatabase routeDatabase(ConnectionPool connectionPool);

    public abstract int code(Response.Builder responseBuilder);

    public abstract boolean isEquivalent(Address a, Address b);

    public abstract IOException callWithException(Call call,
                                                             IOException responseCallback);
}
