/*
 * Callbacks the study presenter drives: summary and record lists, the current and stored study
 * dates, and toggles between the progress indicator and the content.
 */
package app.study;

import app.ui.base.BaseView;

import com.valvidor.reading.data.model.ExtendedDate;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecord;

import java.util.Date;
import java.util.List;

public interface StudyView extends BaseView {

	void showSummaries(List<StudyQuestionSummary> list);

	void showRecords(List<StudyTimeRecord> list);

	void showStudyDate(Date currentDate, ExtendedDate progressLevel);

	void setProgressVisible(boolean visible);

	void setContentVisible(boolean visible);

}
