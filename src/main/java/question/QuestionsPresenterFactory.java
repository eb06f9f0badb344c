/*
 * Generic provider that builds a new QuestionsPresenterImpl on each get(). It takes the question
 * source, scheduler provider and CompositeDisposable from injected providers.
 */
package question;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

import javax.inject.Provider;

public final class QuestionsPresenterFactory <V extends QuestionsView, I extends QuestionSource> implements Provider
{
    private final Provider<I> repositoryProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    /**
     * Supplies the CompositeDisposable passed as the presenter's third constructor argument.
     */
    private final Provider<CompositeDisposable> errorHandlerProvider;

    public QuestionsPresenterFactory(Provider<I> repositoryProvider,
                                     Provider<SchedulerProvider> schedulerProvider,
                                     Provider<CompositeDisposable> errorHandlerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * Static factory that lets the caller fix the type parameters; it is equivalent to calling the
     * constructor.
     */
    public static <V extends QuestionsView, I extends QuestionSource> QuestionsPresenterFactory<V, I> create(
            Provider<I> repositoryProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> errorHandlerProvider) {
        return new QuestionsPresenterFactory<V, I>(repositoryProvider, schedulerProvider,
                errorHandlerProvider);
    }

    /**
     * Each call produces a separate presenter with freshly requested dependencies.
     */
    @Override
    public QuestionsPresenterImpl<V, I> get() {
        return new QuestionsPresenterImpl<V, I>(repositoryProvider.get(), schedulerProvider.get(),
                errorHandlerProvider.get());
    }
}
