/*
 * Declares the passage data operations a presenter can call: saving one passage, and fetching
 * lists by level, search key or category, each returned as an RxJava Observable.
 */
package passage;

import com.valvidor.reading.data.persistence.room.passage.Passage;

import app.ui.base.Dependencies;

import io.reactivex.Observable;

import java.util.List;

public interface PassageInteractor extends Dependencies {

    Observable<Integer> savePassage(Passage passage);

    Observable<List<Passage>> getPassagesByLevel(int level);

    Observable<List<Passage>> searchPassages(String key);

    Observable<List<Passage>> getPassagesByCategory(int categoryId);

}
