package app.ui.presenter;

import com.valvidor.reading.ui.base.BasePresenter;

import common.AppResources;

import scheduler.SchedulerProvider;

import javax.inject.Inject;

public class Presenter<V, I extends ScreenDependencies>
        extends BasePresenter<V, I>
        implements PresenterContract<V, I> {
    /**
     * Arguments pass to BasePresenter in order: dependencies, SchedulerProvider, AppResources.
     */
    @Inject
    Presenter(I dependencies, SchedulerProvider utilProvider, AppResources schedulerProvider) {
        super(dependencies, utilProvider, schedulerProvider);
    }
}
