/*
 * Mutable holder for one study session: an int id, the Date it was recorded, its length in
 * milliseconds and an int study type. StudyTimeRecordDaoImpl reads it through the getters when
 * binding SQL and fills it through the setters when mapping rows back.
 */
package com.valvidor.reading.data.persistence.room.study_record;

import java.util.Date;

public class StudyTimeRecord {

    private int recordId;
    private Date recordDate;
    private long sessionDurationInMillis;

    private int studyType;


    public Date getRecordDate() {
        return recordDate;
    }

    public int getRecordId() {
        return recordId;
    }

    public long getSessionDurationInMillis() {
        return sessionDurationInMillis;
    }

    public int getStudyType() {
        return studyType;
    }

    public void setRecordDate(Date recordDate) {
        this.recordDate = recordDate;
    }

    public void setRecordId(int studyRecordId) {
        this.recordId = studyRecordId;
    }

    public void setSessionDurationInMillis(long sessionDurationInMillis) {
        this.sessionDurationInMillis = sessionDurationInMillis;
    }

    public void setStudyType(int studyType) {
        this.studyType = studyType;
    }
}
