/*
 * Parcelable description of a study session: passage, question, session type, word count, and
 * finish and reminder flags. Only four fields go through the Parcel, so a session passed between
 * components keeps just those four.
 */
package com.valvidor.reading.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StudySession implements Parcelable {

    private int countOfWordToStudy;
    private int passageId;
    private int questionId;
    private int sessionType;
    private boolean isStudyFinished;
    /**
     * Only the Parcel constructor assigns this flag; otherwise it stays false.
     */
    private boolean isComingFromReminder;
    private String passageTitle;

    public StudySession() {
    }

    public int getCountOfWordToStudy() {
        return countOfWordToStudy;
    }

    public int getPassageId() {
        return passageId;
    }

    public String getPassageTitle() {
        return passageTitle;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getSessionType() {
        return sessionType;
    }

    public boolean isComingFromReminder() {
        return isComingFromReminder;
    }

    public boolean isStudyFinished() {
        return isStudyFinished;
    }

    public void setCountOfWordToStudy(int countOfWordToStudy) {
        this.countOfWordToStudy = countOfWordToStudy;
    }

    public void setPassageId(int passageId) {
        this.passageId = passageId;
    }

    public void setPassageTitle(String passageTitle) {
        this.passageTitle = passageTitle;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    public void setStudyFinished(boolean isStudyFinished) {
        this.isStudyFinished = isStudyFinished;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes passageId, sessionType, countOfWordToStudy and the reminder flag, and the Parcel
        // constructor reads them back in exactly that order. Changing one side without the other
        // shifts every value.
        dest.writeInt(this.passageId);
        dest.writeInt(this.sessionType);
        dest.writeInt(this.countOfWordToStudy);
        // questionId, passageTitle and isStudyFinished are not written, so after unparceling they
        // are 0, null and false.
        dest.writeByte(this.isComingFromReminder ? (byte) 1 : (byte) 0);
    }

    protected StudySession(Parcel in) {
        this.passageId = in.readInt();
        this.sessionType = in.readInt();
        this.countOfWordToStudy = in.readInt();
        // Any nonzero byte reads as true.
        this.isComingFromReminder = in.readByte() != 0;
    }

    public static final Parcelable.Creator<StudySession> CREATOR = new Parcelable.Creator<StudySession>() {
        @Override
        public StudySession createFromParcel(Parcel source) {
            return new StudySession(source);
        }

        @Override
        public StudySession[] newArray(int size) {
            return new StudySession[size];
        }
    };
}
