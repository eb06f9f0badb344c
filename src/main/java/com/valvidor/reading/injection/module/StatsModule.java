package com.valvidor.reading.injection.module;

import stats.Stats;
import stats.StatsCache;
import stats.StatsCacheSource;
import stats.StatsKey;
import stats.StatsSource;

import dagger.Module;
import dagger.Provides;

/**
 * Binds StatsSource as Stats and binds the cache source to StatsCache with matching key and value
 * types.
 */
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
