package app.presenter;

import android.content.Context;

import com.valvidor.reading.data.network.NetworkService;

import javax.inject.Inject;

import app.ui.base.DependencyHolder;
import app.prefs.AppPreferences;

/**
 * Dependencies that keep a {@link Context} next to the preferences and the network service.
 */
public class ContextualPresenter extends DependencyHolder implements ContentPresenter {

    private final Context context;

    /**
     * The context comes first here, and ContextualPresenterFactory passes its providers' values in
     * this same order.
     */
    @Inject
    ContextualPresenter(Context context, AppPreferences appPreferences, NetworkService networkService) {
        super(appPreferences, networkService);
        this.context = context;
    }
}
