/*
 * Provides a new QuestionsPresenter on each get call, built from the current values of its
 * interactor, scheduler provider and CompositeDisposable providers, with the type parameters V and
 * I. The static create method is shorthand for the constructor.
 */
package com.valvidor.reading.ui.exam;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import scheduling.SchedulerProvider;

public final class QuestionsPresenter_Factory<V extends QuestionsMvpView, I extends QuestionsInteractor> implements Provider {
  private final Provider<I> interactorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableManagerProvider;

  public QuestionsPresenter_Factory(Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableManagerProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableManagerProvider = disposableManagerProvider;
  }

  @Override
  public QuestionsPresenter<V, I> get() {
    // Because the CompositeDisposable comes from its provider on each call, presenters share one
    // container or get their own depending on how that provider supplies it.
    return new QuestionsPresenter<V, I>(interactorProvider.get(), schedulerProvider.get(), disposableManagerProvider.get());
  }

  public static <V extends QuestionsMvpView, I extends QuestionsInteractor> QuestionsPresenter_Factory<V, I> create(Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableManagerProvider) {
    return new QuestionsPresenter_Factory<V, I>(interactorProvider, schedulerProvider, disposableManagerProvider);
  }
}
