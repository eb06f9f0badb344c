package home.presenter;

import scheduling.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HomePresenterFactory<V extends StatsKey, I extends Stats> implements Provider {
  private final Provider<I> interactorProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> disposableProvider;

  public HomePresenterFactory(
      Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  public static <V extends StatsKey, I extends Stats> HomePresenterFactory<V, I> create(
      Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new HomePresenterFactory<>(interactorProvider, schedulerProvider, disposableProvider);
  }

  /**
   * Each call builds a new presenter from freshly fetched dependencies, and nothing is reused
   * between calls.
   */
  @Override
  public StatsCacheSource<V, I> get() {
    return new StatsCacheSource<>(interactorProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }
}
