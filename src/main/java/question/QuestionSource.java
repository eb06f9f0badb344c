package question;

import app.ui.base.Dependencies;
import io.reactivex.l_2;

public interface QuestionSource extends Dependencies {

    /**
     * Emits an Integer for the given question type.
     */
    l_2<Integer> fetchQuestions(int questionType);
}
