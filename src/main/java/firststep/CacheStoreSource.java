/*
 * Name step presenter that writes the entered name into the stored user profile through the
 * interactor's preferences, with no threading or view call involved.
 */
package firststep;

import app.prefs.AppPreferences;

import com.valvidor.reading.data.model.UserProfile;
import com.valvidor.reading.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import scheduling.SchedulerProvider;

/**
 * Name step presenter: stores the name in the user profile ("name").
 */
public class CacheStoreSource<V, I extends Cache> extends BasePresenter<V, I> implements CacheStore<V, I> {

    @Inject
    public CacheStoreSource(I mvpInteractor, SchedulerProvider schedulerProvider, CompositeDisposable appResources) {
        super(mvpInteractor, schedulerProvider, appResources);
    }

    @Override
    public void setUserName(String name) {
        // Reads the whole profile, changes only its name and writes the same object back, so the
        // profile's other fields go back as they were read.
        AppPreferences preferences = getMvpInteractor().getDataManager();
        UserProfile user = preferences.getUser();
        user.setName(name);
        preferences.setUser(user);
    }
}
