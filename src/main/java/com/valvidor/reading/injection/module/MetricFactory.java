/*
 * Provides ScreenDependencies by asking the upstream provider for an AppDependencies and returning
 * it through MetricModule.bindMetric. Each get() calls that provider again, so this factory keeps
 * no instance.
 */
package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import app.ui.presenter.AppDependencies;
import app.ui.presenter.ScreenDependencies;

import javax.inject.Provider;

public final class MetricFactory implements Provider<ScreenDependencies> {
  private final MetricModule module;

  private final Provider<AppDependencies> providerProvider;

  public MetricFactory(MetricModule module, Provider<AppDependencies> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ScreenDependencies get() {
    // checkNotNull throws NullPointerException with the message if bindMetric returns null.
    return checkNotNull(module.bindMetric(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MetricFactory create(MetricModule module,
      Provider<AppDependencies> providerProvider) {
    return new MetricFactory(module, providerProvider);
  }
}
