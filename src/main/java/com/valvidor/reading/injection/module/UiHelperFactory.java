package com.valvidor.reading.injection.module;

import app.di.Checks;
import app.resources.AppResources;

import javax.inject.Provider;

public final class UiHelperFactory implements Provider<AppResources> {
  private final ActivityModule module;

  public UiHelperFactory(ActivityModule module) {
    this.module = module;
  }

  public static UiHelperFactory create(ActivityModule module) {
    return new UiHelperFactory(module);
  }

  /**
   * Static so callers can use the module without a factory. Each call returns a fresh
   * AppResources, because provideUiHelper constructs one.
   */
  public static AppResources provideUiHelper(ActivityModule instance) {
    return Checks.checkNotNull(instance.provideUiHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppResources get() {
    return provideUiHelper(module);
  }
}
