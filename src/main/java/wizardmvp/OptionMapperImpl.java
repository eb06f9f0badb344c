/*
 * Stores a list of passages on an io thread, one passage at a time, each together with its words
 * and questions. Once all are stored it switches to the main thread, hides the progress dialog,
 * marks the first run completed and asks the view to schedule its greeting. If any passage fails,
 * the dialog is hidden, the error is logged and a message is shown, and the first-run flag is not
 * set. The subscription is kept in the presenter's composite disposable. isTourShown reads the
 * tour flag from the data manager.
 */
package wizardmvp;

import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import logging.Logger;
import schedulers.MainThreadSchedulers;
import scheduling.SchedulerProvider;

/**
 * Wizard presenter. The tour flag is "is_tour_completed" and the finished first run is
 * "is_first_launch_completed".
 */
public class OptionMapperImpl<V extends OptionKey, I extends Option2> extends BasePresenter<V, I> implements OptionMapper<V, I> {

    @Inject
    public OptionMapperImpl(I mvpInteractor, SchedulerProvider schedulerProvider, CompositeDisposable appResources) {
        super(mvpInteractor, schedulerProvider, appResources);
    }

    @Override
    public boolean isTourShown() {
        return getMvpInteractor().getDataManager().isTourCompleted();
    }

    /**
     * doOnSubscribe sits below subscribeOn, so the dialog is shown on the thread that calls
     * loadPassages, as soon as the subscription is made and before any io work begins.
     */
    @Override
    public void loadPassages(List<Passage> passageList) {
        // Each passage is stored with its words and questions; the greeting waits for all of them.
        getCompositeDisposable().add(
                Observable.fromIterable(passageList)
                        .concatMap(this::savePassage)
                        .toList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                        .doOnSubscribe(disposable -> getView().showProgressDialog("Okuma parçaları yükleniyor..."))
                        .subscribe(ids -> onPassagesSaved(), this::onSaveError));
    }

    /**
     * zip subscribes to all three inserts and emits once each has emitted. It passes on only the
     * question ids, and onPassagesSaved ignores those as well.
     */
    private Observable<List<Long>> savePassage(Passage passage) {
        // The flag is set before the inserts are built, so the passage handed to insertPassage
        // already carries it.
        passage.setNew(true);
        return Observable.zip(
                getMvpInteractor().insertPassage(passage),
                getMvpInteractor().insertWords(passage.getWordList()),
                getMvpInteractor().insertQuestions(passage.getQuestionList()),
                (passageId, wordIds, questionIds) -> questionIds);
    }

    private void onPassagesSaved() {
        getView().hideProgressDialog();
        // This is reached only after every passage has been stored. An error goes to onSaveError
        // instead and leaves the flag as it was.
        getMvpInteractor().getDataManager().setFirstLaunchCompleted(true);
        getView().scheduleGreeting();
    }

    private void onSaveError(Throwable throwable) {
        getView().hideProgressDialog();
        Logger.error("Okuma parçaları kaydedilemedi: " + throwable.toString());
        getView().showMessage("Okuma parçaları yüklenirken hata meydana geldi.");
    }
}
