/*
 * Static helper that passes a SyncCacheSource<RatingView, RatingInteractor> through
 * SyncModule.bindSyncCache. The caller supplies the module instance and the source directly, with
 * no provider in between.
 */
package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import rating.DialogPresenter;
import rating.RatingInteractor;
import rating.RatingView;
import sync.SyncCacheSource;

public final class SyncCacheFactory {
  public static DialogPresenter<RatingView, RatingInteractor> provideSyncCache(
      SyncModule instance,
      SyncCacheSource<RatingView, RatingInteractor> syncCache) {
    // checkNotNull throws NullPointerException with the message if bindSyncCache returns null.
    return checkNotNull(instance.bindSyncCache(syncCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
