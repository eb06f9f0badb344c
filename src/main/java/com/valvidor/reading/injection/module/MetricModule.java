/*
 * Dagger bindings that expose AppDependencies as ScreenDependencies and Presenter<Object,
 * ScreenDependencies> as PresenterContract<Object, ScreenDependencies>, returning each argument
 * unchanged.
 */
package com.valvidor.reading.injection.module;

import app.ui.presenter.AppDependencies;
import app.ui.presenter.ScreenDependencies;
import app.ui.presenter.PresenterContract;
import app.ui.presenter.Presenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MetricModule {

  @Provides
  ScreenDependencies bindMetric(AppDependencies appDependencies) {
    return appDependencies;
  }

  @Provides
  PresenterContract<Object, ScreenDependencies> bindMetricCache(Presenter<Object, ScreenDependencies> screenDependencyPresenter) {
    return screenDependencyPresenter;
  }
}
