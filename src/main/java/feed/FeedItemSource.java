/*
 * Interactor for the target score step. It adds nothing beyond the preferences and network service
 * passed to DependencyHolder.
 */
package feed;

import app.prefs.AppPreferences;
import app.ui.base.DependencyHolder;

import com.valvidor.reading.data.network.NetworkService;

import javax.inject.Inject;

public class FeedItemSource extends DependencyHolder implements FeedItem {

    @Inject
    public FeedItemSource(AppPreferences appPreferences, NetworkService networkService) {
        super(appPreferences, networkService);
    }
}
