/*
 * Supplies a SchedulerProvider from ActivityModule.provideNavigator. get() and the static
 * provideStorage share one path, so code holding only a module can get the value without building
 * a factory.
 */
package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import scheduling.SchedulerProvider;

import javax.inject.Provider;

public final class StorageFactory implements Provider<SchedulerProvider> {
  private final ActivityModule module;

  public StorageFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return provideStorage(module);
  }

  public static StorageFactory create(ActivityModule module) {
    return new StorageFactory(module);
  }

  public static SchedulerProvider provideStorage(ActivityModule instance) {
    // A null from provideNavigator throws NullPointerException with this message instead of being
    // injected.
    return checkNotNull(instance.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
