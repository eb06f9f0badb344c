/*
 * Dagger bindings that return a SyncSource as RatingInteractor, and a SyncCacheSource as
 * DialogPresenter, with RatingView and RatingInteractor type arguments, returning each argument
 * unchanged.
 */
package com.valvidor.reading.injection.module;

import rating.DialogPresenter;
import rating.RatingInteractor;
import rating.RatingView;
import sync.SyncCacheSource;
import sync.SyncSource;

import dagger.Module;
import dagger.Provides;

@Module
public class SyncModule {

  @Provides
  RatingInteractor bindSync(SyncSource rating) {
    return rating;
  }

  @Provides
  DialogPresenter<RatingView, RatingInteractor> bindSyncCache(SyncCacheSource<RatingView, RatingInteractor> syncCache) {
    return syncCache;
  }
}
