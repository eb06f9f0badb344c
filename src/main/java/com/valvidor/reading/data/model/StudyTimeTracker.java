/*
 * Collects study session records and keeps a running total of their durations in milliseconds,
 * updated on each addRecord so the total never has to be recomputed from the list.
 */
package com.valvidor.reading.data.model;

import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecord;

import java.util.ArrayList;
import java.util.List;

public class StudyTimeTracker {
    private List<StudyTimeRecord> studyTimeRecordList = new ArrayList<>();
    private long totalStudyTime;

    private void setTotalStudyTime(long totalStudyTime) {
        this.totalStudyTime = totalStudyTime;
    }

    public void addRecord(StudyTimeRecord studyTimeRecord) {
        studyTimeRecordList.add(studyTimeRecord);
        // Adds to the running sum. For example, sessions of 1000 and 2500 ms give 3500. A
        // zero-length session is still kept in the list but leaves hasStudyTime false if nothing
        // else was added.
        setTotalStudyTime(getTotalStudyTime() +
                studyTimeRecord.getSessionDurationInMillis());
    }

    public long getTotalStudyTime() {
        return totalStudyTime;
    }
    public boolean hasStudyTime() {
        return totalStudyTime > 0L;
    }
}
