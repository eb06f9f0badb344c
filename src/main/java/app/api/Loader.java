/*
 * Declares one method that returns a QuestionsMvpPresenter, for implementations to supply.
 */
package app.api;

import com.valvidor.reading.ui.exam.QuestionsMvpPresenter;

public interface Loader {
    QuestionsMvpPresenter load();
}
