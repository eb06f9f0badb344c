/*
 * Provides an MvpInteractor by asking the upstream provider for a SettingsSource and returning it
 * through SettingsModule.bindSettings. Each get() calls that provider again, so this factory
 * shares no instance itself.
 */
package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import feedbackmvp.MvpInteractor;
import interactor.SettingsSource;

import javax.inject.Provider;

public final class SettingsFactory implements Provider<MvpInteractor> {
  private final SettingsModule module;

  private final Provider<SettingsSource> providerProvider;

  public SettingsFactory(SettingsModule module, Provider<SettingsSource> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public MvpInteractor get() {
    // checkNotNull throws NullPointerException with the message if bindSettings returns null.
    return checkNotNull(module.bindSettings(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsFactory create(SettingsModule module,
      Provider<SettingsSource> providerProvider) {
    return new SettingsFactory(module, providerProvider);
  }
}
