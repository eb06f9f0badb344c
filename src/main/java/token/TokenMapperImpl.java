/*
 * Premium screen presenter with no logic of its own: injection hands the interactor, scheduler
 * provider and disposables to BasePresenter, whose members satisfy PremiumPresenter.
 */
package token;

import com.valvidor.reading.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import presenter.BillingEvent;
import presenter.PremiumPresenter;

import scheduling.SchedulerProvider;

/**
 * Premium presenter; everything it offers comes from BasePresenter.
 */
public class TokenMapperImpl<V, I extends BillingEvent> extends BasePresenter<V, I>
        implements PremiumPresenter<V, I> {

    @Inject
    public TokenMapperImpl(I mvpInteractor, SchedulerProvider schedulerProvider,
                           CompositeDisposable compositeDisposable) {
        super(mvpInteractor, schedulerProvider, compositeDisposable);
    }
}
