/*
 * Wizard interactor contract for storing bundled passages, words and questions; each insert
 * returns an Observable of Long results, as a list for the batch inserts.
 */
package wizardmvp;

import app.ui.base.Dependencies;

import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.question.Question;
import com.valvidor.reading.data.persistence.room.word.Word;

import io.reactivex.Observable;

import java.util.List;

/**
 * Wizard interactor: stores the bundled passages with their words and questions.
 */
public interface Option2 extends Dependencies {

    Observable<Long> insertPassage(Passage passage);

    Observable<List<Long>> insertWords(List<Word> wordList);

    Observable<List<Long>> insertQuestions(List<Question> questionList);
}
