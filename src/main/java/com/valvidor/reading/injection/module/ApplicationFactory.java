/*
 * Hands out the Application stored in AppModule on each get(). If the module returns null, get()
 * throws NullPointerException with the message below instead of injecting it.
 */
package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import javax.inject.Provider;

public final class ApplicationFactory implements Provider<Application> {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return checkNotNull(module.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The static create lets callers build the provider without naming the constructor.
   */
  public static ApplicationFactory create(AppModule module) {
    return new ApplicationFactory(module);
  }
}
