package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import app.ui.presenter.ScreenDependencies;
import presenter.ScreenDependencyPresenter;
import presenter.ScreenDependencyPresenterImpl;

import javax.inject.Provider;

/**
 * Provides ScreenDependencyPresenter<Object, ScreenDependencies> from the implementation the
 * delegate returns, via bindMetricCache. The delegate is consulted afresh on every call.
 */
public final class MetricCacheFactory implements Provider<ScreenDependencyPresenter<Object, ScreenDependencies>> {
  private final MetricModule module;

  private final Provider<ScreenDependencyPresenterImpl<Object, ScreenDependencies>> providerProvider;

  public MetricCacheFactory(MetricModule module,
      Provider<ScreenDependencyPresenterImpl<Object, ScreenDependencies>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ScreenDependencyPresenter<Object, ScreenDependencies> get() {
    // checkNotNull applies because bindMetricCache is not marked @Nullable.
    return checkNotNull(module.bindMetricCache(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MetricCacheFactory create(MetricModule module,
      Provider<ScreenDependencyPresenterImpl<Object, ScreenDependencies>> providerProvider) {
    return new MetricCacheFactory(module, providerProvider);
  }
}
