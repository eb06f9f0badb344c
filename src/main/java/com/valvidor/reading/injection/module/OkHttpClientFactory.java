/*
 * Supplies an OkHttpClient by fetching a Cache from cacheProvider and passing it to
 * NetworkModule.provideOkhttpClient; the client is null-checked before being returned.
 */
package com.valvidor.reading.injection.module;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.Cache;
import dagger.internal.Preconditions;

public final class OkHttpClientFactory implements Provider<OkHttpClient> {
    private final NetworkModule module;

    /**
     * Read only when get() runs, so the cache is created no earlier than the first client request.
     */
    private final Provider<Cache> cacheProvider;

    public OkHttpClientFactory(NetworkModule module, Provider<Cache> cacheProvider) {
        this.module = module;
        this.cacheProvider = cacheProvider;
    }

    public static OkHttpClientFactory create(NetworkModule module, Provider<Cache> cacheProvider) {
        return new OkHttpClientFactory(module, cacheProvider);
    }


    @Override
    public OkHttpClient get() {
        // The Cache is fetched first; a failure there stops the call before the module runs, and a
        // null client throws NullPointerException.
        return Preconditions.checkNotNull(module.provideOkhttpClient(cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
