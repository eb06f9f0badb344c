package com.valvidor.reading.injection.module;

import network.Network;
import network.NetworkCache;
import network.NetworkCacheSource;
import network.NetworkKey;
import network.NetworkSource;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the network source and its cache to their interfaces. The generic arguments must match at
 * injection sites.
 */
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
