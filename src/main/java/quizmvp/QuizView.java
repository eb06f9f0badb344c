package quizmvp;

import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.ui.quiz.models.Quiz;

import app.ui.base.BaseView;

/**
 * The quiz screen as QuizPresenter sees it. startLoading runs before the words load and
 * showContent once the quiz is shown.
 */
public interface QuizView extends BaseView {
    void startLoading();

    void showQuiz(Quiz quiz);

    void showContent();

    void hideContent();

    void showSnackBarWordAdded();

    void showSnackBarWordRemoved();

    void refreshOptionsMenu();

    void setLoadedPassage(Passage passage);
}
