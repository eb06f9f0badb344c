package home.presenter;

import scheduling.SchedulerProvider;

import subscriptions.AppResources;

import javax.inject.Provider;

public final class HomePresenterFactory<V extends StatsKey, I extends Stats> implements Provider {
  private final Provider<I> interactorProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<AppResources> disposableProvider;

  public HomePresenterFactory(
      Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AppResources> disposableProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  public static <V extends StatsKey, I extends Stats> HomePresenterFactory<V, I> create(
      Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AppResources> disposableProvider) {
    return new HomePresenterFactory<>(interactorProvider, schedulerProvider, disposableProvider);
  }

  @Override
  public StatsCacheSource<V, I> get() {
    // Argument order must match the StatsCacheSource constructor: interactor, scheduler provider,
    // resources.
    return new StatsCacheSource<>(interactorProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }
}
