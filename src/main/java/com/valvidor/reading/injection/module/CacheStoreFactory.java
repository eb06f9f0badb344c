/*
 * Provides CacheStore<Object, Cache> by asking the upstream provider for a CacheStoreSource and
 * passing it through CacheModule.bindCacheStore. Nothing is held between calls, so each get() goes
 * back to the upstream provider.
 */
package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import firststep.Cache;
import firststep.CacheStore;
import firststep.CacheStoreSource;

import javax.inject.Provider;

public final class CacheStoreFactory implements Provider<CacheStore<Object, Cache>> {
  private final CacheModule module;

  /**
   * The type arguments must match bindCacheStore exactly; a CacheStoreSource with other parameters
   * cannot feed this provider.
   */
  private final Provider<CacheStoreSource<Object, Cache>> cacheProvider;

  public CacheStoreFactory(CacheModule module,
      Provider<CacheStoreSource<Object, Cache>> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CacheStore<Object, Cache> get() {
    return checkNotNull(module.bindCacheStore(cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheStoreFactory create(CacheModule module,
      Provider<CacheStoreSource<Object, Cache>> cacheProvider) {
    return new CacheStoreFactory(module, cacheProvider);
  }
}
