/*
 * View contract for the questions screen, adding showQuestions to the base view.
 */
package question;

import app.ui.base.BaseView;

public interface QuestionsView extends BaseView {
    void showQuestions(int page);
}
