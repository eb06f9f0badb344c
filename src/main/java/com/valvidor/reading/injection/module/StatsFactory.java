/*
 * Provides Stats by asking the upstream provider for a StatsSource and returning it through
 * StatsModule.bindStats. Each get() calls that provider again, so sharing depends on it alone.
 */
package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import home.presenter.Stats;
import home.presenter.StatsSource;

import javax.inject.Provider;

public final class StatsFactory implements Provider<Stats> {
  private final StatsModule module;

  private final Provider<StatsSource> providerProvider;

  public StatsFactory(StatsModule module, Provider<StatsSource> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public Stats get() {
    // checkNotNull throws NullPointerException with the message if bindStats returns null.
    return checkNotNull(module.bindStats(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StatsFactory create(StatsModule module,
      Provider<StatsSource> providerProvider) {
    return new StatsFactory(module, providerProvider);
  }
}
