/*
 * Supplies a HistoryCache<HistoryKey, History> by fetching a Fetcher<HistoryKey, History> from
 * fetcherProvider and passing it to HistoryModule.bindHistoryCache.
 */
package com.valvidor.reading.injection.module;

import history.Fetcher;
import history.History;
import history.HistoryCache;
import history.HistoryKey;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ReadingRepositoryFactory implements Provider<HistoryCache<HistoryKey, History>> {
    private final HistoryModule module;

    /**
     * Held until get() runs; the fetcher is obtained fresh on each request.
     */
    private final Provider<Fetcher<HistoryKey, History>> fetcherProvider;

    public ReadingRepositoryFactory(HistoryModule module, Provider<Fetcher<HistoryKey, History>> fetcherProvider) {
        this.module = module;
        this.fetcherProvider = fetcherProvider;
    }

    public static ReadingRepositoryFactory create(HistoryModule module, Provider<Fetcher<HistoryKey, History>> fetcherProvider) {
        // Equivalent to the constructor; no cache is kept between calls.
        return new ReadingRepositoryFactory(module, fetcherProvider);
    }


    @Override
    public HistoryCache<HistoryKey, History> get() {
        // Fetcher first, then the module call, then the null check; a null cache throws
        // NullPointerException.
        return Preconditions.checkNotNull(module.bindHistoryCache(fetcherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
