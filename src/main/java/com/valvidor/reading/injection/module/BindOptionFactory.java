/*
 * Supplies an Option2 by fetching an OptionImpl from optionProvider and routing it through
 * OptionBindingModule.bindOption, which hands back the same object.
 */
package com.valvidor.reading.injection.module;

import wizardmvp.Option2;
import wizardmvp.OptionImpl;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class BindOptionFactory implements Provider<Option2> {
    private final OptionBindingModule module;

    private final Provider<OptionImpl> optionProvider;

    public BindOptionFactory(OptionBindingModule module, Provider<OptionImpl> optionProvider) {
        this.module = module;
        this.optionProvider = optionProvider;
    }

    public static BindOptionFactory create(OptionBindingModule module, Provider<OptionImpl> optionProvider) {
        return new BindOptionFactory(module, optionProvider);
    }


    @Override
    public Option2 get() {
        // No instance is kept between calls; every get() repeats the provider fetch and the null
        // check, throwing NullPointerException on null.
        return Preconditions.checkNotNull(module.bindOption(optionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
