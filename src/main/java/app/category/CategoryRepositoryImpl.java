/*
 * Supplies category-screen data by joining fixed in-code lists with counts from PassageRxDao, and
 * a rating config from remote JSON or a bundled raw resource. getCategories and getLevels build
 * their lists, then zip each item with a DAO count, set that count on the item, and collect the
 * items back into one list in their original order. updatePassage and getLatestPassages pass
 * straight through to the DAO. prefs and networkService go to the DependencyHolder superclass,
 * whose getDataManager supplies the remote config.
 */
package app.category;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvidor.reading.data.model.Category;
import com.valvidor.reading.data.model.Level;
import com.valvidor.reading.data.model.RatingConfig;
import com.valvidor.reading.data.network.NetworkService;
import com.valvidor.reading.data.persistence.room.exam.ExamManager;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.passage.PassageRxDao;
import com.valvidor.reading.data.persistence.room.year.YearRepository;
import com.valvidor.reading.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.ui.base.DependencyHolder;
import app.prefs.AppPreferences;
import io.reactivex.schedulers.Schedulers;
import app.util.TextStats;

public class CategoryRepositoryImpl extends DependencyHolder implements CategoryRepository {

    private final Context context;

    private ExamManager examManager;

    private YearRepository yearRepository;

    private PassageRxDao passageDao;

    @Inject
    CategoryRepositoryImpl(Context context, AppPreferences prefs, NetworkService networkService, ExamManager examManager, YearRepository yearRepository, PassageRxDao passageDao) {
        super(prefs, networkService);
        this.context = context;
        this.examManager = examManager;
        this.yearRepository = yearRepository;
        this.passageDao = passageDao;
    }

    /**
     * Reads as many bytes as available reports, in a single read call, and decodes them with the
     * platform default charset. It returns null on IOException, and try-with-resources closes the
     * stream in both cases.
     */
    private String readStream(InputStream stream) {
        String jsonStr = null;
        try (InputStream input = stream) {
            int size = stream.available();
            byte buffer[] = new byte[size];
            stream.read(buffer, 0, size);
            jsonStr = new String(buffer);
        } catch (IOException ex) {
            return null;
        }
        return jsonStr;
    }

    private Observable<List<Category>> getReadingCategories() {
        // third argument is the drawable resource id of the category icon
        List<Category> categories = new ArrayList<>();
        // Five categories with ids 1, 2, 3, 4 and 6; each id is the key later passed to
        // countPassagesByCategory.
        categories.add(new Category(1, "People", R.drawable.ic_category_people, 1));
        categories.add(new Category(2, "Culture", R.drawable.ic_category_culture, 1));
        categories.add(new Category(3, "Environment", R.drawable.ic_category_environment, 1));
        categories.add(new Category(4, "Science & Tech", R.drawable.ic_category_science, 1));
        categories.add(new Category(6, "Food & Health", R.drawable.ic_category_food, 1));
        // concatMap takes one category at a time and waits for its count before starting the next,
        // so the result keeps this order. An error from any count fails the whole list.
        return Observable.fromCallable(() -> categories)
                .concatMap(Observable::fromIterable)
                .concatMap(category -> loadCategoryCount(category))
                .toList()
                .toObservable();
    }

    /**
     * Same pattern as the categories, but counts come from countPassagesByLevel keyed by level id.
     */
    private Observable<List<Level>> getReadingLevels() {
        // third argument is the drawable resource id of the level icon
        List<Level> levels = new ArrayList<>();
        levels.add(new Level(1, "Beginner", R.drawable.ic_level_beginner, 1));
        levels.add(new Level(2, "Intermediate", R.drawable.ic_level_intermediate, 1));
        levels.add(new Level(3, "Advanced", R.drawable.ic_level_advanced, 1));
        return Observable.fromCallable(() -> levels)
                .concatMap(Observable::fromIterable)
                .concatMap(level -> loadLevelCount(level))
                .toList()
                .toObservable();
    }

    private ObservableSource loadCategoryCount(Category category) throws Exception {
        // fromCallable emits the category once and completes, so zip pairs it only with the first
        // count and then completes. If the count stream completes without emitting, this category
        // is dropped from the list.
        return Observable.fromCallable(() -> category)
                .zipWith(passageDao.countPassagesByCategory(
                        category.getCategoryId()).subscribeOn(Schedulers.io()),
                        (item, count) ->
                        {
                            // The count is written into the same Category object that sits in the
                            // list built above.
                            item.setPassageCount(count);
                            return item;
                        });
    }

    private ObservableSource loadLevelCount(Level level) throws Exception {
        // Works like loadCategoryCount but for levels: one pairing with the first level count,
        // stored on the Level itself.
        return Observable.fromCallable(() -> level)
                .zipWith(passageDao.countPassagesByLevel(
                        level.getLevelId()).subscribeOn(Schedulers.io()),
                        (item, count) ->
                        {
                            item.setPassageCount(count);
                            return item;
                        });
    }

    @Override
    public RatingConfig getReadingConfig() {
        // A new Gson is made on every call. Both branches parse into RatingConfig, and the work
        // runs on the caller's thread because nothing here is wrapped in an Observable.
        Gson gson = new GsonBuilder().create();
        final String jsonData = getDataManager().getAppConfig().getRatingDialogJsonData();
        // falls back to the bundled raw resource when the remote data is not usable
        return !TextStats.isJson(jsonData)
                ? gson.fromJson(readStream(context.getResources()
                .openRawResource(R.raw.rating_lang)), RatingConfig.class)
                : gson.fromJson(jsonData, RatingConfig.class);
    }

    @Override
    public Observable<List<Level>> getLevels() {
        return getReadingLevels();
    }

    @Override
    public Observable<List<Category>> getCategories() {
        return getReadingCategories();
    }

    @Override
    public Observable<Integer> updatePassage(Passage passage) {
        // Returned without schedulers; the presenter adds subscribeOn and observeOn.
        return passageDao.updatePassage(passage);
    }

    @Override
    public Observable<List<Passage>> getLatestPassages() {
        return passageDao.getLatestPassages();
    }
}
