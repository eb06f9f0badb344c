/*
 * Provides a History by asking the upstream provider for a HistorySource and passing it through
 * HistoryModule.bindHistory. Each get() calls that provider again.
 */
package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import history.History;
import history.HistorySource;

import javax.inject.Provider;

public final class HistoryFactory implements Provider<History> {
  private final HistoryModule module;

  private final Provider<HistorySource> providerProvider;

  public HistoryFactory(HistoryModule module, Provider<HistorySource> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public History get() {
    // checkNotNull throws NullPointerException with the message if bindHistory returns null.
    return checkNotNull(module.bindHistory(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HistoryFactory create(HistoryModule module,
      Provider<HistorySource> providerProvider) {
    return new HistoryFactory(module, providerProvider);
  }
}
