/*
 * Supplies the preferences name from AppModule.providePrefName on each get(). That method returns
 * a fixed literal, and checkNotNull throws NullPointerException if it ever returns null.
 */
package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import javax.inject.Provider;

public final class PrefNameFactory implements Provider<String> {
  private final AppModule module;

  public PrefNameFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return checkNotNull(module.providePrefName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefNameFactory create(AppModule module) {
    return new PrefNameFactory(module);
  }
}
