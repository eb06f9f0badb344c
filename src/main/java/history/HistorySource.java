/*
 * Interactor of the speaking screens; it only passes the preferences and API service to
 * DependencyHolder and adds no methods.
 */
package history;

import com.valvidor.reading.data.network.NetworkService;

import javax.inject.Inject;

import app.prefs.AppPreferences;
import app.ui.base.DependencyHolder;

public class HistorySource extends DependencyHolder implements History {

    @Inject
    public HistorySource(AppPreferences dataManager, NetworkService apiService) {
        super(dataManager, apiService);
    }
}
