package com.valvidor.reading.ui.quiz;

import com.valvidor.reading.data.model.StudySession;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.reading.data.persistence.room.word.Word;
import com.valvidor.reading.ui.base.MvpPresenter;

import quizmvp.QuizView;

import app.ui.base.Dependencies;

public interface QuizPresenterContract<V extends QuizView, I extends Dependencies> extends MvpPresenter<V, I> {

    void startSession(StudySession session);

    void loadPassage(int passageId);

    void updatePassage(Passage passage);

    void updateWord(Word word);

    /**
     * toggleRaltaRix flips the hard flag either way. markWordHard only sets it and does nothing on
     * a word that is already hard.
     */
    void toggleRaltaRix(Word word);

    void markWordHard(Word word);

    /**
     * In QuizPresenter the callback runs only on success; failures are only logged.
     */
    void saveStudyRecord(StudyTimeRecord studyTimeRecord, QuizPresenter.SaveCallback callback);
}
