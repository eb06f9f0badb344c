/*
 * Contract for the study screen presenter: storing the study date, loading time records in a range
 * and per-type summaries, and reading the session.
 */
package app.study;

import app.ui.base.Dependencies;

import com.valvidor.reading.data.model.StudySession;
import com.valvidor.reading.ui.base.MvpPresenter;

public interface StudyPresenter<V extends StudyView, I extends Dependencies> extends MvpPresenter<V, I> {

	void setStudyDate(int day, int month, int year);

	void loadRecords(long start, long end);

	void loadSummary();

	StudySession getStudySession();
}
