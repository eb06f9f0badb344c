/*
 * Supplies an MvpView by fetching a PageImpl from viewProvider and passing it to
 * PageBindingModule.bindPage, which returns that same object as an MvpView.
 */
package com.valvidor.reading.injection.module;

import mvp.MvpView;
import mvp.PageImpl;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class BindPageFactory implements Provider<MvpView> {
    private final PageBindingModule module;

    private final Provider<PageImpl> viewProvider;

    public BindPageFactory(PageBindingModule module, Provider<PageImpl> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    public static BindPageFactory create(PageBindingModule module, Provider<PageImpl> viewProvider) {
        return new BindPageFactory(module, viewProvider);
    }


    @Override
    public MvpView get() {
        // Fetches, narrows and null-checks on every call; nothing is remembered between calls.
        return Preconditions.checkNotNull(module.bindPage(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
