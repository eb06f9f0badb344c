/*
 * Presenter contract for the exam screen. It loads a passage with its questions, saves study
 * records with a completion callback, and persists passage and question changes. It also
 * translates a word and reads or sets the preview flag and the reminder state.
 */
package com.valvidor.reading.ui.exam;

import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.question.Question;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.reading.ui.base.MvpPresenter;

import app.ui.base.Dependencies;

public interface QuestionsMvpPresenter<V extends QuestionsMvpView, I extends Dependencies> extends MvpPresenter<V, I> {
    void loadPassage(int passageId);

    /**
     * In the shown implementation the callback runs only after the insert succeeds; failures are
     * only logged.
     */
    void saveStudyRecord(StudyTimeRecord record, QuestionsPresenter.StudyRecordCallback callback);

    void updatePassage(Passage passage);

    void updateQuestion(Question question);

    void translateWord(String word);

    boolean isPreviewShown();

    void resetShowState();

    void markPreviewShown();
}
