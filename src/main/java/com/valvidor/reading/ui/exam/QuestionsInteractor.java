/*
 * Data operations for the exam screen, mostly returned as Observables: load questions and a
 * passage by id, and save passages, questions and study-time records. It also builds option views
 * for a question and stores the study reminder state. Through Dependencies it exposes the data
 * manager and API service that the presenter reaches via the interactor.
 */
package com.valvidor.reading.ui.exam;

import com.valvidor.reading.data.model.Option;
import com.valvidor.reading.data.model.ShownStatus;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.question.Question;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecord;

import app.ui.base.Dependencies;

import io.reactivex.Observable;

import java.util.List;

public interface QuestionsInteractor extends Dependencies {
    Observable<List<Question>> loadQuestions(int passageId);

    /**
     * Builds the answer views for a question at the given text size; the implementation also
     * stores them on the question.
     */
    List<Option> createOptions(Question question, int textSize);

    Observable<Integer> updateQuestion(Question question);

    Observable<Passage> loadPassage(int passageId);

    Observable<Integer> savePassage(Passage passage);

    Observable<Long> insertStudyRecord(StudyTimeRecord record);

    void setShowState(ShownStatus state);
}
