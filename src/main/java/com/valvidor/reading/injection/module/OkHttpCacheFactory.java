/*
 * Supplies an okhttp3 Cache by passing the Application from contextProvider to
 * NetworkModule.provideCache and null-checking the result.
 */
package com.valvidor.reading.injection.module;

import android.app.Application;

import javax.inject.Provider;

import okhttp3.Cache;
import dagger.internal.Preconditions;

public final class OkHttpCacheFactory implements Provider<Cache> {
    private final NetworkModule module;

    /**
     * Asked only inside get(), so the Application is needed at request time, not when the factory
     * is built.
     */
    private final Provider<Application> contextProvider;

    public OkHttpCacheFactory(NetworkModule module, Provider<Application> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static OkHttpCacheFactory create(NetworkModule module, Provider<Application> contextProvider) {
        return new OkHttpCacheFactory(module, contextProvider);
    }


    @Override
    public Cache get() {
        // Each call fetches the Application and calls the module again; if the module returns
        // null, checkNotNull throws NullPointerException.
        return Preconditions.checkNotNull(module.provideCache(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
