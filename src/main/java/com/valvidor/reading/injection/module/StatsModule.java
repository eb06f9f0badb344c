/*
 * Dagger bindings that return a StatsSource as Stats and a StatsCacheSource<StatsKey, Stats> as
 * StatsCache<StatsKey, Stats>, each unchanged.
 */
package com.valvidor.reading.injection.module;

import home.presenter.Stats;
import home.presenter.StatsCache;
import home.presenter.StatsCacheSource;
import home.presenter.StatsKey;
import home.presenter.StatsSource;

import dagger.Module;
import dagger.Provides;

@Module
public class StatsModule {

  @Provides
  Stats bindStats(StatsSource statsSource) {
    return statsSource;
  }

  @Provides
  StatsCache<StatsKey, Stats> bindStatsCache(StatsCacheSource<StatsKey, Stats> statsCache) {
    return statsCache;
  }
}
