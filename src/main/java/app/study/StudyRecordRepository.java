/*
 * Interactor for the study screen that answers both StudyRecordSource queries by forwarding them
 * unchanged to the StudyTimeRecordRepository and returning its Observables as they are.
 * Preferences and the network service are handed to the DependencyHolder base class.
 */
package app.study;

import android.content.Context;

import app.prefs.AppPreferences;
import app.ui.base.DependencyHolder;

import com.valvidor.reading.data.network.NetworkService;
import com.valvidor.reading.data.persistence.room.question.QuestionRxDao;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecordRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class StudyRecordRepository extends DependencyHolder implements StudyRecordSource {
	private final Context context;
	private StudyTimeRecordRepository studyRecordDao;
	private QuestionRxDao questionDao;

	@Inject
	StudyRecordRepository(
			Context context,
			AppPreferences appPreferences,
			NetworkService mNetworkService,
			StudyTimeRecordRepository studyRecordDao,
			QuestionRxDao questionDao) {
		super(appPreferences, mNetworkService);
		this.context = context;

		this.studyRecordDao = studyRecordDao;
		this.questionDao = questionDao;
	}


	@Override
	public Observable<Long> getStudyTime(int activityType) {
		// activityType is the same type id the presenter's summaries carry (1 to 3); no scheduler
		// is applied here, so the caller chooses where the query runs.
		return studyRecordDao.getTotalDuration(activityType);
	}

	@Override
	public Observable<List<StudyTimeRecord>> getRecordsBetween(long start, long end) {
		return studyRecordDao.getRecordsBetween(start, end);
	}
}
