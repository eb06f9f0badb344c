/*
 * Declares the actions a passage view can trigger on its presenter: saving a passage, searching by
 * key, and loading passages by level or by category.
 */
package passage;

import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.ui.base.MvpPresenter;

import app.ui.base.Dependencies;

public interface PassageMvpPresenter<V extends PassageMvpView, I extends Dependencies>
        extends MvpPresenter<V, I> {

    void updatePassage(Passage passage);

    void searchPassages(String key);

    void loadPassagesByLevel(int level);

    void loadPassagesWithDetails(int categoryId);

}
