/*
 * Provides a RatingInteractor by asking the upstream provider for a SyncSource and returning it
 * through SyncModule.bindSync. Each get() goes back to that provider, so this factory keeps no
 * instance.
 */
package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import rating.RatingInteractor;
import sync.SyncSource;

import javax.inject.Provider;

public final class SyncFactory implements Provider<RatingInteractor> {
  private final SyncModule module;

  private final Provider<SyncSource> providerProvider;

  public SyncFactory(SyncModule module, Provider<SyncSource> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public RatingInteractor get() {
    // checkNotNull throws NullPointerException with the message if bindSync returns null.
    return checkNotNull(module.bindSync(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SyncFactory create(SyncModule module, Provider<SyncSource> providerProvider) {
    return new SyncFactory(module, providerProvider);
  }
}
