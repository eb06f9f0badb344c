/*
 * Data operations the hard-word presenter needs: the entry list, entry removal, word saving and
 * passage lookup, each as an Observable.
 */
package raltarix;

import app.ui.base.Dependencies;
import com.valvidor.reading.data.persistence.room.exam.hard_word.RaltaRix;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.word.Word;

import io.reactivex.Observable;

import java.util.List;

public interface HardWordsRepository extends Dependencies {

  /**
   * Emits the manager's removal count widened to Long.
   */
  Observable<Long> removeRaltaRix(RaltaRix raltaRix);

  Observable<Integer> updateWord(Word word);

  Observable<Passage> getPassage(int passageId);

  Observable<List<RaltaRix>> getHardWords();

}
