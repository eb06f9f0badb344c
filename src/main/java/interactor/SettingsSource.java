/*
 * Injectable feedback interactor whose constructor hands both dependencies to DependencyHolder,
 * which supplies every member MvpInteractor asks of this class.
 */
package interactor;

import app.prefs.AppPreferences;
import app.ui.base.DependencyHolder;

import com.valvidor.reading.data.network.NetworkService;

import javax.inject.Inject;

import feedbackmvp.MvpInteractor;

/**
 * Feedback interactor: the shared preferences and API service only.
 */
public class SettingsSource extends DependencyHolder implements MvpInteractor {

    @Inject
    public SettingsSource(AppPreferences preferences, NetworkService apiService) {
        super(preferences, apiService);
    }
}
