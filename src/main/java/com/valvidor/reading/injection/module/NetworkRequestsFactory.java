/*
 * Supplies NetworkRequests by fetching a Retrofit from retrofitProvider and passing it to
 * NetworkModule.provideNetworkRequests; the module's result is rejected if null.
 */
package com.valvidor.reading.injection.module;

import com.valvidor.reading.data.network.NetworkRequests;

import javax.inject.Provider;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class NetworkRequestsFactory implements Provider<NetworkRequests> {
    private final NetworkModule module;

    /**
     * Held until get() runs, so no Retrofit is built while the factory is being set up.
     */
    private final Provider<Retrofit> retrofitProvider;

    public NetworkRequestsFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkRequestsFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkRequestsFactory(module, retrofitProvider);
    }


    @Override
    public NetworkRequests get() {
        // Fetches the Retrofit on every call before handing it to the module; a null result from
        // the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideNetworkRequests(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
