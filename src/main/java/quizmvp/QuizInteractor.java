package quizmvp;

import com.valvidor.reading.data.model.StudySession;
import com.valvidor.reading.data.persistence.room.exam.hard_word.RaltaRix;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.reading.data.persistence.room.word.Word;
import com.valvidor.reading.ui.quiz.models.QuizOption;

import app.ui.base.Dependencies;

import io.reactivex.Observable;

import java.util.List;

/**
 * Data access for the word quiz. The presenter chooses the schedulers for every Observable here.
 */
public interface QuizInteractor extends Dependencies {
    /**
     * Session type 2 draws the words of the session's passage, type 4 the hard words.
     */
    Observable<List<Word>> loadWords(StudySession session);

    Observable<List<String>> loadDistractors(Word word, int sessionType);

    QuizOption createOption(String text);

    Observable<Integer> saveWord(Word word);

    Observable<Long> insertRaltaRix(RaltaRix raltaRix);

    Observable<Long> removeRaltaRix(RaltaRix raltaRix);

    Observable<Passage> fetchPassage(int passageId);

    Observable<Integer> savePassage(Passage passage);

    Observable<Long> insertStudyRecord(StudyTimeRecord record);
}
