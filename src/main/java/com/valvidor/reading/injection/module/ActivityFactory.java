/*
 * Static helper that returns the activity held by an ActivityModule and throws with the fixed
 * message if that activity is null.
 */
package com.valvidor.reading.injection.module;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Preconditions;

public final class ActivityFactory {
  public static AppCompatActivity provideActivity(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
