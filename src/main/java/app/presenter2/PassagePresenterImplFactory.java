/*
 * A Provider that builds a new PassagePresenterImpl on every get call. It asks each of its three
 * providers for a dependency at that moment instead of holding instances, and create is a static
 * shortcut for the constructor.
 */
package app.presenter2;

import app.prefs.AppPreferences;

import com.valvidor.reading.data.network.NetworkService;
import com.valvidor.reading.data.persistence.room.passage.PassageRxDao;

import javax.inject.Provider;

public final class PassagePresenterImplFactory implements Provider {
  private final Provider<AppPreferences> prefsProvider;

  private final Provider<NetworkService> serviceProvider;

  private final Provider<PassageRxDao> daoProvider;

  public PassagePresenterImplFactory(Provider<AppPreferences> prefsProvider,
      Provider<NetworkService> serviceProvider, Provider<PassageRxDao> daoProvider) {
    this.prefsProvider = prefsProvider;
    this.serviceProvider = serviceProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public PassagePresenterImpl get() {
    // Nothing is cached, so two get calls yield two separate presenters; whether their
    // dependencies are shared is up to each provider.
    return new PassagePresenterImpl(prefsProvider.get(), serviceProvider.get(), daoProvider.get());
  }

  public static PassagePresenterImplFactory create(Provider<AppPreferences> prefsProvider,
      Provider<NetworkService> serviceProvider, Provider<PassageRxDao> daoProvider) {
    return new PassagePresenterImplFactory(prefsProvider, serviceProvider, daoProvider);
  }
}
