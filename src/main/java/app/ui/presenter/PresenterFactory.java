package app.ui.presenter;

import io.reactivex.disposables.CompositeDisposable;

import scheduling.SchedulerProvider;

import javax.inject.Provider;

public final class PresenterFactory<V, I extends ScreenDependencies> implements Provider {
    private final Provider<I> viewProvider;
    private final Provider<SchedulerProvider> utilProvider;
    private final Provider<CompositeDisposable> schedulerProvider;

    public PresenterFactory(Provider<I> viewProvider, Provider<SchedulerProvider> utilProvider,
                            Provider<CompositeDisposable> schedulerProvider) {
        this.viewProvider = viewProvider;
        this.utilProvider = utilProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static <V, I extends ScreenDependencies> PresenterFactory<V, I> create(Provider<I> viewProvider,
                                             Provider<SchedulerProvider> utilProvider,
                                             Provider<CompositeDisposable> schedulerProvider) {
        return new PresenterFactory<>(viewProvider, utilProvider, schedulerProvider);
    }

    @Override
    public Presenter<V, I> get() {
        // Each call asks all three providers for values, so every get() returns a distinct
        // Presenter.
        return new Presenter<V, I>(this.viewProvider.get(), utilProvider.get(), schedulerProvider.get());
    }
}
