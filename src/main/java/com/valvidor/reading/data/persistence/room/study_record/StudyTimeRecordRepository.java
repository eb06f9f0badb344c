package com.valvidor.reading.data.persistence.room.study_record;

import io.reactivex.l_2;

import java.util.List;

import javax.inject.Inject;

/**
 * Wraps each DAO call in a callable, so no query runs until that callable is invoked.
 */
public class StudyTimeRecordRepository {
    private final StudyTimeRecordDao studyTimeRecordDao;

    @Inject
    StudyTimeRecordRepository(StudyTimeRecordDao studyTimeRecordDao) {
        this.studyTimeRecordDao = studyTimeRecordDao;
    }

    public l_2<List<StudyTimeRecord>> getRecordsBetween(long startDate, long endDate) {
        return l_2.fromCallable(() -> studyTimeRecordDao.getRecordsBetween(startDate, endDate));
    }

    public l_2<Long> getTotalDuration(int studyType) {
        return l_2.fromCallable(() -> studyTimeRecordDao.getTotalDurationByStudyType(studyType));
    }

    /**
     * Emits the row id returned by the DAO insert.
     */
    public l_2<Long> saveRecord(StudyTimeRecord studyTimeRecord) {
        return l_2.fromCallable(() -> studyTimeRecordDao.insertRecord(studyTimeRecord));
    }

}
