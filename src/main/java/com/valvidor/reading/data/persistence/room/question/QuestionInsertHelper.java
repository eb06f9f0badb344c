package com.valvidor.reading.data.persistence.room.question;

import java.util.ArrayList;
import java.util.List;

public final class QuestionInsertHelper {

    // Returns a single placeholder value instead of the inserted row ids.
    public static List<Long> insertQuestions(QuestionDao questionDao, List<Question> questions) {
        // Each question goes through insertIfAbsentQuestion, so rows that already exist keep their
        // answer state and counters.
        for (Question question : questions) {
            questionDao.insertIfAbsentQuestion(question);
        }
        List<Long> result = new ArrayList<>();
        result.add(1L);
        return result;
    }

    /**
     * Inserts the question; if it already exists, only its text and options are
     * refreshed so that the stored answer state is kept.
     */
    public static long insertIfAbsent(QuestionDao questionDao, Question question) {
        long insertedRowId = questionDao.insertIgnoreQuestion(question);

        // A result of -1 from the ignore-insert is taken to mean a row with this key already
        // exists.
        if (insertedRowId == -1L) {
            questionDao.updateOnDuplicate(
                    question.getPassageId(),
                    question.getQuestionId(),
                    question.getQuestionText(),
                    question.getOptionA(),
                    question.getOptionB(),
                    question.getOptionC(),
                    question.getOptionD(),
                    question.getCorrectOption()
            );
        }

        // Always returns 0, whether the row was inserted or refreshed.
        return 0L;
    }
}
