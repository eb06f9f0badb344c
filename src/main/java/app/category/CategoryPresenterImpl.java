/*
 * Connects a CategoryView to a CategoryRepository with RxJava. Each public method asks the
 * repository for a stream, subscribes on the io scheduler, delivers results on the main-thread
 * scheduler, and forwards them to a view method or an error message. Every subscription is added
 * to the base presenter's CompositeDisposable, so disposing that container stops pending
 * deliveries. The LoadType argument plays no part in loading; it is only passed through to the
 * view with the result.
 */
package app.category;

import com.valvidor.reading.data.model.Category;
import com.valvidor.reading.data.model.Level;
import com.valvidor.reading.data.model.LoadType;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import logging.Logger;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.MainThreadSchedulers;
import io.reactivex.schedulers.Schedulers;
import scheduling.SchedulerProvider;

public class CategoryPresenterImpl<V extends CategoryView, I extends CategoryRepository>
        extends BasePresenter<V, I> implements CategoryPresenter<V, I> {

    @Inject
    CategoryPresenterImpl(I mvpInteractor, SchedulerProvider schedulerProvider, CompositeDisposable resources) {
        super(mvpInteractor, schedulerProvider, resources);
    }

    private void onCountUpdated(Integer result) {
        Logger.debug("CategoryPresenterSınav güncellendi");
    }

    private void onUpdateError(Throwable e) {
        // A failed update uses the two-argument showMessage with 1, while the load failures below
        // use the one-argument form.
        getView().showMessage("Bir hata meydana geldi.", 1);
        Logger.debug(e.getMessage());
    }

    private void onLevelsSuccess(LoadType type, List<Level> levels) {
        getView().showLevels(levels, type);
    }

    private void onPassagesSuccess(LoadType type, List<Category> categories) {
        getView().showPassages(categories, type);
    }

    private void onAllPassagesSuccess(List<Passage> passages) {
        getView().showCategories(passages);
    }

    private void onPassagesError(Throwable e) {
        getView().showMessage(String.format("Hata: %s", e.getLocalizedMessage()));
    }

    private void onLevelsError(Throwable e) {
        getView().showMessage(String.format("Hata: %s", e.getLocalizedMessage()));
    }

    private void onAllPassagesError(Throwable e) {
        getView().showMessage("Hata meydana geldi.");
    }

    @Override
    public void updatePassage(Passage passage) {
        // On success the Integer from the repository's update is only logged, and the view hears
        // nothing unless the update fails.
        getCompositeDisposable().add(getMvpInteractor().updatePassage(passage)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(this::onCountUpdated, this::onUpdateError));
    }

    @Override
    public void loadPassages(LoadType type) {
        // Despite the name, this requests the repository's categories and hands them, with the
        // caller's LoadType, to showPassages.
        getCompositeDisposable().add(getMvpInteractor()
                .getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(result -> onPassagesSuccess(type, result), this::onPassagesError));
    }

    /**
     * Loads the latest passages and passes them to showCategories.
     */
    @Override
    public void loadCategories() {
        getCompositeDisposable().add(getMvpInteractor()
                .getLatestPassages()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(this::onAllPassagesSuccess, this::onAllPassagesError));
    }

    @Override
    public void loadLevels(LoadType type) {
        // The lambda captures type, so the same value reaches showLevels when the list arrives.
        getCompositeDisposable().add(getMvpInteractor()
            .getLevels()
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadSchedulers.getMainThreadScheduler())
            .subscribe(levels -> onLevelsSuccess(type, levels), this::onLevelsError));
    }
}
