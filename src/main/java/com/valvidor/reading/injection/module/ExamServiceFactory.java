/*
 * Supplies a HardWordsRepository by taking a HardWordsInteractor from cacheProvider and passing it
 * to ReminderModule.bindReminder; the module's result is null-checked before being returned.
 */
package com.valvidor.reading.injection.module;

import raltarix.HardWordsInteractor;
import raltarix.HardWordsRepository;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ExamServiceFactory implements Provider<HardWordsRepository> {
    private final ReminderModule module;

    /**
     * Not read in the constructor, so the interactor is created only when get() is called.
     */
    private final Provider<HardWordsInteractor> cacheProvider;

    public ExamServiceFactory(ReminderModule module, Provider<HardWordsInteractor> cacheProvider) {
        this.module = module;
        this.cacheProvider = cacheProvider;
    }

    public static ExamServiceFactory create(ReminderModule module, Provider<HardWordsInteractor> cacheProvider) {
        return new ExamServiceFactory(module, cacheProvider);
    }


    @Override
    public HardWordsRepository get() {
        // The provider is asked anew on each call, so callers share an interactor only if that
        // provider does; a null result throws NullPointerException.
        return Preconditions.checkNotNull(module.bindReminder(cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
