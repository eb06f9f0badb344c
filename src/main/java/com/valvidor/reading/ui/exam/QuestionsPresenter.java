/*
 * Drives the exam screen. Interactor calls are subscribed on the io scheduler, results are
 * observed on the main thread, each subscription is added to the shared CompositeDisposable, and
 * results or errors go to the view. Loading has two stages: loadPassage fetches the passage, then
 * loadQuestionsAndOptions loads it again alongside its questions, builds the option views for each
 * question and hands the combined passage to setLoadedPassage behind a progress dialog. Saves and
 * updates only log success, except the study record save, which notifies a callback.
 */
package com.valvidor.reading.ui.exam;

import com.valvidor.reading.data.model.Option;
import com.valvidor.reading.data.model.ShownStatus;
import com.valvidor.reading.data.network.LookUpResponse;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.question.Question;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.reading.ui.base.BasePresenter;

import io.reactivex.schedulers.Schedulers;
import logging.Logger;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import schedulers.MainThreadSchedulers;
import scheduling.SchedulerProvider;

public class QuestionsPresenter<V extends QuestionsMvpView, I extends QuestionsInteractor> extends BasePresenter<V, I> implements QuestionsMvpPresenter<V, I> {
    @Inject
    QuestionsPresenter(I mvpInteractor, SchedulerProvider schedulerProvider, CompositeDisposable disposableManager) {
        super(mvpInteractor, schedulerProvider, disposableManager);
    }

    /**
     * The questions are flattened, given options one at a time, and collected again. toList emits
     * only after the question source completes. zipWith then pairs that single list with a fresh
     * passage load, so the view gets one passage per list. doOnTerminate hides the progress dialog
     * on both success and error.
     */
    private void loadQuestionsAndOptions(Passage passage) {
        getCompositeDisposable().add(getMvpInteractor()
                .loadQuestions(passage.getPassageId())
                .subscribeOn(Schedulers.io())
                .flatMap(Observable::fromIterable)
                .map(this::attachOptions)
                .toList()
                .toObservable()
                .zipWith(getMvpInteractor()
                                .loadPassage(passage.getPassageId())
                                .subscribeOn(Schedulers.io())
                        , QuestionsPresenter::attachQuestions)
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .doOnSubscribe(this::showLoading)
                .doOnTerminate(getView()::hideProgressDialog)
                .subscribe(this::onPassageLoaded,
                        this::onPassageLoadError)
        );
    }

    /**
     * The font size is read from the settings for every question.
     */
    private Question attachOptions(Question question) throws Exception {
        List<Option> options = getMvpInteractor().createOptions(question, getSettings().getTypeSize());
        question.setOptionList(options);
        return question;
    }

    /**
     * Zip combiner: the question list from the first source and the passage from the second arrive
     * in that order, and the passage is returned with the list attached.
     */
    private static Passage attachQuestions(List<Question> questionList, Passage passage) throws Exception {
        passage.setQuestionList(questionList);
        return passage;
    }

