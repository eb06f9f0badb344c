/*
 * Supplies GenericPresenter objects for any view type V and dependency type I; the providers are
 * held unchanged and read only inside get(), so nothing is resolved when the factory is built.
 */
package app.presenter;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

/**
 * Creates a new GenericPresenter on every get(). dataManagerProvider supplies the
 * SchedulerProvider and schedulerProvider the CompositeDisposable, matching the constructor's argument
 * order.
 */
public final class GenericPresenterFactory<V, I extends ContentPresenter>
    implements Provider<GenericPresenter<V, I>> {
  private final Provider<I> presenterProvider;

  private final Provider<SchedulerProvider> dataManagerProvider;

  private final Provider<CompositeDisposable> schedulerProvider;

  public GenericPresenterFactory(
      Provider<I> presenterProvider,
      Provider<SchedulerProvider> dataManagerProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GenericPresenter<V, I> get() {
    return new GenericPresenter<V, I>(
        presenterProvider.get(), dataManagerProvider.get(), schedulerProvider.get());
  }

  public static <V, I extends ContentPresenter> GenericPresenterFactory<V, I> create(
      Provider<I> presenterProvider,
      Provider<SchedulerProvider> dataManagerProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new GenericPresenterFactory<V, I>(
        presenterProvider, dataManagerProvider, schedulerProvider);
  }
}
