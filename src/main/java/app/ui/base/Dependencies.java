/*
 * Exposes two shared services: the AppPreferences store and the NetworkService.
 */
package app.ui.base;

import app.prefs.AppPreferences;

import com.valvidor.reading.data.network.NetworkService;

public interface Dependencies {
    AppPreferences getDataManager();

    NetworkService getApiService();
}
