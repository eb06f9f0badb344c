/*
 * Provider of ReadingPresenterImpl that holds three providers and, per get(), takes the
 * interactor, the SchedulerProvider and the CompositeDisposable from them. The generic parameters
 * only type the interactor, so one factory class serves any ReadingView and ReadingRepository
 * pairing. Field names do not match what they hold, so go by the declared types when wiring it.
 */
package com.valvidor.reading.ui.reading;

import javax.inject.Provider;

import scheduling.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a new ReadingPresenterImpl on every get() call.
 */
public final class ReadingPresenter_Factory<V extends ReadingView, I extends ReadingRepository> implements Provider {
    private final Provider<I> interactorProvider;

    /**
     * Holds the SchedulerProvider, which becomes the presenter's second constructor argument.
     */
    private final Provider<SchedulerProvider> dataManagerProvider;

    /**
     * Holds the CompositeDisposable, the third constructor argument.
     */
    private final Provider<CompositeDisposable> schedulerProvider;

    public ReadingPresenter_Factory(Provider<I> interactorProvider,
                                    Provider<SchedulerProvider> dataManagerProvider,
                                    Provider<CompositeDisposable> schedulerProvider) {
        this.interactorProvider = interactorProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static <V extends ReadingView, I extends ReadingRepository> ReadingPresenter_Factory<V, I> create(
            Provider<I> interactorProvider,
            Provider<SchedulerProvider> dataManagerProvider,
            Provider<CompositeDisposable> schedulerProvider) {
        // Type arguments are inferred from the call site; this does nothing beyond calling the
        // constructor.
        return new ReadingPresenter_Factory<>(interactorProvider, dataManagerProvider, schedulerProvider);
    }

    @Override
    public ReadingPresenterImpl<V, I> get() {
        // Argument order must match the constructor: interactor, SchedulerProvider, then CompositeDisposable.
        return new ReadingPresenterImpl<V, I>(
                interactorProvider.get(),
                dataManagerProvider.get(),
                schedulerProvider.get());
    }
}
