/*
 * Declares the presenter calls a category screen makes. These load levels, categories and the
 * latest passages, and update a passage, bound to a CategoryView.
 */
package app.category;

import com.valvidor.reading.data.model.LoadType;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.ui.base.MvpPresenter;

import app.ui.base.Dependencies;

public interface CategoryPresenter<V extends CategoryView, I extends Dependencies> extends MvpPresenter<V, I> {

    void updatePassage(Passage passage);

    void loadPassages(LoadType loadType);

    void loadCategories();

    void loadLevels(LoadType loadType);
}
