/*
 * Supplies a Retrofit by collecting a Gson, an OkHttpClient and an RxJava2CallAdapterFactory from
 * three providers and passing all of them to NetworkModule.provideRetrofit. No dependency is
 * fetched at construction; each get() asks every provider again, and the module's result is
 * null-checked before being returned.
 */
package com.valvidor.reading.injection.module;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import dagger.internal.Preconditions;

public final class RetrofitFactory implements Provider<Retrofit> {
    private final NetworkModule module;

    /**
     * The three providers below are stored without null checks; a null one fails only when get()
     * reaches it.
     */
    private final Provider<Gson> gsonProvider;

    private final Provider<OkHttpClient> clientProvider;

    private final Provider<RxJava2CallAdapterFactory> factoryProvider;

    public RetrofitFactory(NetworkModule module, Provider<Gson> gsonProvider,
            Provider<OkHttpClient> clientProvider, Provider<RxJava2CallAdapterFactory> factoryProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
        this.factoryProvider = factoryProvider;
    }

    public static RetrofitFactory create(NetworkModule module, Provider<Gson> gsonProvider,
            Provider<OkHttpClient> clientProvider, Provider<RxJava2CallAdapterFactory> factoryProvider) {
        return new RetrofitFactory(module, gsonProvider, clientProvider, factoryProvider);
    }


    @Override
    public Retrofit get() {
        // Java evaluates arguments left to right, so Gson, then OkHttpClient, then the
        // call-adapter factory are fetched in that order; an exception from one provider skips the
        // rest and the module call.
        return Preconditions.checkNotNull(module.provideRetrofit(gsonProvider.get(), clientProvider.get(), factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
