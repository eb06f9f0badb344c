package com.valvidor.reading.ui.reading;

import javax.inject.Provider;

import rx.SchedulerProvider;

/**
 * Builds a new ReadingPresenter2 on every get() call.
 */
public final class ReadingPresenter_Factory<V extends ReadingView, I extends ReadingRepository> implements Provider {
    private final Provider<I> interactorProvider;

    /**
     * Field names do not follow their types. Go by each Provider's type parameter when wiring.
     */
    private final Provider<SchedulerProvider> dataManagerProvider;

    private final Provider<h4.a_2> schedulerProvider;

    public ReadingPresenter_Factory(Provider<I> interactorProvider,
                                    Provider<SchedulerProvider> dataManagerProvider,
                                    Provider<h4.a_2> schedulerProvider) {
        this.interactorProvider = interactorProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static <V extends ReadingView, I extends ReadingRepository> ReadingPresenter_Factory<V, I> create(
            Provider<I> interactorProvider,
            Provider<SchedulerProvider> dataManagerProvider,
            Provider<h4.a_2> schedulerProvider) {
        return new ReadingPresenter_Factory<>(interactorProvider, dataManagerProvider, schedulerProvider);
    }

    @Override
    public ReadingPresenter2<V, I> get() {
        // Argument order must match the constructor: interactor, SchedulerProvider, then h4.a_2.
        return new ReadingPresenter2<V, I>(
                interactorProvider.get(),
                dataManagerProvider.get(),
                schedulerProvider.get());
    }
}
