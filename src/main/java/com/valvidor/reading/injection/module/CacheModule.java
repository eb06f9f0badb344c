/*
 * Dagger bindings that expose CacheSource as Cache, and CacheStoreSource<Object, Cache> as
 * CacheStore<Object, Cache>, by returning the argument unchanged.
 */
package com.valvidor.reading.injection.module;

import firststep.Cache;
import firststep.CacheSource;
import firststep.CacheStore;
import firststep.CacheStoreSource;

import dagger.Module;
import dagger.Provides;

@Module
public class CacheModule {

  @Provides
  Cache bindCache(CacheSource cacheSource) {
    return cacheSource;
  }

  @Provides
  CacheStore<Object, Cache> bindCacheStore(CacheStoreSource<Object, Cache> cache) {
    return cache;
  }

}
