/*
 * Presenter contract for the hard-word screen: load the list and remove one entry.
 */
package raltarix;

import app.ui.base.Dependencies;
import com.valvidor.reading.data.persistence.room.exam.hard_word.RaltaRix;
import com.valvidor.reading.ui.base.MvpPresenter;

public interface HardWordsPresenterContract<V extends HardWordsView, I extends Dependencies> extends
    MvpPresenter<V, I> {

  void removeRaltaRix(RaltaRix raltaRix);

  void loadHardWords();

}
