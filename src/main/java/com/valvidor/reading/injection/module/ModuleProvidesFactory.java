/*
 * Supplies the SecondPresenter binding for dependency injection. Each get() takes a
 * SessionMapperImpl from the inner provider, hands it to the module's bindSessionMapper and
 * returns the result. A null result is never passed on: Preconditions.checkNotNull throws a
 * NullPointerException with the quoted message.
 */
package com.valvidor.reading.injection.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import secondstep.SecondModel;
import secondstep.SecondMvpView;
import secondstep.SecondPresenter;
import secondstep.SessionMapperImpl;

/**
 * Provider for the SessionMapper binding: it passes the SessionMapperImpl from the inner provider
 * to SessionBindingModule.bindSessionMapper.
 */
public final class ModuleProvidesFactory implements Provider<SecondPresenter<SecondMvpView, SecondModel>> {
    private final SessionBindingModule module;
    private final Provider<SessionMapperImpl<SecondMvpView, SecondModel>> provider;

    public ModuleProvidesFactory(SessionBindingModule module, Provider<SessionMapperImpl<SecondMvpView, SecondModel>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ModuleProvidesFactory create(SessionBindingModule module, Provider<SessionMapperImpl<SecondMvpView, SecondModel>> provider) {
        return new ModuleProvidesFactory(module, provider);
    }

    @Override
    public SecondPresenter<SecondMvpView, SecondModel> get() {
        // The inner provider is queried on every call, so whether callers share one instance
        // depends on that provider and the module, not on this factory.
        return Preconditions.checkNotNull(module.bindSessionMapper(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
