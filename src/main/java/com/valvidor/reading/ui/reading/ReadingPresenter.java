/*
 * Adds the reading screen's operations to MvpPresenter, typed by a ReadingView and a Dependencies
 * source. They load a passage, save settings as string pairs, record study time with a completion
 * callback, and move between questions and results. They also show words, track progress and save
 * study sessions.
 */
package com.valvidor.reading.ui.reading;

import app.ui.base.Dependencies;

import com.valvidor.reading.data.model.StudySession;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.reading.data.persistence.room.word.Word;
import com.valvidor.reading.ui.base.MvpPresenter;

import java.util.Map;

public interface ReadingPresenter<V extends ReadingView, I extends Dependencies>
        extends MvpPresenter<V, I> {
    void loadPassage(Passage passage);

    void saveSettings(Map<String, String> map);

    /**
     * The completion callback type is a nested type of ReadingPresenterImpl.
     */
    void recordStudy(StudyTimeRecord readingRecord, ReadingPresenterImpl.StudyRecordCallback quizResult);

    void showResult();

    void showQuestion(int questionIndex);

    boolean isReadingStarted();

    void setProgress(int progress);

    void showWord(Word word);

    void saveStudySession(StudySession studySession);

    void onFinish();
}
