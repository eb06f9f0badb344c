package com.valvidor.reading.injection.module;

import session.Session;
import session.SessionImpl;
import session.SessionKey;
import session.SessionMapper;
import session.SessionMapperImpl;

/**
 * Both methods return their argument unchanged, so callers receive the injected implementation
 * itself under the Session or SessionMapper type.
 */
public class SessionBindingModule {
    Session bindSession(SessionImpl session) {
        return session;
    }

    SessionMapper<SessionKey, Session> bindSessionMapper(SessionMapperImpl<SessionKey, Session> sessionImplMapper) {
        return sessionImplMapper;
    }
}
