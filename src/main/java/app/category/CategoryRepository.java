/*
 * Declares the data source for the category screen. The rating config is returned directly, while
 * levels, categories, latest passages and passage updates come as RxJava Observables.
 */
package app.category;

import com.valvidor.reading.data.model.Category;
import com.valvidor.reading.data.model.Level;
import com.valvidor.reading.data.model.RatingConfig;
import com.valvidor.reading.data.persistence.room.passage.Passage;

import io.reactivex.Observable;

import java.util.List;

import app.ui.base.Dependencies;

public interface CategoryRepository extends Dependencies {

    RatingConfig getReadingConfig();

    Observable<List<Level>> getLevels();

    Observable<List<Category>> getCategories();

    Observable<Integer> updatePassage(Passage passage);

    Observable<List<Passage>> getLatestPassages();
}
