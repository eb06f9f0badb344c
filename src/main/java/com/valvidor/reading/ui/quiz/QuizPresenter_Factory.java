/*
 * Builds QuizPresenter instances for dependency injection from three providers: the interactor,
 * the scheduler provider and the disposable container.
 */
package com.valvidor.reading.ui.quiz;

import javax.inject.Provider;

import quizmvp.QuizInteractor;
import quizmvp.QuizView;

import scheduling.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class QuizPresenter_Factory<V extends QuizView, I extends QuizInteractor>
        implements Provider<QuizPresenter<V, I>> {

    private final Provider<I> modelProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> disposableProvider;

    public QuizPresenter_Factory(
            Provider<I> modelProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> disposableProvider) {
        this.modelProvider = modelProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposableProvider = disposableProvider;
    }

    /**
     * Gives the same result as calling the constructor with the same providers.
     */
    public static <V extends QuizView, I extends QuizInteractor> QuizPresenter_Factory<V, I> newInstance(
            Provider<I> modelProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> disposableProvider) {
        return new QuizPresenter_Factory<>(modelProvider, schedulerProvider, disposableProvider);
    }

    @Override
    public QuizPresenter<V, I> get() {
        return new QuizPresenter<>(
                modelProvider.get(),
                schedulerProvider.get(),
                disposableProvider.get());
    }
}
