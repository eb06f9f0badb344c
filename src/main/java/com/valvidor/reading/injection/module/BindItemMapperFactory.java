/*
 * Supplies a ContentMvpPresenter<Object, ContentPresenter> by fetching a GenericPresenter of the
 * same type arguments and passing it to ItemBindingModule.bindItemMapper, which returns its
 * argument as is.
 */
package com.valvidor.reading.injection.module;

import app.presenter.ContentMvpPresenter;
import app.presenter.ContentPresenter;
import app.presenter.GenericPresenter;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class BindItemMapperFactory implements Provider<ContentMvpPresenter<Object, ContentPresenter>> {
    private final ItemBindingModule module;

    /**
     * Read only inside get(), so building this factory does not create the presenter; creation is
     * deferred to each request.
     */
    private final Provider<GenericPresenter<Object, ContentPresenter>> indicatorMapperProvider;

    public BindItemMapperFactory(ItemBindingModule module,
            Provider<GenericPresenter<Object, ContentPresenter>> indicatorMapperProvider) {
        this.module = module;
        this.indicatorMapperProvider = indicatorMapperProvider;
    }

    public static BindItemMapperFactory create(ItemBindingModule module,
            Provider<GenericPresenter<Object, ContentPresenter>> indicatorMapperProvider) {
        return new BindItemMapperFactory(module, indicatorMapperProvider);
    }


    @Override
    public ContentMvpPresenter<Object, ContentPresenter> get() {
        // Each call asks the provider again, so the presenter returned depends on that provider's
        // own scope; a null from the module throws NullPointerException.
        return Preconditions.checkNotNull(module.bindItemMapper(indicatorMapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
