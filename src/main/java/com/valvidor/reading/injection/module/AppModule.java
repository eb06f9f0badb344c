/*
 * Binds the Application held by the module, the same object again as Context, a fixed preferences
 * name, and the AppPreferences implementation, each returned as given.
 */
package com.valvidor.reading.injection.module;

import android.app.Application;
import android.content.Context;

import app.prefs.AppPreferences;
import app.prefs.AppPreferencesImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

  private final Application application;

  public AppModule(Application application) {
    this.application = application;
  }

  @Provides
  Application getApplication() {
    return application;
  }

  @Provides Context provideContext() {
    return application;
  }

  @Provides
  String providePrefName() {
    // Any unqualified String dependency in the graph resolves to this constant.
    return "yds_readers_pref";
  }

  @Provides
  @Singleton
  AppPreferences provideSettingsStore(AppPreferencesImpl settingsStore) {
    return settingsStore;
  }
}
