/*
 * Adds a WordRepository to DependencyHolder and meets ScreenDependencies through the inherited
 * getters.
 */
package app.ui.presenter;

import app.prefs.AppPreferences;
import app.ui.base.DependencyHolder;

import com.valvidor.reading.data.network.NetworkService;
import com.valvidor.reading.data.persistence.room.word.WordRepository;

import javax.inject.Inject;

public class AppDependencies extends DependencyHolder implements ScreenDependencies {
    /**
     * Private with no getter, so only code inside this class can reach the repository.
     */
    private final WordRepository wordDao;

    @Inject
    AppDependencies(AppPreferences dataManager, NetworkService apiService, WordRepository wordDao) {
        super(dataManager, apiService);
        this.wordDao = wordDao;
    }
}
