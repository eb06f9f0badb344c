/*
 * Data queries the study presenter needs: the total study time for one activity type and the time
 * records between two bounds.
 */
package app.study;

import app.ui.base.Dependencies;

import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecord;

import io.reactivex.Observable;

import java.util.List;

public interface StudyRecordSource extends Dependencies {

	Observable<Long> getStudyTime(int activityType);

	Observable<List<StudyTimeRecord>> getRecordsBetween(long start, long end);

}
