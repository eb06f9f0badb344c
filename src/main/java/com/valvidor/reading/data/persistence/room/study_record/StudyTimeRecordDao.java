/*
 * Declares the study-record operations: summed duration per study type, insert returning a long
 * id, and records within a long date range.
 */
package com.valvidor.reading.data.persistence.room.study_record;

import java.util.List;

public interface StudyTimeRecordDao {
    long getTotalDurationByStudyType(int studyType);

    long insertRecord(StudyTimeRecord studyTimeRecord);

    List<StudyTimeRecord> getRecordsBetween(long fromDate, long toDate);

}
