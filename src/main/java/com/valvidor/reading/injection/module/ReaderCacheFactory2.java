/*
 * Supplies a HardWordsPresenterContract<HardWordsView, HardWordsRepository> by fetching a
 * HardWordsPresenter with the same type arguments from cacheProvider and passing it to
 * ReminderModule.bindReminderCache, then null-checking the module's result.
 */
package com.valvidor.reading.injection.module;

import raltarix.HardWordsPresenter;
import raltarix.HardWordsPresenterContract;
import raltarix.HardWordsRepository;
import raltarix.HardWordsView;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ReaderCacheFactory2 implements Provider<HardWordsPresenterContract<HardWordsView, HardWordsRepository>> {
    private final ReminderModule module;

    /**
     * Read only in get(), so the presenter is not built when this factory is constructed.
     */
    private final Provider<HardWordsPresenter<HardWordsView, HardWordsRepository>> cacheProvider;

    public ReaderCacheFactory2(ReminderModule module,
            Provider<HardWordsPresenter<HardWordsView, HardWordsRepository>> cacheProvider) {
        this.module = module;
        this.cacheProvider = cacheProvider;
    }

    public static ReaderCacheFactory2 create(ReminderModule module,
            Provider<HardWordsPresenter<HardWordsView, HardWordsRepository>> cacheProvider) {
        // Equivalent to the constructor; each call yields an independent factory and keeps no
        // presenter.
        return new ReaderCacheFactory2(module, cacheProvider);
    }


    @Override
    public HardWordsPresenterContract<HardWordsView, HardWordsRepository> get() {
        // Each call asks the provider again, so whether callers share a presenter depends on that
        // provider; a null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.bindReminderCache(cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
