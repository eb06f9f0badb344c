/*
 * Wraps each StudyTimeRecordDao call in an RxJava Observable built with fromCallable. The blocking
 * DAO work therefore runs only on subscription, on whatever scheduler the subscriber picks, and
 * emits one result before completing.
 */
package com.valvidor.reading.data.persistence.room.study_record;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class StudyTimeRecordRepository {
    private final StudyTimeRecordDao studyTimeRecordDao;

    @Inject
    StudyTimeRecordRepository(StudyTimeRecordDao studyTimeRecordDao) {
        this.studyTimeRecordDao = studyTimeRecordDao;
    }

    public Observable<List<StudyTimeRecord>> getRecordsBetween(long startDate, long endDate) {
        return Observable.fromCallable(() -> studyTimeRecordDao.getRecordsBetween(startDate, endDate));
    }

    public Observable<Long> getTotalDuration(int studyType) {
        return Observable.fromCallable(() -> studyTimeRecordDao.getTotalDurationByStudyType(studyType));
    }

    public Observable<Long> saveRecord(StudyTimeRecord studyTimeRecord) {
        // Each subscription runs the insert again.
        return Observable.fromCallable(() -> studyTimeRecordDao.insertRecord(studyTimeRecord));
    }

}
