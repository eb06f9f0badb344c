/*
 * Loads the stored hard-word entries with each one's Word attached, and passes removal, word
 * update and passage lookup to three injected data-access objects. getHardWords flattens the list
 * the manager emits and, in source order, zips each entry with the word observed for its passage
 * id and word id, then gathers the entries back into a list. concatZip sets the word on the entry
 * and returns that same entry, so the emitted list holds the objects the manager produced.
 * IntToLongMapper widens the removal result from Integer to Long.
 */
package raltarix;

import app.ui.base.DependencyHolder;
import com.valvidor.reading.data.network.NetworkService;
import com.valvidor.reading.data.persistence.room.exam.hard_word.RaltaRix;
import com.valvidor.reading.data.persistence.room.exam.hard_word.RaltaRixManager;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.passage.PassageRxDao;
import com.valvidor.reading.data.persistence.room.word.Word;
import com.valvidor.reading.data.persistence.room.word.WordRepository;
import app.prefs.AppPreferences;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

import javax.inject.Inject;

public class HardWordsInteractor extends DependencyHolder implements HardWordsRepository {

  /**
   * Assigned once in the constructor; each public method delegates to one of these three, and
   * getHardWords uses two of them.
   */
  private WordRepository wordDao;
  private RaltaRixManager raltaRixDao;
  private PassageRxDao passageDao;

  @Inject
  HardWordsInteractor(AppPreferences dataManager, NetworkService networkService,
      WordRepository wordDao,
      RaltaRixManager raltaRixDao, PassageRxDao passageDao) {
    super(dataManager, networkService);
    this.wordDao = wordDao;
    this.raltaRixDao = raltaRixDao;
    this.passageDao = passageDao;
  }


  private Observable<Word> findWord(int passageId, long wordId) {
    return wordDao.observeWord(passageId, wordId);
  }

  /**
   * Returns the entry it was given, not a copy, with its word replaced by the looked-up one.
   */
  private static RaltaRix concatZip(RaltaRix raltaRix, Word word) throws Exception {
    raltaRix.setWord(word);
    return raltaRix;
  }

  /**
   * Pairs the single entry with the first word emitted for its passage and word ids; because just
   * emits once, zip completes after that pair, and any later word emissions are ignored. If the
   * lookup completes without emitting, this entry yields nothing and drops out of the list.
   */
  private ObservableSource loadRaltaRixDetails(RaltaRix raltaRix) throws Exception {
    return Observable.just(raltaRix)
        .zipWith(findWord(raltaRix.getPassageId(), raltaRix.getWordId())
                .subscribeOn(Schedulers.io()),
            (raltaRixItem, wordResult) -> concatZip(raltaRixItem, wordResult));
  }


  /**
   * Narrows nothing, only widens: the manager's Integer result is converted to Long so it fits the
   * repository signature.
   */
  @Override
  public Observable<Long> removeRaltaRix(RaltaRix raltaRix) {
    return raltaRixDao.observeRemove(raltaRix)
        .map(new IntToLongMapper());
  }

  @Override
  public Observable<Integer> updateWord(Word word) {
    return wordDao.observeUpdateWord(word);
  }

  @Override
  public Observable<Passage> getPassage(int passageId) {
    return passageDao.getPassage(passageId);
  }

  /**
   * toList emits only after the manager's observable completes, so a source that keeps emitting
   * never yields a list here; concatMap keeps the entries in the order the manager gave them.
   */
  @Override
  public Observable<List<RaltaRix>> getHardWords() {
    return raltaRixDao
        .observeHardWords()
        .concatMap(Observable::fromIterable)
        .concatMap(raltaRix -> loadRaltaRixDetails(raltaRix))
        .toList()
        .toObservable();
  }
}
