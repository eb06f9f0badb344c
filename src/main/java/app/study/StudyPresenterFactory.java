/*
 * Creates a new StudyPresenterImpl on every get call by drawing a fresh value from each of the
 * three stored providers, so no presenter is cached here. create is only a static shortcut for the
 * constructor with the same argument order.
 */
package app.study;

import scheduling.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Field names do not match their types: disposableProvider supplies the SchedulerProvider and
 * schedulerProvider the CompositeDisposable.
 */
public final class StudyPresenterFactory<V extends StudyView, I extends StudyRecordSource> implements Provider {

  private final Provider<I> modelProvider;

  private final Provider<SchedulerProvider> disposableProvider;

  private final Provider<CompositeDisposable> schedulerProvider;

  public StudyPresenterFactory(
          Provider<I> modelProvider,
          Provider<SchedulerProvider> disposableProvider,
          Provider<CompositeDisposable> schedulerProvider) {
    this.modelProvider = modelProvider;
    this.disposableProvider = disposableProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static <V extends StudyView, I extends StudyRecordSource> StudyPresenterFactory<V, I> create(
          Provider<I> modelProvider,
          Provider<SchedulerProvider> disposableProvider,
          Provider<CompositeDisposable> schedulerProvider) {
    return new StudyPresenterFactory<>(modelProvider, disposableProvider, schedulerProvider);
  }

  @Override
  public StudyPresenterImpl<V, I> get() {
    // Argument order follows the constructor's types (interactor, SchedulerProvider,
    // CompositeDisposable); swapping the last two to match the field names would not compile.
    return new StudyPresenterImpl<>(modelProvider.get(), disposableProvider.get(), schedulerProvider.get());
  }
}
