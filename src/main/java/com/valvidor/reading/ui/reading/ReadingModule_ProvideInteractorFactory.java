/*
 * Provider that takes a ReadingInteractorImpl from its held provider, passes it through
 * ReadingModule.provideInteractor and returns it typed as ReadingRepository.
 */
package com.valvidor.reading.ui.reading;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ReadingModule_ProvideInteractorFactory implements Provider {
    private final ReadingModule module;

    /**
     * Despite its name, supplies the ReadingInteractorImpl instance, not preferences.
     */
    private final Provider<ReadingInteractorImpl> dataManagerProvider;

    public ReadingModule_ProvideInteractorFactory(ReadingModule module,
                                                  Provider<ReadingInteractorImpl> dataManagerProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static ReadingModule_ProvideInteractorFactory create(ReadingModule module,
                                                                Provider<ReadingInteractorImpl> dataManagerProvider) {
        return new ReadingModule_ProvideInteractorFactory(module, dataManagerProvider);
    }

    @Override
    public ReadingRepository get() {
        // A null from the module makes checkNotNull throw a NullPointerException carrying the
        // given message instead of handing null on.
        return Preconditions.checkNotNull(module.provideInteractor(dataManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
