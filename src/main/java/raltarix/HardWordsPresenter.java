/*
 * Drives the hard-word screen: it loads entries through the repository, adds to each the English
 * sentence and its translation from the entry's passage, and hands the list to the view.
 * loadHardWords runs the work on the io scheduler, flattens the list, zips every entry with its
 * passage, regroups the results and switches to the main thread before touching the view. Removal
 * is two chained steps: once the entry is deleted, onRaltaRixRemoved clears the flag on the
 * attached word and saves it through updateWord, and only that save shows the snackbar. Every
 * subscription goes into the shared CompositeDisposable.
 */
package raltarix;

import com.valvidor.reading.data.persistence.room.exam.hard_word.RaltaRix;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.word.Word;
import com.valvidor.reading.ui.base.BasePresenter;
import logging.Logger;
import schedulers.MainThreadSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;
import io.reactivex.schedulers.Schedulers;
import app.util.TextStats;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

import javax.inject.Inject;

public class HardWordsPresenter<V extends HardWordsView, I extends HardWordsRepository> extends
    BasePresenter<V, I> implements HardWordsPresenterContract<V, I> {

  @Inject
  HardWordsPresenter(I mvpInteractor, SchedulerProvider schedulerProvider,
      CompositeDisposable appResources) {
    super(mvpInteractor, schedulerProvider, appResources);
  }


  /**
   * Both texts are split on the pipe character, and sentence i of the English text is taken to
   * match segment i of the translation; a match at an index past the translation's last segment
   * throws. Matching is a case-insensitive substring test, and every matching sentence overwrites
   * the previous one, so the last match wins. Example: English "The cat|A dog", word "dog": index
   * 0 fails, index 1 matches and both sentences are taken from index 1. The entry's word must
   * already be set.
   */
  private static RaltaRix findSentence(RaltaRix raltaRix, Passage passage) throws Exception {

    String[] engSentences = passage.getTextEng().split("\\|");
    String[] trSentences = passage.getTextTranslation().split("\\|");

    int i = 0;
    for (String word : engSentences) {
      if (word
          .toLowerCase()
          .contains(raltaRix.getWord().getWordInPassage().toLowerCase())) {
        System.out.println("#SENTENCE: I found the keyword in this sentence:" + word);
        raltaRix.setSentenceEng(TextStats.stripHtml(word));
        raltaRix.setSentenceTr(TextStats.stripHtml(trSentences[i]));
      } else {
        System.out.println("SENTENCE: not found");
      }
      i++;
    }

    return raltaRix;
  }

  private static RaltaRix emitRaltaRix(RaltaRix raltaRix) throws Exception {
    return raltaRix;
  }

  /**
   * fromCallable defers producing the entry until subscription; the passage lookup runs on the io
   * scheduler, and the zip yields one entry with its sentences filled in.
   */
  private ObservableSource<RaltaRix> loadWordWithSentences(RaltaRix raltaRix) throws Exception {
    return Observable
        .fromCallable(() -> emitRaltaRix(raltaRix))
        .zipWith(getMvpInteractor().getPassage(raltaRix.getPassageId())
                .subscribeOn(Schedulers.io()),
            (raltaRixItem, passage) -> findSentence(raltaRixItem, passage));
  }

  private void onHardWordsLoaded(List hardWords) throws Exception {
    getView().showHardWords(hardWords);
  }

  private void onLoadError(Throwable throwable) throws Exception {
    getView().showMessage("Kelimeler y\u00fcklenirken hata meydana geldi.");
    Logger.error(throwable);
  }

  /**
   * The Long result is not used; the word attached by the interactor loses its flag and is saved,
   * and that save's outcome drives the message the user sees.
   */
  private void onRaltaRixRemoved(RaltaRix raltaRix, Long aLong) throws Exception {
    Word word = raltaRix.getWord();
    word.setRaltaRix(false);
    updateWord(word);
  }

  private void onRaltaRixRemoveError(Throwable throwable) throws Exception {
    getView().showMessage("Kelimeler silinirken hata meydana geldi.");
    Logger.debug(throwable.getMessage());
  }

  private void onWordRemoveError(Throwable throwable) throws Exception {
    getView().showMessage("Kelimeler silinirken hata meydana geldi.");
    Logger.debug(throwable.getMessage());
  }

  /**
   * Runs after the word save, not after the entry delete, so the snackbar confirms the whole
   * removal.
   */
  private void onWordRemoved(Integer aLong) throws Exception {
    getView().showSnackBarWordRemoved();
  }


  /**
   * Work runs on the io scheduler and results are delivered on the main thread, because the
   * callbacks touch the view.
   */
  public void updateWord(Word word) {
    getCompositeDisposable().add(
        getMvpInteractor()
            .updateWord(word)
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadSchedulers.getMainThreadScheduler())
            .subscribe(aLong -> onWordRemoved(aLong),
                throwable -> onWordRemoveError(throwable)));
  }


  @Override
  public void removeRaltaRix(RaltaRix raltaRix) {
    getCompositeDisposable().add(
        getMvpInteractor()
            .removeRaltaRix(raltaRix)
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadSchedulers.getMainThreadScheduler())
            .subscribe(aLong -> onRaltaRixRemoved(raltaRix, aLong),
                throwable -> onRaltaRixRemoveError(throwable)));
  }

  /**
   * Entries with no sentence match keep their sentence fields as they were; an error anywhere in
   * the chain goes to onLoadError instead of showing a partial list.
   */
  @Override
  public void loadHardWords() {
    getCompositeDisposable().add(
        getMvpInteractor()
            .getHardWords()
            .subscribeOn(Schedulers.io())
            .concatMap(Observable::fromIterable)
            .concatMap(raltaRix -> loadWordWithSentences(raltaRix))
            .toList()
            .observeOn(MainThreadSchedulers.getMainThreadScheduler())
            .subscribe(hardWords -> onHardWordsLoaded(hardWords),
                throwable -> onLoadError(throwable)));
  }


}
