/*
 * Supplies Gson from NetworkModule.provideGson, which takes no arguments, so this factory wraps
 * only the module.
 */
package com.valvidor.reading.injection.module;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class GsonFactory implements Provider<Gson> {
    private final NetworkModule module;

    public GsonFactory(NetworkModule module) {
        this.module = module;
    }

    public static GsonFactory create(NetworkModule module) {
        return new GsonFactory(module);
    }


    @Override
    public Gson get() {
        // Calls the module again on each get(); whether that yields a fresh Gson depends on
        // provideGson, and a null return throws NullPointerException.
        return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
