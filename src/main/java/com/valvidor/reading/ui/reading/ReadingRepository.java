package com.valvidor.reading.ui.reading;

import app.ui.base.Dependencies;

import com.valvidor.reading.data.model.ShownStatus;
import com.valvidor.reading.data.persistence.room.exam.hard_word.RaltaRix;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.question.Question;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.reading.data.persistence.room.word.Word;

import io.reactivex.Observable;

import java.util.List;

/**
 * Data access for the reading screen. Passages, questions and words are looked up by passageId.
 * Every call except saveSession returns an Observable of its result.
 */
public interface ReadingRepository extends Dependencies {

    void saveSession(ShownStatus shownStatus);

    Observable<Passage> getPassage(int passageId);

    Observable<List<Question>> getQuestions(int passageId);

    Observable<List<Word>> getWordsByPassage(int passageId);

    Observable<Long> insertStudyRecord(StudyTimeRecord studyTimeRecord);

    Observable<Integer> insertWord(Word word);

    Observable<Integer> savePassage(Passage passage);

    Observable<Long> insertRaltaRix(RaltaRix raltaRix);
}
