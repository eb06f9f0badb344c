/*
 * Answers every passage request by delegating straight to PassageRxDao, with no threading or
 * mapping, so the caller chooses schedulers. The preferences and network service are only handed
 * to the DependencyHolder superclass.
 */
package passage;

import com.valvidor.reading.data.network.NetworkService;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.passage.PassageRxDao;

import app.prefs.AppPreferences;

import app.ui.base.DependencyHolder;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class PassageInteractorImpl extends DependencyHolder
        implements PassageInteractor {

    private PassageRxDao passageDao;

    @Inject
    PassageInteractorImpl(AppPreferences preferencesHelper,
                          NetworkService apiHelper,
                          PassageRxDao passageDao) {
        super(preferencesHelper, apiHelper);
        this.passageDao = passageDao;

    }

    @Override
    public Observable<Integer> savePassage(Passage passage) {
        // Emits the Integer produced by the DAO's update call, which the presenter only logs.
        return passageDao.updatePassage(passage);
    }


    @Override
    public Observable<List<Passage>> getPassagesByLevel(int level) {
        return passageDao.getPassagesByLevel(level);
    }

    @Override
    public Observable<List<Passage>> searchPassages(String key) {
        // The search key goes to the DAO's title lookup unchanged, with no trimming or null check.
        return passageDao.getPassagesByTitle(key);
    }

    @Override
    public Observable<List<Passage>> getPassagesByCategory(int categoryId) {
        return passageDao.getPassagesByCategory(categoryId);
    }

}
