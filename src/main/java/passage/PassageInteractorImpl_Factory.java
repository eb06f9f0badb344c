/*
 * Builds PassageInteractorImpl instances for injection by pulling the preferences, network service
 * and DAO from their providers each time get is called. Nothing is cached here, so every get
 * yields a new interactor unless the caller scopes it.
 */
package passage;

import com.valvidor.reading.data.network.NetworkService;
import com.valvidor.reading.data.persistence.room.passage.PassageRxDao;

import app.prefs.AppPreferences;

import javax.inject.Provider;

public final class PassageInteractorImpl_Factory implements Provider<PassageInteractorImpl> {
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<NetworkService> apiServiceProvider;

  private final Provider<PassageRxDao> passageDaoProvider;

  public PassageInteractorImpl_Factory(Provider<AppPreferences> preferencesProvider,
      Provider<NetworkService> apiServiceProvider, Provider<PassageRxDao> passageDaoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.passageDaoProvider = passageDaoProvider;
  }

  @Override
  public PassageInteractorImpl get() {
    // The provider order must match the constructor's parameter order: preferences, then network
    // service, then DAO.
    return new PassageInteractorImpl(preferencesProvider.get(), apiServiceProvider.get(), passageDaoProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same three providers.
   */
  public static PassageInteractorImpl_Factory create(Provider<AppPreferences> preferencesProvider,
      Provider<NetworkService> apiServiceProvider, Provider<PassageRxDao> passageDaoProvider) {
    return new PassageInteractorImpl_Factory(preferencesProvider, apiServiceProvider, passageDaoProvider);
  }
}
