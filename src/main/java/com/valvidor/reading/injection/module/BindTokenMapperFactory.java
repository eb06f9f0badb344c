/*
 * Supplies a PremiumPresenter<Object, BillingEvent> by taking a TokenMapperImpl<Object,
 * BillingEvent> from tokenImplMapperProvider and passing it to TokenBindingModule.bindTokenMapper,
 * which returns its argument as is.
 */
package com.valvidor.reading.injection.module;

import presenter.BillingEvent;
import presenter.PremiumPresenter;
import token.TokenMapperImpl;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class BindTokenMapperFactory implements Provider<PremiumPresenter<Object, BillingEvent>> {
    private final TokenBindingModule module;

    /**
     * Consulted only inside get(), so creating the factory does not build the presenter.
     */
    private final Provider<TokenMapperImpl<Object, BillingEvent>> tokenImplMapperProvider;

    public BindTokenMapperFactory(TokenBindingModule module,
            Provider<TokenMapperImpl<Object, BillingEvent>> tokenImplMapperProvider) {
        this.module = module;
        this.tokenImplMapperProvider = tokenImplMapperProvider;
    }

    public static BindTokenMapperFactory create(TokenBindingModule module,
            Provider<TokenMapperImpl<Object, BillingEvent>> tokenImplMapperProvider) {
        return new BindTokenMapperFactory(module, tokenImplMapperProvider);
    }


    @Override
    public PremiumPresenter<Object, BillingEvent> get() {
        // Each call repeats the fetch, so the returned presenter is whatever the provider yields
        // then; null becomes a NullPointerException.
        return Preconditions.checkNotNull(module.bindTokenMapper(tokenImplMapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
