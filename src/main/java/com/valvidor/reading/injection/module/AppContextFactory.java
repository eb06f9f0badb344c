/*
 * Supplies the application Context by calling AppModule.provideContext, which returns the module's
 * Application. get() and the static provideAppContext share one path, so code holding only a
 * module can get the Context without building a factory.
 */
package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import javax.inject.Provider;

public final class AppContextFactory implements Provider<Context> {
  private final AppModule module;

  public AppContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static AppContextFactory create(AppModule module) {
    return new AppContextFactory(module);
  }

  public static Context provideAppContext(AppModule instance) {
    // Throws NullPointerException with this message if the module returns null, so a null Context
    // never reaches an injection site.
    return checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
