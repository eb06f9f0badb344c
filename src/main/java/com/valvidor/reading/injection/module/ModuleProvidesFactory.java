package com.valvidor.reading.injection.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import session.Session;
import session.SessionKey;
import session.SessionMapper;
import session.SessionMapperImpl;

/**
 * Provider for the SessionMapper binding: it passes the SessionMapperImpl from the inner provider
 * to AppModule.bindSessionMapper.
 */
public final class ModuleProvidesFactory implements Provider<SessionMapper<SessionKey, Session>> {
    private final AppModule module;
    private final Provider<SessionMapperImpl<SessionKey, Session>> provider;

    public ModuleProvidesFactory(AppModule module, Provider<SessionMapperImpl<SessionKey, Session>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ModuleProvidesFactory create(AppModule module, Provider<SessionMapperImpl<SessionKey, Session>> provider) {
        return new ModuleProvidesFactory(module, provider);
    }

    @Override
    public SessionMapper<SessionKey, Session> get() {
        // Each call resolves a new value from the inner provider. A null from bindSessionMapper
        // throws NullPointerException with this message instead of being returned.
        return Preconditions.checkNotNull(module.bindSessionMapper(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
