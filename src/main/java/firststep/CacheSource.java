/*
 * Supplies the name step's interactor by handing the injected preferences and network service to
 * DependencyHolder; it adds no members of its own.
 */
package firststep;

import app.prefs.AppPreferences;
import app.ui.base.DependencyHolder;

import com.valvidor.reading.data.network.NetworkService;

import javax.inject.Inject;

public class CacheSource extends DependencyHolder implements Cache {

    @Inject
    public CacheSource(AppPreferences appPreferences, NetworkService networkService) {
        super(appPreferences, networkService);
    }
}
