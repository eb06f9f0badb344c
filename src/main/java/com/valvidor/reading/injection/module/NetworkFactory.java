/*
 * Provides a Network by asking the upstream provider for a NetworkSource and returning it through
 * NetworkModule2.bindNetwork. Each get() goes back to that provider, so this factory shares
 * nothing.
 */
package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import fourthstep.Network;
import fourthstep.NetworkSource;

import javax.inject.Provider;

public final class NetworkFactory implements Provider<Network> {
  private final NetworkModule2 module;

  private final Provider<NetworkSource> providerProvider;

  public NetworkFactory(NetworkModule2 module, Provider<NetworkSource> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public Network get() {
    // checkNotNull throws NullPointerException with the message if bindNetwork returns null.
    return checkNotNull(module.bindNetwork(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkFactory create(NetworkModule2 module,
      Provider<NetworkSource> providerProvider) {
    return new NetworkFactory(module, providerProvider);
  }
}
