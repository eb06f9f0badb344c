/*
 * Builds AppDependencies on demand from three javax.inject providers. Each get() asks every
 * provider for a value and constructs a new AppDependencies, so whether the services inside are
 * shared depends on how those providers scope them.
 */
package app.ui.presenter;

import app.prefs.AppPreferences;

import com.valvidor.reading.data.network.NetworkService;
import com.valvidor.reading.data.persistence.room.word.WordRepository;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, and get() narrows its return type to AppDependencies through a
 * covariant override.
 */
public final class DependenciesFactory implements Provider {
    private final Provider<AppPreferences> dataManagerProvider;
    private final Provider<NetworkService> apiServiceProvider;
    private final Provider<WordRepository> wordDaoProvider;

    public DependenciesFactory(Provider<AppPreferences> dataManagerProvider,
                               Provider<NetworkService> apiServiceProvider,
                               Provider<WordRepository> wordDaoProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.wordDaoProvider = wordDaoProvider;
    }

    public static DependenciesFactory create(Provider<AppPreferences> dataManagerProvider,
                                             Provider<NetworkService> apiServiceProvider,
                                             Provider<WordRepository> wordDaoProvider) {
        return new DependenciesFactory(dataManagerProvider, apiServiceProvider, wordDaoProvider);
    }

    @Override
    public AppDependencies get() {
        // Arguments follow the constructor's order: preferences, network service, word repository.
        return new AppDependencies(dataManagerProvider.get(), apiServiceProvider.get(), wordDaoProvider.get());
    }
}
