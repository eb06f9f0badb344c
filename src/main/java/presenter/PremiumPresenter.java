package presenter;

import com.valvidor.reading.ui.base.MvpPresenter;

/**
 * Presenter of the premium screen. The screen reads and writes the premium preferences through
 * the interactor's data manager.
 */
public interface PremiumPresenter<V, I extends BillingEvent> extends MvpPresenter<V, I> {
}
