/*
 * Tour interactor built by injection; it passes the preferences and network service up to
 * DependencyHolder, whose data manager the tour presenter reads.
 */
package mvp;

import app.prefs.AppPreferences;
import app.ui.base.DependencyHolder;

import com.valvidor.reading.data.network.NetworkService;

import javax.inject.Inject;

/**
 * Tour interactor; everything it offers comes from DependencyHolder.
 */
public class PageImpl extends DependencyHolder implements MvpView {

    @Inject
    public PageImpl(AppPreferences appPreferences, NetworkService networkService) {
        super(appPreferences, networkService);
    }
}
