/*
 * Injectable Dependencies implementation that stores the AppPreferences and NetworkService passed
 * to its constructor and returns those same instances from its getters.
 */
package app.ui.base;

import app.prefs.AppPreferences;

import com.valvidor.reading.data.network.NetworkService;

import javax.inject.Inject;

public class DependencyHolder implements Dependencies {
    private final AppPreferences dataManager;
    private final NetworkService apiService;

    /**
     * The fields are final and assigned only here; null arguments are stored without any check.
     */
    @Inject
    public DependencyHolder(AppPreferences dataManager, NetworkService apiService) {
        this.dataManager = dataManager;
        this.apiService = apiService;
    }

    @Override
    public AppPreferences getDataManager() {
        return dataManager;
    }

    @Override
    public NetworkService getApiService() {
        return apiService;
    }
}
