/*
 * Home screen presenter contract, bound to a StatsKey view and a Dependencies interactor. It
 * covers saving passages, the passage count, the user profile, first-launch and profile-image
 * flags, and per-start work.
 */
package home.presenter;

import app.ui.base.Dependencies;

import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.ui.base.MvpPresenter;

import java.util.List;

public interface StatsCache<V extends StatsKey, I extends Dependencies> extends MvpPresenter<V, I> {

    void savePassages(List<Passage> passageList);

    void markProfileImageChanged();

    void loadPassageCount();

    void setFirstLaunchCompleted(boolean completed);

    void loadUser();

    boolean isFirstLaunchCompleted();

    void onScreenStart();

}
