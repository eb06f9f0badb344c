/*
 * Tour presenter that answers whether the tour is done by asking the interactor's preferences,
 * which it also hands out to callers.
 */
package mvp;

import app.prefs.AppPreferences;

import com.valvidor.reading.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import scheduling.SchedulerProvider;

/**
 * Tour presenter; the completed flag lives under "is_tour_completed".
 */
public class PageMapperImpl<V, I extends MvpView> extends BasePresenter<V, I> implements MvpPresenter<V, I> {

    @Inject
    public PageMapperImpl(I mvpInteractor, SchedulerProvider schedulerProvider, CompositeDisposable appResources) {
        super(mvpInteractor, schedulerProvider, appResources);
    }

    @Override
    public AppPreferences getPrefs() {
        return getMvpInteractor().getDataManager();
    }

    @Override
    public boolean isTourCompleted() {
        // Nothing is cached here; every call asks the preferences again, so a flag stored through
        // getPrefs is seen on the next call.
        return getPrefs().isTourCompleted();
    }
}
