/*
 * Exam date step interactor; both injected dependencies go to DependencyHolder, which keeps the
 * preferences the presenter stores the date in.
 */
package secondstep;

import app.prefs.AppPreferences;
import app.ui.base.DependencyHolder;

import com.valvidor.reading.data.network.NetworkService;

import javax.inject.Inject;

public class SessionImpl extends DependencyHolder implements SecondModel {

    @Inject
    public SessionImpl(AppPreferences appPreferences, NetworkService networkService) {
        super(appPreferences, networkService);
    }
}
