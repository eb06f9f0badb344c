/*
 * A Provider that builds a new ReadingPresenterImpl on every get call, from a PassagePresenter, a
 * SchedulerProvider and a CompositeDisposable taken from their providers at that moment. The type
 * parameters tie the view type to the interactor type of the presenter it returns.
 */
package app.presenter2;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

import javax.inject.Provider;

public final class PresenterFactory<V extends PassageView, I extends PassagePresenter> implements Provider {
  private final Provider<I> presenterProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<CompositeDisposable> resourcesProvider;

  public PresenterFactory(Provider<I> presenterProvider,
      Provider<SchedulerProvider> schedulersProvider, Provider<CompositeDisposable> resourcesProvider) {
    this.presenterProvider = presenterProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ReadingPresenterImpl<V, I> get() {
    return new ReadingPresenterImpl<V, I>(presenterProvider.get(), schedulersProvider.get(), resourcesProvider.get());
  }

  public static <V extends PassageView, I extends PassagePresenter> PresenterFactory<V, I> create(
      Provider<I> presenterProvider, Provider<SchedulerProvider> schedulersProvider,
      Provider<CompositeDisposable> resourcesProvider) {
    return new PresenterFactory<V, I>(presenterProvider, schedulersProvider, resourcesProvider);
  }
}
