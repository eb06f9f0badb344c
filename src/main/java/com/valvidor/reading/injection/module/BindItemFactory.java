/*
 * Supplies a ContentPresenter by taking a ContextualPresenter from indicatorProvider and handing
 * it to ItemBindingModule.bindItem, which returns that object unchanged under the ContentPresenter
 * type.
 */
package com.valvidor.reading.injection.module;

import app.presenter.ContentPresenter;
import app.presenter.ContextualPresenter;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class BindItemFactory implements Provider<ContentPresenter> {
    private final ItemBindingModule module;

    private final Provider<ContextualPresenter> indicatorProvider;

    public BindItemFactory(ItemBindingModule module, Provider<ContextualPresenter> indicatorProvider) {
        this.module = module;
        this.indicatorProvider = indicatorProvider;
    }

    /**
     * Equivalent to the constructor; nothing is cached, so each call builds a separate factory
     * over the same module and provider.
     */
    public static BindItemFactory create(ItemBindingModule module, Provider<ContextualPresenter> indicatorProvider) {
        return new BindItemFactory(module, indicatorProvider);
    }


    @Override
    public ContentPresenter get() {
        // The dependency is fetched first, then the module narrows it, then the null check runs;
        // null becomes a NullPointerException here.
        return Preconditions.checkNotNull(module.bindItem(indicatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
