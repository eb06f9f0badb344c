/*
 * Dagger bindings that return a NetworkSource as Network and a NetworkCacheSource<NetworkKey,
 * Network> as NetworkCache<NetworkKey, Network>, each unchanged.
 */
package com.valvidor.reading.injection.module;

import fourthstep.Network;
import fourthstep.NetworkCache;
import fourthstep.NetworkCacheSource;
import fourthstep.NetworkKey;
import fourthstep.NetworkSource;

import dagger.Module;
import dagger.Provides;

@Module
public class NetworkModule2 {

  @Provides
  Network bindNetwork(NetworkSource source) {
    return source;
  }

  @Provides
  NetworkCache<NetworkKey, Network> bindNetworkCache(NetworkCacheSource<NetworkKey,Network> networkCache) {
    return networkCache;
  }
}
