/*
 * Builds HardWordsPresenter instances for any view and repository types within the bounds,
 * resolving three providers on each get and passing them to the constructor in order. The generic
 * parameters only carry the presenter's types through; they add no checks of their own.
 */
package raltarix;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

import javax.inject.Provider;

/**
 * dataManagerProvider supplies the SchedulerProvider and schedulerProvider supplies the
 * CompositeDisposable; they reach the constructor by position.
 */
public final class HardWordsPresenterFactory<V extends HardWordsView, I extends HardWordsRepository> implements Provider<HardWordsPresenter<V, I>> {
  private final Provider<I> mvpInteractorProvider;
  private final Provider<SchedulerProvider> dataManagerProvider;
  private final Provider<CompositeDisposable> schedulerProvider;

  public HardWordsPresenterFactory(Provider<I> mvpInteractorProvider, Provider<SchedulerProvider> dataManagerProvider,
      Provider<CompositeDisposable> schedulerProvider) 
  {  
    this.mvpInteractorProvider = mvpInteractorProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Resolves all three providers on every call, so each call builds a new presenter.
   */
  @Override
  public HardWordsPresenter<V, I> get() {  
    return new HardWordsPresenter<V, I>(mvpInteractorProvider.get(), dataManagerProvider.get(),
        schedulerProvider.get());
  }

  public static <V extends HardWordsView, I extends HardWordsRepository> HardWordsPresenterFactory<V, I> create(
      Provider<I> mvpInteractorProvider, Provider<SchedulerProvider> dataManagerProvider,
      Provider<CompositeDisposable> schedulerProvider) 
  {  
    return new HardWordsPresenterFactory<V, I>(mvpInteractorProvider, dataManagerProvider,
        schedulerProvider);
  }
}
