package app.translation;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

import javax.inject.Provider;

/**
 * Creates a new TranslationPresenterImpl on every get(). dataManagerProvider supplies the
 * SchedulerProvider and schedulerProvider the CompositeDisposable, in constructor order.
 */
public final class TranslationPresenterFactory<V extends TranslationView, I extends WordLookupService>
    implements Provider<TranslationPresenterImpl<V, I>> {
  /**
   * Yields the WordLookupService passed first, as the presenter's interactor.
   */
  private final Provider<I> presenterProvider;

  private final Provider<SchedulerProvider> dataManagerProvider;

  private final Provider<CompositeDisposable> schedulerProvider;

  public TranslationPresenterFactory(
      Provider<I> presenterProvider,
      Provider<SchedulerProvider> dataManagerProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TranslationPresenterImpl<V, I> get() {
    return new TranslationPresenterImpl<V, I>(
        presenterProvider.get(), dataManagerProvider.get(), schedulerProvider.get());
  }

  public static <V extends TranslationView, I extends WordLookupService>
      TranslationPresenterFactory<V, I> create(
          Provider<I> presenterProvider,
          Provider<SchedulerProvider> dataManagerProvider,
          Provider<CompositeDisposable> schedulerProvider) {
    return new TranslationPresenterFactory<V, I>(
        presenterProvider, dataManagerProvider, schedulerProvider);
  }
}
