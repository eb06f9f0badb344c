/*
 * Static helper that gets a LinearLayoutManager from ActivityModule.provideLayoutManager. The
 * caller passes the AppCompatActivity on each call, and a null result throws NullPointerException.
 */
package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class LayoutManagerFactory {

  public static LinearLayoutManager provideLayoutManager(final ActivityModule module,
      final AppCompatActivity appCompatActivity) {
    return checkNotNull(module.provideLayoutManager(appCompatActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
