/*
 * Drives the quiz screen: startSession loads the session's words, turns each word and its
 * distractors into a four-option question, and passes the resulting Quiz to the view. Other calls
 * load or save a passage, save a study record, save a word, and set or clear a word's RaltaRix
 * flag, each by subscribing to an interactor stream. Every subscription is added to the shared
 * CompositeDisposable, so disposing it cancels all pending work. Errors are logged and, for most
 * calls, also shown to the user as a message.
 */
package com.valvidor.reading.ui.quiz;

import com.valvidor.reading.data.model.StudySession;
import com.valvidor.reading.data.persistence.room.exam.hard_word.RaltaRix;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.reading.data.persistence.room.word.Word;
import com.valvidor.reading.ui.base.BasePresenter;
import com.valvidor.reading.ui.quiz.models.Quiz;
import com.valvidor.reading.ui.quiz.models.QuizOption;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import javax.inject.Inject;

import quizmodel.QuizItem;

import quizmvp.QuizInteractor;
import quizmvp.QuizView;

import scheduling.SchedulerProvider;

import app.util.DateUtils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import logging.Logger;

public class QuizPresenter<V extends QuizView, I extends QuizInteractor> extends BasePresenter<V, I>
        implements QuizPresenterContract<V, I> {

    @Inject
    QuizPresenter(I interactor, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(interactor, schedulerProvider, compositeDisposable);
    }

    @Override
    public void startSession(StudySession session) {
        // Loading is shown before the quiz stream starts and is hidden by hideLoading when that
        // stream completes or fails.
        getView().startLoading();
        loadQuiz(session);
    }

    @Override
    public void loadPassage(int passageID) {
        Disposable disposable = this.getMvpInteractor().fetchPassage(passageID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (passage) -> {
                            QuizPresenter.this.showPassage(passage);
                        },
                        (t) -> QuizPresenter.onLoadPassageError(t)
                );
        this.getCompositeDisposable().add(disposable);
    }

    @Override
    public void saveStudyRecord(final StudyTimeRecord record, final QuizPresenter.SaveCallback callback) {
        // The callback runs only after the record is stored, on the main thread; a failed insert
        // is only logged, so the callback never runs in that case.
        Disposable disposable = this.getMvpInteractor().insertStudyRecord(record)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (id) -> QuizPresenter.notifySaved(callback, id),
                        QuizPresenter::onSaveError
                );
        this.getCompositeDisposable().add(disposable);
    }

    @Override
    public void updatePassage(Passage passage) {
        Disposable disposable = this.getMvpInteractor().savePassage(passage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(QuizPresenter::onPassageUpdated,
                        (t) -> QuizPresenter.this.onUpdatePassageError(t));
        this.getCompositeDisposable().add(disposable);
    }

    @Override
    public void updateWord(Word word) {
        Disposable disposable = this.getMvpInteractor().saveWord(word)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((t) -> QuizPresenter.this.onWordError(t))
                .subscribe((i) -> { }, (t) -> { });
        this.getCompositeDisposable().add(disposable);
    }

    @Override
    public void toggleRaltaRix(final Word word) {
        final Disposable disposable;
        // The in-memory flag flips and the snackbar shows before anything is stored. A marked
        // word's RaltaRix row is inserted, an unmarked word's row removed. Only on success is the
        // word itself saved through updateWord.
        if (!word.isRaltaRix()) {
            word.setRaltaRix(true);
            this.getView().showSnackBarWordAdded();
        } else {
            word.setRaltaRix(false);
            this.getView().showSnackBarWordRemoved();
        }

        // One record, keyed by the word's id and passage id and dated now, serves both the insert
        // and the remove.
        RaltaRix raltaRix = new RaltaRix();
        raltaRix.setWord(word);
        raltaRix.setWordId(word.getWordId());
        raltaRix.setPassageId(word.getPassageId());
        raltaRix.setDateAdded(DateUtils.currentDate());

        // The branch is picked by the flag just flipped: a word that became hard is inserted, and
        // one that stopped being hard is removed.
        disposable = (word.isRaltaRix() ? this.getMvpInteractor().insertRaltaRix(raltaRix)
                : this.getMvpInteractor().removeRaltaRix(raltaRix))
                .subscribeOn(this.getDataManager2().io())
                .observeOn(this.getDataManager2().ui())
                .subscribe(
                        (id) -> QuizPresenter.this.onWordToggled(word, id),
                        (t) -> {
                            // On failure the flag is flipped back so the in-memory word matches
                            // storage again. updateWord is not called, and the snackbar already
                            // shown stays.
                            word.setRaltaRix(!word.isRaltaRix());
                            QuizPresenter.this.getView().showMessage("Hata meydana geldi");
                            QuizPresenter.onToggleWordError(t);
                        }
                );
        this.getCompositeDisposable().add(disposable);
    }

    @Override
    public void markWordHard(final Word word) {
        // A word that is already hard is left untouched, with no snackbar and no storage call.
        if (!word.isRaltaRix()) {
            word.setRaltaRix(true);
            this.getView().showSnackBarWordAdded();
            RaltaRix raltaRix = new RaltaRix();
            raltaRix.setWord(word);
            raltaRix.setWordId(word.getWordId());
            raltaRix.setPassageId(word.getPassageId());
            raltaRix.setDateAdded(DateUtils.currentDate());
            Disposable disposable = this.getMvpInteractor().insertRaltaRix(raltaRix)
                    .subscribeOn(this.getDataManager2().io())
                    .observeOn(this.getDataManager2().ui())
                    .subscribe(
                            (id) -> QuizPresenter.this.onWordAdded(word, id),
                            (t) -> {
                                // Failure restores the flag to false, matching the state before
                                // the call.
                                word.setRaltaRix(false);
                                QuizPresenter.this.getView().showMessage("Hata meydana geldi");
                                QuizPresenter.onAddWordError(t);
                            }
                    );
            this.getCompositeDisposable().add(disposable);
        }
    }

    private void loadQuiz(final StudySession session) {
        // Words are read and distractors fetched on the io scheduler; each word becomes zero or
        // one question, and toList waits for all of them. For example, ten words of which two have
        // too few valid distractors give a Quiz of eight items, and if every word is rejected an
        // empty Quiz is still shown.
        Disposable disposable = this.getMvpInteractor().loadWords(session)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(Observable::fromIterable)
                .flatMap(new Function<Word, Observable<QuizItem>>() {
                    @Override
                    public Observable<QuizItem> apply(Word word) throws Exception {
                        return QuizPresenter.this.fetchQuestions(word, session.getSessionType());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .toObservable()
                .doOnTerminate(() -> {
                    QuizPresenter.this.hideLoading();
                })
                .map(QuizPresenter::toQuiz)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((q) -> {
                        QuizPresenter.this.showQuiz(q);
                    }, (t) -> {
                        QuizPresenter.this.onQuizError(t);
                    },
                        QuizPresenter::onQuizLoaded
                );
        this.getCompositeDisposable().add(disposable);
    }

    /**
     * Completion needs no work, because the Quiz has already been shown in onNext.
     */
    private static void onQuizLoaded() throws Exception {
    }

    private static Quiz toQuiz(List<QuizItem> questions) throws Exception {
        Quiz quiz = new Quiz();
        quiz.setQuestions(questions);
        return quiz;
    }

    private void onQuizError(Throwable t) throws Exception {
        this.getView().showMessage("Hata meydana geldi.");
        Logger.debug("ERR: %s", t.toString());
    }

    /**
     * showContent follows showQuiz, so the content area appears only once the pages are set.
     */
    private void showQuiz(Quiz quiz) throws Exception {
        this.getView().showQuiz(quiz);
        this.getView().showContent();
    }

    /**
     * A word whose distractors cannot make a question yields an empty stream instead of null, so
     * it drops out of the quiz without an error.
     */
    private Observable<QuizItem> fetchQuestions(Word word, int sessionType) {
        return this.getMvpInteractor().loadDistractors(word, sessionType)
                .flatMap((distractors) -> {
                    QuizItem item = QuizPresenter.this.buildQuestion(word, distractors);
                    return item == null ? Observable.<QuizItem>empty() : Observable.just(item);
                });
    }

    /**
     * At least three distractors must pass the filter. With fewer, null is returned and the
     * question is skipped.
     */
    private QuizItem buildQuestion(Word word, List<String> distractors) throws Exception {
        List<QuizOption> options = new ArrayList<>();
        List<String> validDistractors = new ArrayList<>();
        // The answer is split on commas with any surrounding spaces, so an answer of "home ,
        // house" gives the pieces home and house for the overlap test.
        String answer = word.getTr().trim();
        String[] answers = answer.split("\\s*,\\s*");

        // Keep up to three distinct distractors that share no word with the answer
        for (String distractor : distractors) {
            String[] distractors2 = distractor.trim().split("\\s*,\\s*");
            boolean hasCommonWordsWithAnswer = this.hasCommonWord(distractors2, answers);
            // A distractor is skipped if it repeats an accepted one, equals the answer text
            // exactly, or has a piece equal to an answer piece. With the answer above, "house,
            // flat" is rejected for sharing house. Matching is exact and case-sensitive.
            if (!validDistractors.contains(distractor) && !distractor.equals(word.tr) && !hasCommonWordsWithAnswer) {
                if (this.hasCommonWord(distractor.trim().split("\\s*,\\s*"), answers)) {
                    Logger.debug("DEBUG: this distractor has common words with answer (2): " + distractor + " answer: " + word.getTr());
                }

                // Valid candidates after the third are ignored, so the order of distractors
                // decides which three are kept.
                if (validDistractors.size() < 3) {
                    validDistractors.add(distractor);
                }
            }
        }

        if (validDistractors.size() < 3) {
            return null;
        }
        options.add(this.getMvpInteractor().createOption(validDistractors.get(0)));
        options.add(this.getMvpInteractor().createOption(validDistractors.get(1)));
        options.add(this.getMvpInteractor().createOption(validDistractors.get(2)));
        options.add(this.getMvpInteractor().createOption(word.getTr()));
        // Shuffling with a time-based seed varies where the correct option lands among the four
        // each time a question is built.
        long seed = System.nanoTime();
        Collections.shuffle(options, new Random(seed));
        QuizItem quizItem = new QuizItem();
        quizItem.setOptions(options);
        // getEng becomes the prompt, and getTr is both the stored answer and the text of the
        // correct option.
        quizItem.setQuestion(word.getEng());
        quizItem.setAnswer(word.getTr());
        quizItem.setWord(word);
        return quizItem;
    }

    /**
     * Runs after the RaltaRix insert succeeds: it stores the word's new flag and refreshes the
     * menu. The returned id is not used.
     */
    private void onWordToggled(Word word, Long aLong) throws Exception {
        // Whether the row was inserted or removed, updateWord stores the word's current flag.
        this.updateWord(word);
        this.getView().refreshOptionsMenu();
    }

    private static void onToggleWordError(Throwable t) throws Exception {
        Logger.debug("Hata: Kelime g\u00fcncellenemedi.");
    }

    private void onWordAdded(Word word, Long aLong) throws Exception {
        this.updateWord(word);
        this.getView().refreshOptionsMenu();
    }

    private static void onAddWordError(Throwable t) throws Exception {
        Logger.debug("Hata: Kelime g\u00fcncellenemedi.");
    }

    private void onWordError(Throwable t) throws Exception {
        this.getView().showMessage("Hata meydana geldi");
        Logger.debug(t.getMessage());
    }

    private static void onPassageUpdated(Integer i) throws Exception {
        Logger.debug("QuizPresenter: Pasaj g\u00fcncellendi");
    }

    private void onUpdatePassageError(Throwable t) throws Exception {
        this.getView().showMessage("Bir hata meydana geldi.", 1);
        Logger.debug(t.getMessage());
    }

    private static void notifySaved(QuizPresenter.SaveCallback callback, Long aLong) throws Exception {
        // The id is not used; the callback only signals success.
        callback.onSaved();
    }

    private static void onSaveError(Throwable t) throws Exception {
        Logger.debug("#HATA:%s", t.getMessage());
    }

    private static void onLoadPassageError(Throwable t) throws Exception {
        Logger.debug("#HATA:%s", t.getMessage());
    }

    private void showPassage(Passage passage) throws Exception {
        this.getView().setLoadedPassage(passage);
    }

    private void hideLoading() throws Exception {
        this.getView().hideProgressDialog();
    }

    private boolean hasCommonWord(String[] pieces, String[] answers) {
        // Pieces are compared whole against a set of answer pieces. The first shared piece returns
        // true, and arrays with nothing in common return false.
        Set<String> answerSet = new HashSet<>(Arrays.asList(answers));
        for (String piece : pieces) {
            if (answerSet.contains(piece)) {
                return true;
            }
        }
        return false;
    }

    public interface SaveCallback {
        void onSaved();
    }
}
