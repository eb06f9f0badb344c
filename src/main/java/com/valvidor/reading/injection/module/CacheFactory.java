/*
 * Provides a Cache by taking a CacheSource from the upstream provider and passing it through
 * CacheModule.bindCache. bindCache returns its argument as the Cache interface type.
 */
package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import firststep.Cache;
import firststep.CacheSource;

import javax.inject.Provider;

public final class CacheFactory implements Provider<Cache> {
  private final CacheModule module;

  private final Provider<CacheSource> providerProvider;

  public CacheFactory(CacheModule module, Provider<CacheSource> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public Cache get() {
    // The upstream provider is asked on every get(), so whether instances are shared depends on
    // that provider, not on this factory.
    return checkNotNull(module.bindCache(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheFactory create(CacheModule module,
      Provider<CacheSource> providerProvider) {
    return new CacheFactory(module, providerProvider);
  }
}
