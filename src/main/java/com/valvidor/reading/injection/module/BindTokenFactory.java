/*
 * Supplies a BillingEvent by fetching a TokenImpl from tokenImplProvider and routing it through
 * TokenBindingModule.bindToken, which returns that object unchanged.
 */
package com.valvidor.reading.injection.module;

import presenter.BillingEvent;
import token.TokenImpl;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class BindTokenFactory implements Provider<BillingEvent> {
    private final TokenBindingModule module;

    private final Provider<TokenImpl> tokenImplProvider;

    public BindTokenFactory(TokenBindingModule module, Provider<TokenImpl> tokenImplProvider) {
        this.module = module;
        this.tokenImplProvider = tokenImplProvider;
    }

    public static BindTokenFactory create(TokenBindingModule module, Provider<TokenImpl> tokenImplProvider) {
        return new BindTokenFactory(module, tokenImplProvider);
    }


    @Override
    public BillingEvent get() {
        // The TokenImpl is requested on each call rather than at construction; if the module
        // returns null, checkNotNull throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.bindToken(tokenImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
