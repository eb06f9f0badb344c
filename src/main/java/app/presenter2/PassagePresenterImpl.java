/*
 * Loads passages straight from the passage DAO, while the preferences and network service go to
 * the DependencyHolder base.
 */
package app.presenter2;

import app.prefs.AppPreferences;
import app.ui.base.DependencyHolder;

import com.valvidor.reading.data.network.NetworkService;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.passage.PassageRxDao;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class PassagePresenterImpl extends DependencyHolder implements PassagePresenter{
    private PassageRxDao passageDao;
    @Inject
    PassagePresenterImpl(AppPreferences appPreferences, NetworkService networkService, PassageRxDao passageDao) {
        super(appPreferences, networkService);
        this.passageDao=passageDao;
    }
    @Override
    public  Observable<List<Passage>>loadPassages(){
        // Returns the DAO's stream without choosing threads; ReadingPresenterImpl.loadWords sets
        // subscribeOn and observeOn.
        return passageDao.loadAllPassages();
    }
}
