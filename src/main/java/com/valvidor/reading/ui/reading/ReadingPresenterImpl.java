/*
 * Connects ReadingView to ReadingRepository: each action starts an Rx chain that works on a
 * background scheduler, switches to the main thread, and reports to the view or the logger. Every
 * subscription goes into the CompositeDisposable held by BasePresenter, so all pending work is
 * tied to that one container. setProgress zips the passage, its words and its questions into one
 * Passage before the view sees it. showWord flips a word's hard-word flag at once, then stores the
 * toggle and saves the word.
 */
package com.valvidor.reading.ui.reading;

import android.widget.Toast;

import com.valvidor.reading.App;
import com.valvidor.reading.R;
import com.valvidor.reading.data.model.ShownStatus;
import com.valvidor.reading.data.model.StudySession;
import com.valvidor.reading.data.network.GenericResponse;
import com.valvidor.reading.data.persistence.room.exam.hard_word.RaltaRix;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.question.Question;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.reading.data.persistence.room.word.Word;
import com.valvidor.reading.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import scheduling.SchedulerProvider;

import app.util.DateUtils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import logging.Logger;

public class ReadingPresenterImpl<V extends ReadingView, I extends ReadingRepository>
        extends BasePresenter<V, I> implements ReadingPresenter<V, I> {

    @Inject
    ReadingPresenterImpl(I interactor, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(interactor, schedulerProvider, compositeDisposable);
    }

    /**
     * Runs only after the hard-word toggle is stored; it then saves the already-flipped word and
     * refreshes its row, ignoring the emitted count.
     */
    private void onWordUpdated(Word word, Long aLong) throws Exception {
        updateWord(word);
        getView().updateWordInList(word);
    }

    /**
     * Only logs; the view is not told, and the word keeps the flag set in showWord.
     */
    private static void onWordUpdateError(Throwable throwable) throws Exception {
        Logger.debug("Hata: Kelime g\u00fcncellenemedi.");
    }

    @Override
    public void setProgress(int passageId) {
        // Each source subscribes on the io scheduler, so the three queries can run at the same
        // time.
        Observable<Passage> passageObservable = getMvpInteractor()
                .getPassage(passageId).subscribeOn(Schedulers.io());
        Observable<List<Word>> wordsObservable = getMvpInteractor().getWordsByPassage(passageId)
                .subscribeOn(Schedulers.io());
        Observable<List<Question>> questionsObservable = getMvpInteractor().getQuestions(passageId)
                .subscribeOn(Schedulers.io());
        // zip pairs emissions by position: the first passage goes with the first word list and
        // then the first question list, and any source error goes straight to onPassageLoadError.
        getCompositeDisposable().add(
                passageObservable.zipWith(wordsObservable,
                                (BiFunction<Passage, List<Word>, Passage>) (passage, words) -> attachWords(passage, words))
                        .zipWith(questionsObservable,
                                (BiFunction<Passage, List<Question>, Passage>)
                                        (passage, questions) -> attachQuestions(passage, questions))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(passage -> onPassageLoaded(passage), throwable -> onPassageLoadError(throwable)));
    }

    @Override
    public boolean isReadingStarted() {
        // Reads the flag that showResult sets to true; key and meaning are shared only through
        // this string literal.
        return getMvpInteractor().getDataManager().getBoolean("hide_dumbp_view");
    }

    @Override
    public void showQuestion(final int passageId) {
        // A null source would throw in equals; only "firebase" builds URLs, so "aws" and every
        // other value leave the player uninitialised.
        String platform = getAppConfig().getAudioDataSource(); // aws or firebase
        if (platform.equals("firebase")) {
            // For passage 12 the audio URL is the configured prefix followed by
            // "12.mp3?alt=media", and the marks URL is built the same way with ".marks".
            String audiUrl = App.getInstance().getString(R.string.passage_audios_url) + passageId + ".mp3?alt=media";
            String markFileUrl = App.getInstance().getString(R.string.passage_mark_files_url) + passageId + ".marks?alt=media";
            AudioInfo audioInfo = new AudioInfo(audiUrl, markFileUrl);
            getView().initPlayer(audioInfo);
        } else if (platform.equals("aws")) {
            // no player set up for this source
        }
    }

    @Override
    public void showResult() {
        // After this, isReadingStarted returns true because both use the same key.
        getMvpInteractor().getDataManager().putBoolean("hide_dumbp_view", true);
    }

    @Override
    public void recordStudy(StudyTimeRecord studyRecord, StudyRecordCallback studyRecordCallback) {
        // The callback runs on the main thread only after a successful save; a failed save is
        // logged and the callback is never called.
        getCompositeDisposable().add(getMvpInteractor().insertStudyRecord(studyRecord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> invokeCallback(studyRecordCallback, aLong), throwable -> logSaveStudyRecordError(throwable))
        );
    }

    /**
     * The saved record id is ignored; only the fact of success reaches the callback.
     */
    private static void invokeCallback(StudyRecordCallback studyRecordCallback, Long aLong) throws Exception {
        studyRecordCallback.onStudyRecordSaved();
    }

    private static void logSaveStudyRecordError(Throwable throwable) throws Exception {
        Logger.debug("#HATA:%s", throwable.getMessage());
    }

    /**
     * Mutates and returns the same Passage, so the zip chain carries one object that gathers words
     * and then questions.
     */
    private static Passage attachWords(Passage passage, List<Word> words) throws Exception {
        passage.setWordList(words);
        return passage;
    }

    private static Passage attachQuestions(Passage passage, List<Question> questions) throws Exception {
        passage.setQuestionList(questions);
        return passage;
    }

    /**
     * The passage is handed over before the progress indicator is hidden.
     */
    private void onPassageLoaded(Passage passage) throws Exception {
        getView().setLoadedPassage(passage);
        getView().hideProgress();
    }

    /**
     * Progress is not hidden here; the view only gets the no-passage message.
     */
    private void onPassageLoadError(Throwable throwable) throws Exception {
        getView().displayNoPassageMessage();
        Logger.debug("Hata %s", throwable.getLocalizedMessage());
    }

    private void onReportSent(GenericResponse response) throws Exception {
        getView().showMessage(response.getMessage());
    }

    private void onReportError(Throwable throwable) throws Exception {
        getView().showMessage("Hata g\u00f6nderilemedi, internet ba\u011flant\u0131n\u0131z\u0131 kontrol edin.");
    }

    /**
     * Shown as a long toast, unlike the other error messages, which use showMessage's default
     * length.
     */
    private void onExamUpdateError(Throwable throwable) throws Exception {
        getView().showMessage("Bir hata meydana geldi.", Toast.LENGTH_LONG);
        Logger.debug(throwable.getMessage());
    }

    /**
     * The emitted value is the updated-row count from savePassage and is not checked.
     */
    private static void onExamUpdated(Integer aLong) throws Exception {
        Logger.debug("ReadingPresenter: S\u0131nav g\u00fcncellendi");
    }

    private void onWordSaveError(Throwable throwable) throws Exception {
        getView().showMessage("Hata meydana geldi");
        Logger.debug(throwable.getMessage());
    }

    @Override
    public void loadPassage(Passage progress) {
        getCompositeDisposable().add(
                getMvpInteractor().savePassage(progress)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> onExamUpdated(aLong), throwable -> onExamUpdateError(throwable))
        );
    }

    /**
     * doOnError shows the message, while the empty error consumer in subscribe keeps the error
     * from reaching RxJava's global error handler.
     */
    public void updateWord(Word word) {
        getCompositeDisposable().add(
                getMvpInteractor().insertWord(word)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> onWordSaveError(throwable))
                        .subscribe(count -> { }, throwable -> { }));
    }

    @Override
    public void saveSettings(Map<String, String> params) {
        getCompositeDisposable().add(
                getMvpInteractor().getApiService()
                        .sendMistake(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> onReportSent(response), throwable -> onReportError(throwable)));
    }

    @Override
    public void saveStudySession(StudySession studySession) {
        // Synchronous preferences write; nothing is subscribed or disposed.
        getMvpInteractor().getDataManager().setStudySession(studySession);
    }

    @Override
    public void showWord(final Word word) {
        if (!word.isRaltaRix()) {
            word.setRaltaRix(true);
            getView().showSnackBarWordAdded();
        } else {
            word.setRaltaRix(false);
            getView().showSnackBarWordRemoved();
        }
        // The entry carries the word, its id, its passage id and today's date; the interactor
        // removes it if one already exists for that word and passage, otherwise inserts it.
        RaltaRix raltaRix = new RaltaRix();
        raltaRix.setWord(word);
        raltaRix.setWordId(word.getWordId());
        raltaRix.setPassageId(word.getPassageId());
        raltaRix.setDateAdded(DateUtils.currentDate());

        // This chain uses the schedulers from getDataManager2() rather than the static Schedulers
        // and AndroidSchedulers used elsewhere in this class.
        getCompositeDisposable().add(
                getMvpInteractor().insertRaltaRix(raltaRix)
                        .subscribeOn(getDataManager2().io())
                        .observeOn(getDataManager2().ui())
                        .subscribe(aLong -> onWordUpdated(word, aLong), throwable -> onWordUpdateError(throwable))
        );
    }

    @Override
    public void onFinish() {
        // Resets the stored session status to NOT_SHOWN when the screen finishes.
        getMvpInteractor().saveSession(ShownStatus.NOT_SHOWN);
    }

    /**
     * Called on the main thread once recordStudy's insert succeeds.
     */
    public interface StudyRecordCallback {
        void onStudyRecordSaved();
    }
}
