/*
 * Base presenter holding a view reference, an interactor and a CompositeDisposable. Getters and
 * setters for user, settings, statistics and config pass straight through to the interactor's data
 * manager. Network calls go through the interactor's API service, run on the io scheduler, deliver
 * on the main thread and are added to the disposable, so detachView can cancel them. After
 * detachView the interactor is null, so any method that reaches it throws a NullPointerException.
 */
package com.valvidor.reading.ui.base;

import android.os.Bundle;

import com.valvidor.reading.data.model.RemoteConfig;
import com.valvidor.reading.data.model.Settings;
import com.valvidor.reading.data.model.UserProfile;
import com.valvidor.reading.data.model.UserStats;
import com.valvidor.reading.data.network.AudioResponse;
import com.valvidor.reading.data.network.CefrInfoResponse;
import com.valvidor.reading.data.network.GenericResponse;
import com.valvidor.reading.data.persistence.room.word.Word;
import com.valvidor.reading.ui.base.activity.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import logging.Logger;

import app.ui.base.Dependencies;

import scheduling.SchedulerProvider;

public class BasePresenter<V, I extends Dependencies>
        implements MvpPresenter<V, I> {

    /**
     * Stays null until attachView; isViewAttached tests this field.
     */
    private V view;
    private I mvpInteractor;
    /**
     * Only getDataManager2 reads this SchedulerProvider; the requests in this class use
     * Schedulers.io and AndroidSchedulers directly.
     */
    private final SchedulerProvider dataManager;
    /**
     * Shared by every request; once disposed in detachView it stays disposed, and anything added
     * afterwards is disposed at once.
     */
    private final CompositeDisposable compositeDisposable;

    @Inject
    public BasePresenter(I mvpInteractor, SchedulerProvider dataManager, CompositeDisposable compositeDisposable) {
        this.mvpInteractor = mvpInteractor;
        this.dataManager = dataManager;
        this.compositeDisposable = compositeDisposable;
    }

    public SchedulerProvider getDataManager2() {
        return dataManager;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public Bundle buildPremiumTriggerBundle(BaseActivity.PremiumSource source) {
        // Starts from the user stats bundle and adds the trigger source's string value under its
        // own key.
        Bundle bundle = buildUserStatsBundle();
        bundle.putString("premium_upgrade_trigger", source.getValue());
        return bundle;
    }

    @Override
    public void attachView(V mvpView) {
        view = mvpView;
    }


    @Override
    public Bundle buildUserStatsBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("user_type", isPremiumUser() ? "premium" : "free");
        bundle.putInt("finished_exams",
                getStatistics().getTotalLaunchCount());
        bundle.putInt("how_many_days_passed_since_first_install",
                getStatistics().getHowManyDaysHasItBeenSinceFirstInstall());
        bundle.putInt("correct_answers",
                getStatistics().getCountOfCorrectAnswers());
        bundle.putInt("wrong_answers",
                getStatistics().getCountOfWrongAnswers());
        bundle.putInt("total_launch",
                getStatistics().getTotalLaunchCount());
        return bundle;
    }

    @Override
    public void fetchWordAudio(Word word, WordAudioCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", "YOUR_TTS_UID");
        map.put("word", word.getEng());
        getCompositeDisposable().add(getMvpInteractor().getApiService().getAudioFromUrl(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, throwable -> notifyAudioError(callback, throwable)));
    }

    private static void notifyAudioError(WordAudioCallback callback, Throwable throwable) throws Exception {
        callback.onError(throwable.getLocalizedMessage());
    }

    @Override
    public void uploadWordRecording(String word, String base64encoded) {
        Map<String, String> map = new HashMap<>();
        map.put("word", word);
        map.put("data", base64encoded);
        map.put("accent", "US");
        map.put("gender", "female");
        getCompositeDisposable().add(getMvpInteractor().getApiService().saveCloudTtsAudio(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BasePresenter::notifySaveSuccess, BasePresenter::logSaveError));
    }

    private static void notifySaveSuccess(GenericResponse response) throws Exception {
        if (!response.isError()) {
            // if no error
        } else {
            // error
        }
    }

    private static void logSaveError(Throwable throwable) throws Exception {
        Logger.debug("!ERROR: %s", throwable.getMessage());
    }

    @Override
    public void detachView() {
        // Pending requests are cancelled before the view and interactor references are cleared.
        compositeDisposable.dispose();
        view = null;
        mvpInteractor = null;
    }

    @Override
    public void fetchWordDetails(Word word, WordDataCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", "YOUR_TTS_UID");
        map.put("word", word.getEng());
        map.put("pos", String.valueOf(word.getPartOfSpeech()));
        getCompositeDisposable().add(getMvpInteractor().getApiService().getCefrInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, throwable -> notifyWordDataError(callback, throwable)));
    }

    private static void notifyWordDataError(WordDataCallback callback, Throwable throwable) throws Exception {
        callback.onError(throwable.getLocalizedMessage());
    }

    @Override
    public UserProfile getUser() {
        return getMvpInteractor().getDataManager().getUser();
    }

    @Override
    public V getView() {
        return view;
    }

    @Override
    public Settings getSettings() {
        return getMvpInteractor().getDataManager().getStudyPlan();
    }

    @Override
    public boolean isPremiumUser() {
        return getMvpInteractor().getDataManager().isReady();
    }

    @Override
    public I getMvpInteractor() {
        return mvpInteractor;
    }

    @Override
    public void setStatistics(UserStats statistics) {
        getMvpInteractor().getDataManager().setReadingProgress(statistics);
    }

    @Override
    public UserStats getStatistics() {
        return getMvpInteractor().getDataManager().getReadingProgress();
    }

    @Override
    public RemoteConfig getAppConfig() {
        return getMvpInteractor().getDataManager().getAppConfig();
    }

    @Override
    public void setSettings(Settings settings) {
        Logger.debug("Settings updated");
        Logger.debug("#Settings --> " + settings.toString());
        getMvpInteractor().getDataManager().setStudyPlan(settings);
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /**
     * Both callback interfaces are invoked on the main thread by the requests in this class.
     */
    public interface WordDataCallback {
        void onSuccess(CefrInfoResponse response);

        void onError(String message);
    }

    public interface WordAudioCallback {
        void onSuccess(AudioResponse response);

        void onError(String message);
    }

    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Please call Presenter.onAttach(MvpView) before requesting data to the Presenter");
        }
    }
}
