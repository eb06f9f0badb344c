/*
 * Injectable presenter with no behaviour of its own. It passes its dependencies, SchedulerProvider
 * and CompositeDisposable to BasePresenter and is typed as a PresenterContract.
 */
package app.ui.presenter;

import com.valvidor.reading.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import scheduling.SchedulerProvider;

import javax.inject.Inject;

public class Presenter<V, I extends ScreenDependencies>
        extends BasePresenter<V, I>
        implements PresenterContract<V, I> {
    /**
     * Arguments pass to BasePresenter in order: dependencies, SchedulerProvider, CompositeDisposable.
     */
    @Inject
    Presenter(I dependencies, SchedulerProvider utilProvider, CompositeDisposable schedulerProvider) {
        // The constructor is package-private, so code outside app.ui.presenter obtains instances
        // through injection or PresenterFactory.
        super(dependencies, utilProvider, schedulerProvider);
    }
}
