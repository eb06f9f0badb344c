/*
 * Supplies an RxJava2CallAdapterFactory from NetworkModule.provideRxJava2CallAdapterFactory, which
 * takes no arguments, so only the module is held.
 */
package com.valvidor.reading.injection.module;

import javax.inject.Provider;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import dagger.internal.Preconditions;

public final class RxAdapterFactoryFactory implements Provider<RxJava2CallAdapterFactory> {
    private final NetworkModule module;

    public RxAdapterFactoryFactory(NetworkModule module) {
        this.module = module;
    }

    public static RxAdapterFactoryFactory create(NetworkModule module) {
        return new RxAdapterFactoryFactory(module);
    }


    @Override
    public RxJava2CallAdapterFactory get() {
        // Calls the module on each get(); whether that creates a new adapter factory is up to the
        // module, and a null return throws NullPointerException.
        return Preconditions.checkNotNull(module.provideRxJava2CallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
