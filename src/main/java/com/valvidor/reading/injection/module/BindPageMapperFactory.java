/*
 * Supplies an MvpPresenter<Object, MvpView> by taking a PageMapperImpl of the same type arguments
 * from readingMapperProvider and passing it through PageBindingModule.bindPageMapper, which
 * returns it unchanged.
 */
package com.valvidor.reading.injection.module;

import mvp.MvpPresenter;
import mvp.MvpView;
import mvp.PageMapperImpl;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class BindPageMapperFactory implements Provider<MvpPresenter<Object, MvpView>> {
    private final PageBindingModule module;

    /**
     * Held until get() runs; the constructor stores it without calling it.
     */
    private final Provider<PageMapperImpl<Object, MvpView>> readingMapperProvider;

    public BindPageMapperFactory(PageBindingModule module,
            Provider<PageMapperImpl<Object, MvpView>> readingMapperProvider) {
        this.module = module;
        this.readingMapperProvider = readingMapperProvider;
    }

    public static BindPageMapperFactory create(PageBindingModule module,
            Provider<PageMapperImpl<Object, MvpView>> readingMapperProvider) {
        return new BindPageMapperFactory(module, readingMapperProvider);
    }


    @Override
    public MvpPresenter<Object, MvpView> get() {
        // Each call asks the provider again, so whether callers share one presenter depends on
        // that provider; a null result throws NullPointerException.
        return Preconditions.checkNotNull(module.bindPageMapper(readingMapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