    @Override
    public void loadPassage(int passageId) {
        // First stage. Only the loaded passage's id is used downstream, to load the passage again
        // together with its questions. An error here shows a message and involves no progress
        // dialog.
        getCompositeDisposable().add(
                getMvpInteractor()
                        .loadPassage(passageId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                        .subscribe(this::loadQuestionsAndOptions,
                                this::onLoadPassageError));
    }

    @Override
    public void saveStudyRecord(StudyTimeRecord record, StudyRecordCallback callback) {
        getCompositeDisposable().add(getMvpInteractor()
                .insertStudyRecord(record)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(id -> QuestionsPresenter.notifyRecordSaved(callback, id),
                        QuestionsPresenter::logRecordSaveError));
    }

    @Override
    public void updatePassage(Passage passage) {
        // Success is only logged; on failure the view shows a message with the extra argument 1.
        getCompositeDisposable().add(getMvpInteractor()
                .savePassage(passage)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(QuestionsPresenter::logPassageUpdated,
                        this::onUpdatePassageError));
    }

    @Override
    public void updateQuestion(Question question) {
        getCompositeDisposable().add(getMvpInteractor()
                .updateQuestion(question)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(QuestionsPresenter::logQuestionUpdated,
                        this::onUpdateQuestionError));
    }

    @Override
    public void translateWord(String wordEn) {
        // Request parameters as a string map: a uid entry, the word, and the premium flag as the
        // text "true" or "false".
        Map<String, String> map = new HashMap<>();
        map.put("uid", "YOUR_UID");
        map.put("word", wordEn);
        map.put("isUserPremium", String.valueOf(isPremiumUser()));

        getCompositeDisposable().add(getMvpInteractor()
                .getApiService()
                .lookUpWord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(this::handleTranslationCompleted,
                        this::handleTranslationFailed));
    }

    @Override
    public boolean isPreviewShown() {
        // The key must match the one in markPreviewShown exactly for the flag to round-trip.
        return getMvpInteractor()
                .getDataManager()
                .getBoolean("is_questions_preview_showed");
    }

    @Override
    public void resetShowState() {
        // Sets the reminder state back to NOT_SHOWN through the interactor.
        getMvpInteractor().setShowState(ShownStatus.NOT_SHOWN);
    }

    @Override
    public void markPreviewShown() {
        getMvpInteractor()
                .getDataManager()
                .putBoolean("is_questions_preview_showed", true);
    }

    /**
     * The disposable parameter is unused; this signature is the consumer that doOnSubscribe
     * requires.
     */
    private void showLoading(Disposable disposable) throws Exception {
        getView().showProgressDialog("Sınav hazırlanıyor...");
    }

    private void onPassageLoaded(Passage passage) throws Exception {
        getView().setLoadedPassage(passage);
    }

    /**
     * Hides the dialog here as well; doOnTerminate in the same chain also calls
     * hideProgressDialog.
     */
    private void onPassageLoadError(Throwable throwable) throws Exception {
        getView().showMessage("Sınav açılırken bir hata meydana geldi.", 1);
        Logger.error(throwable);
        getView().hideProgressDialog();
    }

    /**
     * The id of the inserted record is ignored.
     */
    private static void notifyRecordSaved(StudyRecordCallback callback, Long id) throws Exception {
        callback.onRecordSaved();
    }

    private static void logRecordSaveError(Throwable throwable) throws Exception {
        Logger.debug("#HATA:%s", throwable.getMessage());
    }

    private void onLoadPassageError(Throwable throwable) throws Exception {
        getView().showMessage("Bir hata meydana geldi.");
        Logger.debug(throwable.getMessage());
    }

    private void handleTranslationCompleted(LookUpResponse response) throws Exception {
        getView().onTranslationCompleted(response);
    }

    private void handleTranslationFailed(Throwable throwable) throws Exception {
        // Only the localized message is passed on, and it can be null for a throwable created
        // without a message.
        getView().onTranslationFailed(throwable.getLocalizedMessage());
    }

    /**
     * The DAO's Integer result is ignored; the update is only logged.
     */
    private static void logPassageUpdated(Integer integer) throws Exception {
        Logger.debug("QuestionsPresenter: Sınav güncellendi");
    }

    private void onUpdatePassageError(Throwable throwable) throws Exception {
        getView().showMessage("Bir hata meydana geldi.", 1);
        Logger.debug(throwable.getMessage());
    }

    private static void logQuestionUpdated(Integer integer) throws Exception {
        Logger.debug("QuestionsPresenter: Soru güncellendi");
    }

    private void onUpdateQuestionError(Throwable throwable) throws Exception {
        getView().showMessage("Bir hata meydana geldi.", 1);
        Logger.debug(throwable.getMessage());
    }

    /**
     * Callback for saveStudyRecord, run on the main thread after a successful insert.
     */
    public interface StudyRecordCallback {
        void onRecordSaved();
    }
}
