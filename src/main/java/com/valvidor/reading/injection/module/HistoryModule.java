/*
 * Dagger bindings that return a HistorySource as History and a Fetcher<HistoryKey, History> as
 * HistoryCache<HistoryKey, History>, each unchanged.
 */
package com.valvidor.reading.injection.module;

import history.Fetcher;
import history.History;
import history.HistoryCache;
import history.HistoryKey;
import history.HistorySource;

import dagger.Module;
import dagger.Provides;

@Module
public class HistoryModule {

  @Provides
  History bindHistory(HistorySource historySource) {
    return historySource;
  }

  @Provides
  HistoryCache<HistoryKey, History> bindHistoryCache(Fetcher<HistoryKey, History> historyCache) {
    return historyCache;
  }

}
