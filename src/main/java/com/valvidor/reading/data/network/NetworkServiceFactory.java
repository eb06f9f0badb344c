/*
 * javax.inject Provider that builds a NetworkService by asking its own provider for
 * NetworkRequests on each get().
 */
package com.valvidor.reading.data.network;

import javax.inject.Provider;

public final class NetworkServiceFactory implements Provider<NetworkService> {
  private final Provider<NetworkRequests> requestsProvider;

  public NetworkServiceFactory(Provider<NetworkRequests> requestsProvider) {
    this.requestsProvider = requestsProvider;
  }

  @Override
  public NetworkService get() {
    // Nothing is cached here: every get() returns a fresh instance.
    return new NetworkService(requestsProvider.get());
  }

  public static NetworkServiceFactory create(Provider<NetworkRequests> requestsProvider) {
    return new NetworkServiceFactory(requestsProvider);
  }
}
