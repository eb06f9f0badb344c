/*
 * Declares the callbacks a category screen receives: level and category lists tagged with the
 * LoadType that requested them, and a plain list of the latest passages.
 */
package app.category;

import com.valvidor.reading.data.model.Category;
import com.valvidor.reading.data.model.LoadType;
import com.valvidor.reading.data.model.Level;
import com.valvidor.reading.data.persistence.room.passage.Passage;

import java.util.List;

import app.ui.base.BaseView;

public interface CategoryView extends BaseView {

    void showLevels(List<Level> levels, LoadType loadType);

    void showCategories(List<Passage> passages);

    void showPassages(List<Category> categories, LoadType loadType);
}
