package sync;

import app.prefs.AppPreferences;
import app.ui.base.DependencyHolder;

import com.valvidor.reading.data.network.NetworkService;

import javax.inject.Inject;

import rating.RatingInteractor;

/**
 * Rating interactor: the shared preferences and API service only.
 */
public class SyncSource extends DependencyHolder implements RatingInteractor {

    @Inject
    public SyncSource(AppPreferences preferences, NetworkService apiService) {
        super(preferences, apiService);
    }
}
