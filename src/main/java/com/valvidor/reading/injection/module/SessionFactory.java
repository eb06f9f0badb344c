/*
 * Supplies a SecondModel by fetching a SessionImpl from sessionProvider and handing it to
 * SessionBindingModule.bindSession, which returns it under the SecondModel type.
 */
package com.valvidor.reading.injection.module;

import secondstep.SecondModel;
import secondstep.SessionImpl;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SessionFactory implements Provider<SecondModel> {
    private final SessionBindingModule module;

    /**
     * Queried only in get(), so no SessionImpl exists until the first request.
     */
    private final Provider<SessionImpl> sessionProvider;

    public SessionFactory(SessionBindingModule module, Provider<SessionImpl> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    public static SessionFactory create(SessionBindingModule module, Provider<SessionImpl> sessionProvider) {
        return new SessionFactory(module, sessionProvider);
    }


    @Override
    public SecondModel get() {
        // Repeats the fetch on every call; if the module returns null, checkNotNull throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.bindSession(sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
