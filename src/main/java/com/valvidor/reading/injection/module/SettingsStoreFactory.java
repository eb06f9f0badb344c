/*
 * Provides AppPreferences by taking an AppPreferencesImpl from the upstream provider and passing
 * it through AppModule.provideSettingsStore. This factory calls the upstream provider on every
 * get().
 */
package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import app.prefs.AppPreferences;
import app.prefs.AppPreferencesImpl;

import javax.inject.Provider;

public final class SettingsStoreFactory implements Provider<AppPreferences> {
  private final AppModule module;

  private final Provider<AppPreferencesImpl> settingsStoreProvider;

  public SettingsStoreFactory(AppModule module,
      Provider<AppPreferencesImpl> settingsStoreProvider) {
    this.module = module;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  @Override
  public AppPreferences get() {
    // checkNotNull throws NullPointerException with the message if provideSettingsStore returns
    // null.
    return checkNotNull(module.provideSettingsStore(settingsStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsStoreFactory create(AppModule module,
      Provider<AppPreferencesImpl> settingsStoreProvider) {
    return new SettingsStoreFactory(module, settingsStoreProvider);
  }
}
