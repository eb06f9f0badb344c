/*
 * Builds ContextualPresenter instances for injection: the three providers are stored once, and
 * each get() asks every provider for a value and passes them to the package-private constructor,
 * so every call yields a new instance.
 */
package app.presenter;

import android.content.Context;

import com.valvidor.reading.data.network.NetworkService;

import javax.inject.Provider;

import app.prefs.AppPreferences;

public final class ContextualPresenterFactory implements Provider<ContextualPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> repositoryProvider;

  private final Provider<NetworkService> networkServiceProvider;

  public ContextualPresenterFactory(
      Provider<Context> contextProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<NetworkService> networkServiceProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public ContextualPresenter get() {
    // Arguments go in the constructor's order, context first; a provider that hands back the same
    // object each time makes these instances share it.
    return new ContextualPresenter(
        contextProvider.get(), repositoryProvider.get(), networkServiceProvider.get());
  }

  public static ContextualPresenterFactory create(
      Provider<Context> contextProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<NetworkService> networkServiceProvider) {
    return new ContextualPresenterFactory(
        contextProvider, repositoryProvider, networkServiceProvider);
  }
}
