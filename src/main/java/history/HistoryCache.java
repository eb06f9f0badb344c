package history;

import com.valvidor.reading.data.persistence.room.word.Word;
import com.valvidor.reading.ui.base.MvpPresenter;

/**
 * Presenter contract of the speaking screens.
 */
public interface HistoryCache<V extends HistoryKey, I extends History> extends MvpPresenter<V, I> {

    /**
     * Plays the server's recording of the word, or speaks it on the device when there is none.
     */
    void pronounceWord(Word word);
}
