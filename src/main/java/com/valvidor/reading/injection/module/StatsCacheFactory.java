/*
 * Provides StatsCache<StatsKey, Stats> by taking a StatsCacheSource with the same type arguments
 * from the upstream provider and passing it through StatsModule.bindStatsCache.
 */
package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import home.presenter.Stats;
import home.presenter.StatsCache;
import home.presenter.StatsCacheSource;
import home.presenter.StatsKey;

import javax.inject.Provider;

public final class StatsCacheFactory implements Provider<StatsCache<StatsKey, Stats>> {
  private final StatsModule module;

  /**
   * StatsKey and Stats must match the type arguments in bindStatsCache; a source keyed differently
   * will not fit.
   */
  private final Provider<StatsCacheSource<StatsKey, Stats>> providerProvider;

  public StatsCacheFactory(StatsModule module,
      Provider<StatsCacheSource<StatsKey, Stats>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public StatsCache<StatsKey, Stats> get() {
    // The upstream provider is called again on every get(), and a null result throws
    // NullPointerException with this message.
    return checkNotNull(module.bindStatsCache(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StatsCacheFactory create(StatsModule module,
      Provider<StatsCacheSource<StatsKey, Stats>> providerProvider) {
    return new StatsCacheFactory(module, providerProvider);
  }
}
