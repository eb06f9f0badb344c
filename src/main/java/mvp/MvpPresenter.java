package mvp;

import app.prefs.AppPreferences;

/**
 * Tour presenter: tells whether the tour was completed and hands out the preferences that mark it.
 */
public interface MvpPresenter<V, I extends MvpView> extends com.valvidor.reading.ui.base.MvpPresenter<V, I> {

    AppPreferences getPrefs();

    boolean isTourCompleted();
}
