/*
 * Supplies a Context from ActivityModule.provideContext, separate from the AppModule binding. A
 * null result raises NullPointerException with the message below rather than being injected.
 */
package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import javax.inject.Provider;

public final class ContextFactory implements Provider<Context> {
  private final ActivityModule module;

  public ContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContextFactory create(ActivityModule module) {
    return new ContextFactory(module);
  }
}
