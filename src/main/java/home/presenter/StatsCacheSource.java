/*
 * Home screen presenter. It reads and writes AppPreferences through the interactor's data manager
 * and runs Rx jobs that store passages and count them. savePassages inserts each passage with its
 * words and questions on IO threads, then reports to the view and reopens HomeActivity.
 * loadPassageCount pushes each count to the view. Every subscription goes into BasePresenter's
 * CompositeDisposable, and results reach the view through the main thread scheduler.
 */
package home.presenter;

import app.prefs.AppPreferences;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valvidor.reading.data.model.UserProfile;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.ui.base.BasePresenter;
import com.valvidor.reading.ui.home.HomeActivity;

import io.reactivex.Observable;

import logging.Logger;

import schedulers.MainThreadSchedulers;

import scheduling.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class StatsCacheSource<V extends StatsKey, I extends Stats> extends BasePresenter<V, I> implements StatsCache<V, I> {

    @Inject
    StatsCacheSource(I mvpInteractor,
                     SchedulerProvider schedulerProvider,
                     CompositeDisposable appResources) {
        super(mvpInteractor, schedulerProvider, appResources);
    }

    @Override
    public void savePassages(List<Passage> passageList) {
        // fails fast on a null list
        passageList.size();
        // With an empty list the stream completes at once, so onLoadingComplete still runs, stamps
        // the sync time and opens HomeActivity. If any insert fails, flatMap ends the whole
        // stream: the remaining inserts are dropped, onLoadingComplete is skipped and
        // handleLoadError runs.
        Observable<List<Passage>> loadPassageSingle = Observable.fromCallable(() -> passageList);
        // Each passage becomes its own three-way insert, and flatMap runs them concurrently, so
        // results can arrive out of passage order. doOnComplete sits after observeOn, so it runs
        // on the main thread, only after completion.
        getCompositeDisposable().add(
                loadPassageSingle
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(Observable::fromIterable)
                .flatMap(this::loadPassageData)
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .doOnSubscribe(this::showLoading)
                .doOnComplete(this::onLoadingComplete)
                .subscribe(this::onPassagesSaved, this::handleLoadError));
    }

    @Override
    public void markProfileImageChanged() {
        AppPreferences prefsHelper = getMvpInteractor().getDataManager();
        prefsHelper.markProfileImageChanged();
    }

    @Override
    public void loadPassageCount() {
        // Each emitted count goes to the view as onPassageIdChanged. doOnTerminate hides the
        // progress dialog on both completion and error, and errors are only logged, never shown.
        getCompositeDisposable().add(
                getMvpInteractor().countPassages()
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                        .doOnTerminate(this::hideProgress)
                        .subscribe(this::showPassageCount, StatsCacheSource::logError)
        );
    }

    @Override
    public void setFirstLaunchCompleted(boolean completed) {
        // With no interactor or data manager this quietly does nothing, whereas
        // isFirstLaunchCompleted would throw NullPointerException in the same case.
        if (getMvpInteractor() != null && getMvpInteractor().getDataManager() != null) {
            getMvpInteractor().getDataManager().setFirstLaunchCompleted(completed);
        }
    }

    @Override
    public void loadUser() {
        // Without an attached view, the preferences are not even read.
        if (!isViewAttached()) return;
        AppPreferences dataManager = getMvpInteractor().getDataManager();
        UserProfile user = dataManager.getUser();
        // The user's engagement is replaced with getStatistics() on every call, before the profile
        // is shown.
        user.setEngagement(getStatistics());
        getView().showUserProfile(user);
    }

    @Override
    public boolean isFirstLaunchCompleted() {
        return getMvpInteractor().getDataManager().isFirstLaunchCompleted();
    }


    @Override
    public void onScreenStart() {
        getMvpInteractor().getDataManager().increaseLaunchCount();
        seedDatabaseIfEmpty();
    }

    private void seedDatabaseIfEmpty() {
        AppPreferences appPrefs = getMvpInteractor().getDataManager();
        // A last level of zero milliseconds counts as no stored state and triggers reloadSettings.
        // Any other value leaves the settings untouched.
        if (appPrefs.getLastLevel().toMillis() == 0L) {
            appPrefs.reloadSettings();
        }
    }

    private Observable<List<Long>> loadPassageData(Passage passage) {
        passage.setNew(true);
        // The passage is first flagged as new. zip waits for one emission from each of the three
        // inserts and passes on only the question ids. An error from any insert fails the zip.
        return Observable.zip(
                getMvpInteractor().insertPassage(passage),
                getMvpInteractor().insertWords(passage.getWordList()),
                getMvpInteractor().insertQuestions(passage.getQuestionList()),
                (passageId, wordIds, questionIds) -> questionIds);
    }

    private void showLoading(Disposable subscription) throws Exception {
        getView().showProgressDialog("Yeni okuma parçaları yükleniyor...");
    }

    private void onLoadingComplete() throws Exception {
        // Runs once, after all inserts finish. It records the current epoch milliseconds as the
        // last sync time.
        getView().hideProgressDialog();
        AppPreferences appPrefs = getMvpInteractor().getDataManager();
        appPrefs.setLastSyncTime(System.currentTimeMillis());

        getView().showMessage("Yeni okuma parçaları eklendi.", 4000);

        getView().openActivity(HomeActivity.class);
    }

    /**
     * Each emission is one passage's question id list, as produced by loadPassageData.
     */
    private void onPassagesSaved(List<Long> passageIds) throws Exception {
        // results are not used
    }

    private void handleLoadError(Throwable throwable) throws Exception {
        // this provides a path to push the log into firebase
        FirebaseCrashlytics.getInstance().log("HomePresenter, error: " + throwable.getLocalizedMessage());
        // After logging, the view loses its dialog and shows a failure text, with no navigation.
        FirebaseCrashlytics.getInstance().recordException(throwable);
        Logger.tag("#DEBUG: ").error(throwable.toString());
        getView().hideProgressDialog();
        getView().showMessage("Okuma parçaları yüklenirken hata meydana geldi.");
    }

    private static void logError(Throwable throwable) throws Exception {
        // As a static method it cannot reach the view, so loadPassageCount's doOnTerminate hides
        // the dialog instead.
        Logger.error("Hata meydana geldi: " + throwable.toString());
    }

    private void showPassageCount(Integer integer) throws Exception {
        getView().onPassageIdChanged(integer);
    }

    private void hideProgress() throws Exception {
        getView().hideProgressDialog();
    }
}
