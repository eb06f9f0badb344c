/*
 * Data-side contract the home presenter calls, extending Dependencies. It counts stored passages
 * and inserts a passage with its words and questions, each returned as an Observable of a count or
 * of row ids.
 */
package home.presenter;

import app.ui.base.Dependencies;

import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.question.Question;
import com.valvidor.reading.data.persistence.room.word.Word;

import io.reactivex.Observable;

import java.util.List;

public interface Stats extends Dependencies {

    Observable<Integer> countPassages();

    Observable<List<Long>> insertQuestions(List<Question> questionList);

    Observable<List<Long>> insertWords(List<Word> wordList);

    Observable<Long> insertPassage(Passage passage);
}
