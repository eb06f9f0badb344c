/*
 * Connects a PassageMvpView to a PassageInteractor. Each public method subscribes to an interactor
 * Observable on the RxJava io scheduler and moves results to the main-thread scheduler. Lists then
 * go to showPassages and errors to showMessage. Every subscription is added to the base
 * presenter's CompositeDisposable, so disposing it cancels pending work together. The category
 * load also sets each passage's word count before the list reaches the view.
 */
package passage;

import android.widget.Toast;

import app.util.TextStats;

import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.ui.base.BasePresenter;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

import javax.inject.Inject;

import logging.Logger;

import scheduling.SchedulerProvider;

import schedulers.MainThreadSchedulers;

public class PassagePresenter<V extends PassageMvpView, I extends PassageInteractor>
        extends BasePresenter<V, I>
        implements PassageMvpPresenter<V, I> {

    @Inject
    PassagePresenter(I interactor,
                     SchedulerProvider schedulerProvider,
                     CompositeDisposable appResources) {
        super(interactor, schedulerProvider, appResources);
    }

    @Override
    public void searchPassages(String key) {
        getCompositeDisposable().add(
                getMvpInteractor()
                        .searchPassages(key)
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                        .subscribe(this::onSearchResultsLoaded, this::onSearchError)
        );
    }

    @Override
    public void loadPassagesByLevel(int level) {
        getCompositeDisposable().add(
                getMvpInteractor()
                        .getPassagesByLevel(level)
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                        .subscribe(this::onPassagesByLevelLoaded,
                                this::onPassagesByLevelError)
        );
    }

    @Override
    public void loadPassagesWithDetails(int categoryId) {
        // Each emitted list is split into passages, given a word count by preparePassage, and
        // gathered again by toList. toList emits only after the upstream completes, so the view
        // gets nothing while the source stays open. Because these steps follow observeOn, the
        // counting runs on the main-thread scheduler.
        getCompositeDisposable().add(
                getMvpInteractor()
                        .getPassagesByCategory(categoryId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                        .flatMap(Observable::fromIterable)
                        .flatMap(PassagePresenter::preparePassage)
                        .toList()
                        .toObservable()
                        .subscribe(this::onPassagesWithDetailsLoaded,
                                this::onPassagesWithDetailsError)
        );
    }

    @Override
    public void updatePassage(Passage passage) {
        // A successful save only logs. The view hears back only on failure, through a message
        // shown with Toast.LENGTH_LONG duration.
        getCompositeDisposable().add(
                getMvpInteractor().savePassage(passage)
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                        .subscribe(this::onPassageUpdated,
                                this::onPassageUpdateError)
        );
    }

    private void onPassageUpdated(Integer updatedRowCount) {
        Logger.debug("PassagesPresenter: Sınav güncellendi");
    }

    /**
     * Shows a fixed message rather than the error text, which goes only to the debug log.
     */
    private void onPassageUpdateError(Throwable passage) {
        getView().showMessage("Bir hata meydana geldi.", Toast.LENGTH_LONG);
        Logger.debug(passage.getMessage());
    }

    /**
     * Shows the localized error text behind a fixed prefix, and hides the loading indicator so the
     * screen does not stay busy.
     */
    private void onSearchError(Throwable throwable) {
        getView().showMessage("Hata: " + throwable.getLocalizedMessage());
        getView().setLoadingVisible(false);
    }

    private void onSearchResultsLoaded(List<Passage> passages) {
        getView().showPassages(passages);
    }

    private void onPassagesWithDetailsError(Throwable throwable) {
        getView().showMessage("Hata: " + throwable.getLocalizedMessage());
        getView().setLoadingVisible(false);
    }

    private void onPassagesWithDetailsLoaded(List<Passage> passages) {
        getView().showPassages(passages);
    }


    /**
     * Sets the word count from getTextEng() in place on the passed object, then wraps that same
     * object in a one-item Observable for flatMap.
     */
    private static ObservableSource<Passage> preparePassage(Passage passage) {
        passage.setWordCountOfPassage(TextStats.countWords(passage.getTextEng()));
        return Observable.fromCallable(() -> passage);
    }


    private void onPassagesByLevelError(Throwable throwable) {
        getView().showMessage("Hata: " + throwable.getLocalizedMessage());
        getView().setLoadingVisible(false);
    }

    private void onPassagesByLevelLoaded(List<Passage> passages) {
        getView().showPassages(passages);
    }
}
