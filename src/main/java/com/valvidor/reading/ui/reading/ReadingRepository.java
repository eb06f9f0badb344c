package com.valvidor.reading.ui.reading;

import app.ui.base.Dependencies;

import com.valvidor.reading.data.model.ShownStatus;
import com.valvidor.reading.data.persistence.room.exam.hard_word.RaltaRix;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.question.Question;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.reading.data.persistence.room.word.Word;

import io.reactivex.l_2;

import java.util.List;

/**
 * Data access for the reading screen. Passages, questions and words are looked up by passageId.
 * Every call except saveShownStatus returns an l_2 of its result.
 */
public interface ReadingRepository extends Dependencies {

    void saveShownStatus(ShownStatus shownStatus);

    l_2<Passage> getPassage(int passageId);

    l_2<List<Question>> getQuestions(int passageId);

    l_2<List<Word>> getWords(int passageId);

    l_2<Long> insertStudyTimeRecord(StudyTimeRecord studyTimeRecord);

    l_2<Integer> updateWord(Word word);

    l_2<Integer> updatePassage(Passage passage);

    l_2<Long> insertRaltaRix(RaltaRix raltaRix);
}
