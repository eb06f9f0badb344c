package history;

import com.valvidor.reading.data.persistence.room.word.Word;

import app.ui.base.BaseView;

/**
 * View contract of the speaking screens: the three ways a word can be spoken.
 */
public interface HistoryKey extends BaseView {

    void playAudioFromUrl(String audioLink, Word word);

    void speakTextWithCloudTts(Word word);

    void speakWithTts(Word word);
}
