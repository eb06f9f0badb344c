/*
 * Narrows SessionImpl to SecondModel and SessionMapperImpl to SecondPresenter<SecondMvpView,
 * SecondModel> by returning each argument as is; null passes through unchanged.
 */
package com.valvidor.reading.injection.module;

import secondstep.SecondModel;
import secondstep.SessionImpl;
import secondstep.SecondMvpView;
import secondstep.SecondPresenter;
import secondstep.SessionMapperImpl;

public class SessionBindingModule {
    SecondModel bindSession(SessionImpl session) {
        return session;
    }

    SecondPresenter<SecondMvpView, SecondModel> bindSessionMapper(SessionMapperImpl<SecondMvpView, SecondModel> sessionImplMapper) {
        return sessionImplMapper;
    }
}
