/*
 * Stores a chosen target score. It reads the user profile from preferences, sets its target point
 * and writes the whole profile back, so other profile fields pass through unchanged.
 */
package feed;

import app.prefs.AppPreferences;

import com.valvidor.reading.data.model.UserProfile;
import com.valvidor.reading.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import scheduling.SchedulerProvider;

/**
 * Target score step presenter: stores the score in the user profile ("target_id").
 */
public class FeedCacheSource<V, I extends FeedItem> extends BasePresenter<V, I> implements FeedCache<V, I> {

    @Inject
    public FeedCacheSource(I mvpInteractor, SchedulerProvider schedulerProvider, CompositeDisposable appResources) {
        super(mvpInteractor, schedulerProvider, appResources);
    }

    @Override
    public void setTargetScore(int score) {
        // Here the data manager is the AppPreferences object that owns the user profile.
        AppPreferences preferences = getMvpInteractor().getDataManager();
        UserProfile user = preferences.getUser();
        // The score is stored as given, with no range check.
        user.setTargetPoint(score);
        preferences.setUser(user);
    }
}
