/*
 * Provides NetworkCache<NetworkKey, Network> by taking a NetworkCacheSource with the same type
 * arguments from the upstream provider and passing it through NetworkModule2.bindNetworkCache. It
 * keeps no state beyond the module and provider set at construction.
 */
package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import fourthstep.Network;
import fourthstep.NetworkCache;
import fourthstep.NetworkCacheSource;
import fourthstep.NetworkKey;

import javax.inject.Provider;

public final class NetworkCacheFactory implements Provider<NetworkCache<NetworkKey, Network>> {
  private final NetworkModule2 module;

  /**
   * The key and value types must be NetworkKey and Network to match bindNetworkCache.
   */
  private final Provider<NetworkCacheSource<NetworkKey, Network>> providerProvider;

  public NetworkCacheFactory(NetworkModule2 module,
      Provider<NetworkCacheSource<NetworkKey, Network>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public NetworkCache<NetworkKey, Network> get() {
    // Each get() calls the upstream provider again, and a null result throws NullPointerException
    // with the message.
    return checkNotNull(module.bindNetworkCache(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkCacheFactory create(NetworkModule2 module,
      Provider<NetworkCacheSource<NetworkKey, Network>> providerProvider) {
    return new NetworkCacheFactory(module, providerProvider);
  }
}
