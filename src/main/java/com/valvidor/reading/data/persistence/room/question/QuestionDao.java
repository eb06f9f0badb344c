/*
 * Declares the question store per passage: load, batch and single insert, full update, progress
 * reset, and the insert-ignore plus content-only update pair that QuestionInsertHelper combines.
 */
package com.valvidor.reading.data.persistence.room.question;

import java.util.List;

public interface QuestionDao {

    List<Question> getQuestions(int passageId);

    List<Long> insertQuestionList(List<Question> items);

    long insertIfAbsentQuestion(Question question);

    int updateQuestion(Question question);

    int resetQuestions(int passageId);


    void updateOnDuplicate(int passageId, int questionId, String questionText, String optionA, String optionB, String optionC, String optionD, String correctOption);

    long insertIgnoreQuestion(Question question);

}
