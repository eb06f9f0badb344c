package app.presenter;

import com.valvidor.reading.ui.base.BasePresenter;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

/**
 * Generic Presenter handles the presentation of a View component
 *
 * @param <V> - the abstraction of the UI component
 * @param <I> - the abstraction of the dependencies encapsulation
 */

public class GenericPresenter<V, I extends ContentPresenter> extends BasePresenter<V, I> implements ContentMvpPresenter<V, I> {

    @Inject
    GenericPresenter(I interactor,
                     SchedulerProvider schedulerProvider,
                     CompositeDisposable appResources) {
        super(interactor, schedulerProvider, appResources);
    }
}
