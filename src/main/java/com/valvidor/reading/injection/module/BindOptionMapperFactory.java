/*
 * Supplies an OptionMapper<OptionKey, Option2> by fetching an OptionMapperImpl with the same type
 * arguments and passing it to OptionBindingModule.bindOptionMapper, which returns it unchanged.
 */
package com.valvidor.reading.injection.module;

import wizardmvp.Option2;
import wizardmvp.OptionKey;
import wizardmvp.OptionMapper;
import wizardmvp.OptionMapperImpl;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class BindOptionMapperFactory implements Provider<OptionMapper<OptionKey, Option2>> {
    private final OptionBindingModule module;

    /**
     * Queried lazily in get(), not in the constructor, so a provider that is not yet ready when
     * this factory is built causes no failure until the first request.
     */
    private final Provider<OptionMapperImpl<OptionKey, Option2>> optionImplMapperProvider;

    public BindOptionMapperFactory(OptionBindingModule module,
            Provider<OptionMapperImpl<OptionKey, Option2>> optionImplMapperProvider) {
        this.module = module;
        this.optionImplMapperProvider = optionImplMapperProvider;
    }

    public static BindOptionMapperFactory create(OptionBindingModule module,
            Provider<OptionMapperImpl<OptionKey, Option2>> optionImplMapperProvider) {
        return new BindOptionMapperFactory(module, optionImplMapperProvider);
    }


    @Override
    public OptionMapper<OptionKey, Option2> get() {
        // A null from the module, which only happens if the provider gave null, is turned into a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.bindOptionMapper(optionImplMapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
