/*
 * Builds a new PassagePresenter on every get by drawing the interactor, scheduler provider and
 * CompositeDisposable from their providers. The view and interactor type parameters stay generic.
 */
package passage;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import scheduling.SchedulerProvider;

public final class PassagePresenterFactory<V extends PassageMvpView, I extends PassageInteractor> implements Provider<PassagePresenter<V, I>> {
  private final Provider<I> interactorProvider;

  /**
   * Supplies the SchedulerProvider, which is the presenter's second constructor argument.
   */
  private final Provider<SchedulerProvider> dataManagerProvider;

  /**
   * Despite the name, supplies the CompositeDisposable argument.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PassagePresenterFactory(Provider<I> interactorProvider,
      Provider<SchedulerProvider> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.interactorProvider = interactorProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PassagePresenter<V, I> get() {
    // Arguments are passed in constructor order. Because the disposable comes from a provider,
    // whether presenters share one CompositeDisposable depends on that provider's scope.
    return new PassagePresenter<>(interactorProvider.get(), dataManagerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends PassageMvpView, I extends PassageInteractor> PassagePresenterFactory<V, I> create(
      Provider<I> interactorProvider, Provider<SchedulerProvider> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PassagePresenterFactory<>(interactorProvider, dataManagerProvider, compositeDisposableProvider);
  }
}
