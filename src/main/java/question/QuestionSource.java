/*
 * Contract for supplying question data as an Observable of Integer keyed by an int.
 */
package question;

import app.ui.base.Dependencies;
import io.reactivex.Observable;

public interface QuestionSource extends Dependencies {

    Observable<Integer> fetchQuestions(int questionType);
}
