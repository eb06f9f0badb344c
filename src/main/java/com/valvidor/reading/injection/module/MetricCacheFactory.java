/*
 * Adapts a Presenter<Object, ScreenDependencies> into the PresenterContract type that consumers
 * request. The module and upstream provider are final fields, set once by the constructor or by
 * create.
 */
package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import app.ui.presenter.ScreenDependencies;
import app.ui.presenter.PresenterContract;
import app.ui.presenter.Presenter;

import javax.inject.Provider;

/**
 * Provides PresenterContract<Object, ScreenDependencies> from the implementation the
 * delegate returns, via bindMetricCache. The delegate is consulted afresh on every call.
 */
public final class MetricCacheFactory implements Provider<PresenterContract<Object, ScreenDependencies>> {
  private final MetricModule module;

  /**
   * The Object and ScreenDependencies type arguments must match bindMetricCache exactly, or this
   * provider cannot be passed in.
   */
  private final Provider<Presenter<Object, ScreenDependencies>> providerProvider;

  public MetricCacheFactory(MetricModule module,
      Provider<Presenter<Object, ScreenDependencies>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PresenterContract<Object, ScreenDependencies> get() {
    // If bindMetricCache returns null, checkNotNull throws NullPointerException carrying this
    // message instead of injecting null.
    return checkNotNull(module.bindMetricCache(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MetricCacheFactory create(MetricModule module,
      Provider<Presenter<Object, ScreenDependencies>> providerProvider) {
    return new MetricCacheFactory(module, providerProvider);
  }
}
