package token;

import app.prefs.AppPreferences;
import app.ui.base.DependencyHolder;

import com.valvidor.reading.data.network.NetworkService;

import javax.inject.Inject;

import presenter.BillingEvent;

/**
 * Premium interactor: the shared preferences and API service only.
 */
public class TokenImpl extends DependencyHolder implements BillingEvent {

    @Inject
    public TokenImpl(AppPreferences preferences, NetworkService apiService) {
        super(preferences, apiService);
    }
}
