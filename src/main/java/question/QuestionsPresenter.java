/*
 * Presenter contract for the questions screen: loadQuestions for a category id, plus hasMore.
 */
package question;

import app.ui.base.Dependencies;
import com.valvidor.reading.ui.base.MvpPresenter;

public interface QuestionsPresenter <V extends QuestionsView, I extends Dependencies> extends MvpPresenter<V, I> {
    void loadQuestions(int questionCatId);

    boolean hasMore();
}
