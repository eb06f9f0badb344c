/*
 * Each get() call asks presenterProvider for a presenter and routes it through
 * ReadingModule.providePresenter, so what get() returns is a new or a shared instance exactly as
 * presenterProvider returns.
 */
package com.valvidor.reading.ui.reading;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Hands the module the ReadingPresenterImpl from the provider so callers only see the
 * ReadingPresenter interface.
 */
public final class ReadingModule_ProvidePresenterFactory implements Provider {
    private final ReadingModule module;

    /**
     * Source of the concrete presenter; how often it builds one is its own concern, since this
     * factory stores nothing.
     */
    private final Provider<ReadingPresenterImpl<ReadingView, ReadingRepository>> presenterProvider;

    public ReadingModule_ProvidePresenterFactory(ReadingModule module,
                                                 Provider<ReadingPresenterImpl<ReadingView, ReadingRepository>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static ReadingModule_ProvidePresenterFactory create(ReadingModule module,
                                                               Provider<ReadingPresenterImpl<ReadingView, ReadingRepository>> presenterProvider) {
        return new ReadingModule_ProvidePresenterFactory(module, presenterProvider);
    }

    @Override
    public ReadingPresenter<ReadingView, ReadingRepository> get() {
        // If providePresenter returns null, checkNotNull throws a NullPointerException with this
        // message rather than returning null.
        return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
