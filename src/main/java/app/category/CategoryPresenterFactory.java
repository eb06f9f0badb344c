/*
 * Builds CategoryPresenterImpl instances on demand from three injected providers: a
 * CategoryRepository, a SchedulerProvider and a CompositeDisposable. Callers use either the
 * constructor or the static newInstance with the same arguments. They then call get once for each
 * presenter they need.
 */
package app.category;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import scheduling.SchedulerProvider;

public final class CategoryPresenterFactory<V extends CategoryView, I extends CategoryRepository> implements Provider {

  private final Provider<I> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> appResourcesProvider;

  public CategoryPresenterFactory(
      Provider<I> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> appResourcesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.appResourcesProvider = appResourcesProvider;
  }

  @Override
  public CategoryPresenterImpl<V, I> get() {
    // Each call pulls one value from every provider, in constructor order, and wraps them in a new
    // presenter. Nothing is cached here, so whether presenters share a repository or disposable
    // depends only on the providers.
    return new CategoryPresenterImpl<>(
        repositoryProvider.get(), schedulerProvider.get(), appResourcesProvider.get());
  }

  public static <V extends CategoryView, I extends CategoryRepository>
      CategoryPresenterFactory<V, I> newInstance(
          Provider<I> repositoryProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> appResourcesProvider) {
    return new CategoryPresenterFactory<V, I>(
        repositoryProvider, schedulerProvider, appResourcesProvider);
  }
}
