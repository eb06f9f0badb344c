package com.valvidor.reading.injection.module;

import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UiHelperFactory implements Provider<CompositeDisposable> {
  private final ActivityModule module;

  public UiHelperFactory(ActivityModule module) {
    this.module = module;
  }

  public static UiHelperFactory create(ActivityModule module) {
    return new UiHelperFactory(module);
  }

  /**
   * Static so callers can use the module without a factory. Each call returns a fresh
   * CompositeDisposable, because provideUiHelper constructs one.
   */
  public static CompositeDisposable provideUiHelper(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideUiHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CompositeDisposable get() {
    return provideUiHelper(module);
  }
}
