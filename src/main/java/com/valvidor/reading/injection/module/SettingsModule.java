/*
 * A single Dagger binding that returns a SettingsSource as MvpInteractor unchanged.
 */
package com.valvidor.reading.injection.module;

import feedbackmvp.MvpInteractor;
import interactor.SettingsSource;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsModule {

  @Provides
  MvpInteractor bindSettings(SettingsSource source) {
    return source;
  }
}
